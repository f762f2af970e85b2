/*
 * Shows the driver's stored profile from MyApp.prefUtill and lets the user edit the name, gender
 * and photo. onCreate binds the views and fills them through setData. Tapping change-picture
 * requests storage read permission, opens the gallery and, in onActivityResult, keeps the chosen
 * image as a file Uri in userProfilePic. Save validates both name fields, then editProfileApiCall
 * shows the full-screen loader, sends a multipart request and, on success, writes the returned
 * name, image and gender to prefs and redraws. The toolbar's more icon offers change password only
 * for login types other than google and facebook.
 */
package com.evravio.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.login.LoginPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Request code passed to the gallery intent and matched in onActivityResult to recognise that
     * result.
     */
    private static final int REQUEST_IMAGE = 100;
    private static final String TAG = "===editProfile";


    @BindView(R.id.edt_main_editProfile_firstName)
    EditText edtMainEditProfileFirstName;
    @BindView(R.id.edt_main_editProfile_lastName)
    EditText edtMainEditProfileLastName;

    @BindView(R.id.edt_main_editProfile_email)
    EditText edtMainEditProfileEmail;
    @BindView(R.id.edt_main_editProfile_contactNo)
    EditText edtMainEditProfileContactNo;
    @BindView(R.id.radio_male_profile)
    RadioButton radioMale;
    @BindView(R.id.radio_female_profile)
    RadioButton radioFemale;


    @BindView(R.id.iv_editProfilePic)
    ImageView ivEditProfilePic;
    /**
     * File Uri of the picked image. It is null until a picture is chosen, and only when it is
     * non-null does editProfileApiCall attach a profile_image part.
     */
    private Uri userProfilePic;
    @BindView(R.id.cl_main_profile)
    ConstraintLayout clMain;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.radio_group_profile)
    RadioGroup radioGroup;
    @BindView(R.id.iv_toolbar_more)
    ImageView ivToolbarMore;
    /**
     * Built in setMoreOption only when the more icon is shown. It stays null for google and
     * facebook logins, whose icon is invisible and so gets no clicks.
     */
    private PopupMenu popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must come before initUI because setData writes into the bound views.
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        initialization();
        Log.d(TAG, "initUI: name==="+MyApp.prefUtill.getName());
        // Fills the form from stored prefs. The same setData is reused after a successful update
        // with the server's values.
        setData(MyApp.prefUtill.getProfileImg(), MyApp.prefUtill.getName());
    }

    private void setData(String profileImg, String name) {
        // The check reads the stored pref image, not the profileImg argument. That is why the
        // success path saves the new image to prefs before calling setData.
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getProfileImg())) {
            Glide.with(this).load(profileImg).into(ivEditProfilePic);
        }

        //first name and last name
        String[] arrFullName = getFirstAndLastName(name);
        // For a one-word name arrFullName[1] stays null, which the last-name field shows as empty
        // text.
        edtMainEditProfileFirstName.setText(arrFullName[0]);
        edtMainEditProfileLastName.setText(arrFullName[1]);

        edtMainEditProfileEmail.setText(MyApp.prefUtill.getEmail());
        edtMainEditProfileContactNo.setText(MyApp.prefUtill.getContactNum());
        int gender = MyApp.prefUtill.getGender();
        Log.d(TAG, "setProfileData: " + gender);
        if (gender == 0) {
            radioMale.setChecked(true);
        } else if (gender == 1) {
            radioMale.setChecked(true);
        } else if (gender == 2) {
            radioFemale.setChecked(true);
        }

        // Runs on every setData, so each successful update builds a fresh PopupMenu.
        setMoreOption();
    }

    /**
     * Splits on single spaces. The first token becomes the first name and the remaining tokens,
     * rejoined with one space, become the last name; for example "Ana Maria Lopez" gives ["Ana",
     * "Maria Lopez"]. A null or empty name leaves both entries null.
     */
    private String[] getFirstAndLastName(String fullname) {
        String[] array = new String[2];
        if (!TextUtils.isEmpty(fullname)) {
            String[] nameParts = fullname.split(" ");
            array = new String[2];
            for (int i = 0; i < nameParts.length; i++) {
                if (i == 0) {
                    array[i] = nameParts[i];
                } else {
                    // The first token after the first name starts array[1] directly, because
                    // appending to a null would put the text "null " in front of it.
                    if (CommonUtil.isStringEmpty(array[1])) {
                        array[1] = nameParts[i];
                    } else {
                        array[1] = array[1] + " " + nameParts[i];

                    }
                }

            }


        }

        if (array.length > 0) {
            return array;
        } else {
            array[0] = "";
            array[1] = "";
        }

        return array;
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.my_profile));
    }

    /**
     * ButterKnife routes clicks from all four ids to this one handler, which branches on the view
     * id.
     */
    @OnClick({R.id.btn_main_editProfile, R.id.iv_toolbar_back, R.id.iv_toolbar_more, R.id.tv_main_editProfile_changePic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_editProfile:
                if (validData()) {
                    // validData has already flagged empty fields. The values are read again with a
                    // null error so getText returns the raw text.
                    editProfileApiCall(getText(edtMainEditProfileFirstName, null), getText(edtMainEditProfileLastName, null));
                }
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_toolbar_more:
                popupMenu.show();
                break;
            case R.id.tv_main_editProfile_changePic:
                requestStoragePermission();
                break;
        }
    }


    private void requestStoragePermission() {
        // Dexter checks and, if needed, requests READ_EXTERNAL_STORAGE. Only a grant opens the
        // gallery.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openGallery();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // After a 100 ms delay, a permanent denial opens the settings dialog. A
                        // plain denial does nothing more.
                        new Handler().postDelayed(() -> {
                            if (response.isPermanentlyDenied()) {
                                CommonUtil.showSettingsDialog(ProfileActivity.this, false, 203);
                            }

                        }, 100);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues without showing a rationale, so the system permission prompt
                        // is shown again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Maps the radio state to the value sent to the server: 1 for male, 2 for female, and 0 when
     * neither is checked.
     */
    private int getGender() {
        int gender = 0;// unspecified
        if (radioMale.isChecked()) {
            gender = 1;//male
        } else if (radioFemale.isChecked()) {
            gender = 2;//female

        }
        return gender;
    }

    /**
     * Checks the first name, then the last name, and returns at the first empty one. If both are
     * empty, only the first-name field shows its error.
     */
    private boolean validData() {
        //first name
        if (getText(edtMainEditProfileFirstName, getString(R.string.first_name_req)) == null) {
            return false;
        }

        //last name
        if (getText(edtMainEditProfileLastName, getString(R.string.last_name_req)) == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns the field's text. When err is non-null and the field is empty, it sets err as the
     * field error and returns null instead. With a null err, empty text comes back as "".
     * Whitespace-only text counts as non-empty.
     */
    private String getText(EditText editText, String err) {
        String value = null;
        if (editText != null) {
            value = editText.getText().toString();
            if (TextUtils.isEmpty(editText.getText()) && err != null) {
                editText.setError(err);
                value = null;
            }
        }
        return value;
    }

    private void editProfileApiCall(String firstName, String lastName) {
        if (CommonUtil.isInternetConnected(this)) {
            // The loader is shown before the request is built, and every response and failure path
            // below hides it again.
            loadingVisibility(true, "");

            MultipartBody.Part fileToUpload = null;
            if (userProfilePic != null) {
                // userProfilePic always comes from Uri.fromFile, so getPath yields the filesystem
                // path of the image.
                final File file = new File(userProfilePic.getPath());
                Log.d(TAG, "editProfileApiCall: " + file.getName());
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);

                // Sends the picture as the profile_image part under its own file name. When no
                // picture was chosen, null is passed as the part.
                fileToUpload = MultipartBody.Part.createFormData("profile_image", file.getName(), requestFile);

            }
            RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(MyApp.prefUtill.getAccessToken()));
            // Joins the names with one space; for example "Ana" and "Maria Lopez" are sent as "Ana
            // Maria Lopez".
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), firstName + " " + lastName);
            Log.d(TAG, "editProfileApiCall: dId::" + MyApp.prefUtill.getDriverId() + " name::" + firstName + " " + lastName + " gender::" + getGender() + " dServiceId::" + MyApp.prefUtill.getDriverServiceId() + " profile::" + fileToUpload);

            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so the views can be updated directly.
            RetrofitClient.getApiInterface().editProfile(MyApp.prefUtill.getDriverId(), accessToken, name, getGender(), MyApp.prefUtill.getDriverServiceId(), fileToUpload, "").enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(@NonNull Call<LoginPojo> call, @NonNull Response<LoginPojo> response) {
                    Log.d(TAG, "onResponse: " + String.valueOf(response.body()));
                    if (response.isSuccessful()) {
                        LoginPojo pojo = response.body();
                        if (pojo != null) {
                            String msg = CommonUtil.getApiMsg(ProfileActivity.this, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(ProfileActivity.this, pojo.getStatus(), msg, true)) {

                                Log.d(TAG, "onResponse: name===" + pojo.getName());
                                // Prefs are updated before setData, because setData reads the
                                // image check, email and contact number from prefs.
                                MyApp.prefUtill.setName(pojo.getName());
                                MyApp.prefUtill.setProfileImg(pojo.getProfileImage());
                                MyApp.prefUtill.setGender(pojo.getGender());
                                setData(pojo.getProfileImage(), pojo.getName());
                                loadingVisibility(false, "");
                                CommonUtil.snackbarToast(clMain, getString(R.string.profile_updated_successfully));


                            } else {
                                // A failed status hides the loader and shows the message mapped
                                // from the response's message code.
                                loadingVisibility(false, msg);

                            }

                        } else {
                            // A successful HTTP response with an empty body gets the same generic
                            // failure message as a non-2xx response.
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }

                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));

                    }

                }

                @Override
                public void onFailure(@NonNull Call<LoginPojo> call, @NonNull Throwable t) {
                    Log.d(TAG, "onFailure: " + t.toString());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });

        } else {
            // With no connection the loader is never shown and no request is made; only a snackbar
            // appears.
            CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Showing the loader displays nothing else. Hiding it shows msg only when msg is non-empty, so
     * the success path passes "" and shows its own snackbar.
     */
    private void loadingVisibility(boolean isLoading, String msg) {
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);

        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(msg)) {
                CommonUtil.snackbarToast(rlProgressbarFull, msg);
            }
        }
    }

    private void openGallery() {
        // Picks from external images. The result comes back to onActivityResult under
        // REQUEST_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // A cancelled pick returns a code other than RESULT_OK, so the preview and userProfilePic
        // stay unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                Uri imageUri = data.getData();
                // The content Uri is shown at once. The same Uri is then resolved to a file path
                // for the upload.
                Glide.with(this).load(imageUri).into(ivEditProfilePic);
                String realPath = getRealPathFromURIPath(imageUri, this);

                // Wraps the resolved path in a file Uri so editProfileApiCall can rebuild a File
                // from getPath.
                userProfilePic = Uri.fromFile(new File(realPath));
                setUserProfilePic(userProfilePic);


            }
        }

    }

    /**
     * Reads the DATA column of the first row; falls back to the Uri's own path when the resolver
     * gives no cursor, no row, no DATA column or no value in it.
     */
    private String getRealPathFromURIPath(Uri uri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            // The cursor is closed on every non-null path before returning.
            cursor.close();
            return path != null ? path : uri.getPath();
        }
    }


    public void setUserProfilePic(Uri userProfilePic) {
        // Assigns the same field that onActivityResult sets, which editProfileApiCall reads when
        // building the request.
        this.userProfilePic = userProfilePic;
    }

    private void setProfileData() {

        // Reads separate first and last names from prefs instead of splitting the full name as
        // setData does.
        edtMainEditProfileFirstName.setText(MyApp.prefUtill.getFirstName());
        edtMainEditProfileLastName.setText(MyApp.prefUtill.getLastName());
        edtMainEditProfileEmail.setText(MyApp.prefUtill.getEmail());
        edtMainEditProfileContactNo.setText(MyApp.prefUtill.getContactNum());

        String imgUrl = MyApp.prefUtill.getProfileImg();
        // Calls trim on the stored value, so it must be non-null. An empty value loads the default
        // avatar, and a URL load shows the avatar as its placeholder.
        if (imgUrl.trim().length() > 0)
            Glide.with(this).load(imgUrl).placeholder(R.drawable.avatar_driver).into(ivEditProfilePic);
        else
            Glide.with(this).load(R.drawable.avatar_driver).into(ivEditProfilePic);

        int gender = MyApp.prefUtill.getGender();
        Log.d(TAG, "setProfileData: " + gender);
        if (gender == 0) {
            radioMale.setChecked(true);
        } else if (gender == 1) {
            radioMale.setChecked(true);
        } else if (gender == 2) {
            radioFemale.setChecked(true);
        }
    }

    private void setMoreOption() {
        // Calls equals on the stored login type, so it must be non-null. INVISIBLE keeps the
        // icon's space in the toolbar but hides it.
        if (MyApp.prefUtill.getLoginType().equals("google") || MyApp.prefUtill.getLoginType().equals("facebook")) {
            ivToolbarMore.setVisibility(View.INVISIBLE);
        } else {
            ivToolbarMore.setVisibility(View.VISIBLE);
            popupMenu = new PopupMenu(this, ivToolbarMore);
            popupMenu.getMenuInflater().inflate(R.menu.menu_profile, popupMenu.getMenu());
            // Any menu item opens ChangePasswordActivity. Returning false reports the click as not
            // consumed.
            popupMenu.setOnMenuItemClickListener(item -> {
                startActivity(new Intent(ProfileActivity.this, ChangePasswordActivity.class));
                return false;
            });
        }
    }
}
