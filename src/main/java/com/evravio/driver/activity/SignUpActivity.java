/*
 * Collects a driver's name, email, password, phone number and gender, checks them locally, and
 * registers the driver through a Retrofit call. On success it stores the reply in MyApp.prefUtill
 * and opens the OTP screen with the returned driver id. onCreate binds the views, then sets up the
 * toolbar, the social sign-in helpers, the gender listener and the tappable terms text. A sign-up
 * tap copies every input into shared String fields, which isAllFieldComplete and then
 * callRegisterApi read in that order. Facebook and Google sign-in are handed to helper objects,
 * which get their results back through onActivityResult.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.register.RegisterPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.authentication.FacebookAuthUtill;
import com.evravio.driver.util.authentication.GoogleSignInUtill;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Model : NA
 * Extended to : AppCompatActivity
 * Description : This class is for Sign-Up. User can use this activity to Sign-Up in the Evravio app. And after
 *               sign up, OTP screen will be displayed.
 * */

public class SignUpActivity extends AppCompatActivity {

    /*
     *Layout-RelativeLayout
     * */
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * Anchor for the snackbars that report lost connectivity and API errors.
     */
    @BindView(R.id.rl_main_sign_up)
    RelativeLayout rlMain;

    /*
     *Headers
     *TextViews
     * */
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;

    /**
     * Shows the terms message, with part of it made tappable in setTermsAndCondText.
     */
    @BindView(R.id.tv_terms_and_cond)
    TextView tvTermsAndCond;

    /*
     *Edittexts
     * */
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;
    /**
     * Holds the local number without a dialing prefix; validation requires exactly 10 characters.
     */
    @BindView(R.id.edt_contact_num)
    EditText edtContactNum;

    /*
     *ImageViews
     * */
    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;

    /*
     *UTILS
     * */
    private FacebookAuthUtill fbAuthUtill;
    /**
     * Both helpers are built in initialize and share the full-screen progress overlay.
     */
    private GoogleSignInUtill googleSignInUtill;


    /*
     *WIDGETS
     * */
    @BindView(R.id.checkbox_terms_condi_sign_up)
    CheckBox checkboxTermsCondiSignUp;

    @BindView(R.id.radio_group_signup)
    RadioGroup radioGroup;

    /**
     * Supplies the dialing prefix that signUpProcess adds to contactNum only after validation
     * passes.
     */
    @BindView(R.id.ccp_signUp)
    CountryCodePicker ccp;

    /*
     *User... Details
     * */
    private String contactNum, email, password, firstName, lastName, confPass;
    /**
     * 1 for male and 2 for female, set by the radio listener and sent as-is in the register call;
     * it stays 1 if the user never changes the selection.
     */
    private int gender = 1;//default male ,

    /*
     *Buttons
     * */
    @BindView(R.id.btn_fb_login_sign_up)
    LoginButton btnFbLoginSignUp;

    /*
     *Variables
     * */

    private static final String TAG = "===signUp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Must run before initUI, because every step of initUI uses the bound view fields.
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        setToolbarData();
        initialize();
        listener();
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan set
        // below.
        tvTermsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
        setTermsAndCondText();
    }

    /**
     * Turns part of the terms string resource into a link that opens a web page through
     * CommonUtil.openWebUrl.
     */
    private void setTermsAndCondText() {
        SpannableString termsText = new SpannableString(getString(R.string.terms_cond_msg));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://google.com";
                CommonUtil.openWebUrl(url, SignUpActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // The span covers indices 12 to 29, which is 18 characters, so the string resource must be
        // at least 30 characters long or setSpan throws IndexOutOfBoundsException.
        termsText.setSpan(clickableSpan, 12, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermsAndCond.setText(termsText);
    }

    private void listener() {
        // Fires only when the selection changes; any checked id other than the two handled leaves
        // gender unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d(TAG, "onCheckedChanged: checked::" + checkedId);
                switch (checkedId) {
                    case R.id.radio_female:
                        gender = 2;
                        Log.d(TAG, "onCheckedChanged: feMale");
                        break;
                    case R.id.radio_male:
                        gender = 1;
                        Log.d(TAG, "onCheckedChanged: male");
                        break;
                }
            }
        });
    }

    private void initialize() {
        googleSignInUtill = new GoogleSignInUtill(SignUpActivity.this, rlProgressbarFull);
        fbAuthUtill = new FacebookAuthUtill(SignUpActivity.this, btnFbLoginSignUp, rlProgressbarFull);
    }

    private void setToolbarData() {
        tvHeaderLayout.setText(getString(R.string.sign_up));
    }

    /**
     * Facebook and Google check connectivity here and report a toast, while sign-up checks inside
     * signUpProcess and reports a snackbar.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.rl_fb_btn_sign_up, R.id.ll_google_login_sign_up, R.id.tv_sign_up, R.id.tv_login_here_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;

            case R.id.rl_fb_btn_sign_up:
                if (CommonUtil.isInternetConnected(this)) {
                    fbAuthUtill.facebookAuthSetup();
                } else {
                    CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
                }
                break;

            case R.id.ll_google_login_sign_up:
                if (CommonUtil.isInternetConnected(this)) {
                    googleSignInUtill.googleSignInClick(this);
                } else {
                    CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
                }
                break;

            case R.id.tv_sign_up:
                signUpProcess();
                break;

            case R.id.tv_login_here_signup:
                CommonUtil.openActivity(SignUpActivity.this, new LoginActivity());
                break;
        }
    }

    /**
     * Reads all inputs, validates them, and calls the API only if every check passes; with no
     * connection the fields are not read at all.
     */
    private void signUpProcess() {
        if (CommonUtil.isInternetConnected(this)) {
            // Each value is trimmed, so an input of only spaces counts as empty, and a password
            // typed as " abc123 " is checked and sent as "abc123".
            firstName = edtFirstName.getText().toString().trim();
            lastName = edtLastName.getText().toString().trim();
            email = edtEmail.getText().toString().trim();
            password = edtPassword.getText().toString().trim();
            confPass = edtConfirmPass.getText().toString().trim();
            contactNum = edtContactNum.getText().toString().trim();

            //check all filed are complete or not
            if (isAllFieldComplete()) {
                // The prefix is added after the 10-character check, so only the local part is
                // measured; for example "+91" plus "9876543210" gives "+919876543210".
                contactNum = ccp.getSelectedCountryCodeWithPlus() + contactNum;
                callRegisterApi();
            }
        } else {
            CommonUtil.snackbarToast(rlMain, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Shows the overlay, sends the registration, and hides the overlay in each callback branch,
     * with a message where one applies.
     */
    private void callRegisterApi() {
        // Joins the names with a single space, for example "Ana" and "Ruiz" give "Ana Ruiz".
        String name = firstName + " " + lastName;
        loadingVisibility(true, "");
        Log.d(TAG, "callRegisterApi: email::" + email + " name::" + name
                + " gender::" + gender + " num::" + contactNum);

        // Uses the stored push token and falls back to asking FirebaseInstanceId only when the
        // stored value is null or empty.
        String fToken = MyApp.prefUtill.getFirebaseDeviceToken();
        if (TextUtils.isEmpty(fToken)) {
            fToken = FirebaseInstanceId.getInstance().getToken();
        }

        // Spaces are removed from the prefixed number here; language, country and currency come
        // from preferences, not from this screen.
        RetrofitClient.getApiInterface().callRegisterApi(email, password, name, gender,
                CommonUtil.removeAllSpaces(contactNum), fToken, 1,
                MyApp.prefUtill.getLanguageCode(), MyApp.prefUtill.getCountryCode(),
                MyApp.prefUtill.getSelectedCurrency()).enqueue(new Callback<RegisterPojo>() {
            @Override
            public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                Log.d(TAG, "onResponse: " + response.body());
                // The overlay is hidden on every path below.
                if (response.isSuccessful()) {
                    RegisterPojo pojo = response.body();

                    if (pojo != null) {
                        String apiMsg = CommonUtil.getApiMsg(SignUpActivity.this, pojo.getMessageCode());

                        // When this check fails, the else branch shows apiMsg, which getApiMsg
                        // derives from the reply's message code.
                        if (CommonUtil.isApiStatus(SignUpActivity.this, pojo.getStatus(), apiMsg, true)) {
                            //set data in pref
                            MyApp.prefUtill.setAccessToken(pojo.getAccessToken());
                            // Writes the rest of the driver profile, including the access token
                            // again.
                            setDataInPref(pojo);

                            // The overlay is hidden before navigation, and this activity is not
                            // finished, so Back from the OTP screen returns here.
                            loadingVisibility(false, "");

                            Intent intent = new Intent(SignUpActivity.this, OTPActivity.class);
                            // The driver id travels to OTPActivity under the extra key
                            // "keyDriverId".
                            intent.putExtra("keyDriverId", pojo.getDriverId());
                            startActivity(intent);
                        } else {
                            loadingVisibility(false, apiMsg);
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                } else {
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<RegisterPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                loadingVisibility(false, getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * Copies each profile field of the reply into preferences, one setter per field, with no null
     * checks here.
     */
    private void setDataInPref(RegisterPojo pojo) {
        MyApp.prefUtill.setDriverId(pojo.getDriverId());
        MyApp.prefUtill.setAccessToken(pojo.getAccessToken());
        MyApp.prefUtill.setDriverServiceId(pojo.getDriverServiceId());
        MyApp.prefUtill.setServiceStatus(pojo.getServiceStatus());
        MyApp.prefUtill.setName(pojo.getName());
        MyApp.prefUtill.setEmail(pojo.getEmail());
        MyApp.prefUtill.setLoginType(pojo.getLoginType());
        MyApp.prefUtill.setProfileImg(pojo.getProfileImage());
        MyApp.prefUtill.setGender(pojo.getGender());
        MyApp.prefUtill.setContactNum(pojo.getContactNumber());
        Log.d("===driverStatus", "setDataInPref: ===" + pojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverService(pojo.getDriverService());
        MyApp.prefUtill.setVehicleTypeIcon(pojo.getVehicleTypeIcon());
        MyApp.prefUtill.setVehicleTypeName(pojo.getVehicleTypeName());
        MyApp.prefUtill.setSelectedServiceCateId(pojo.getServiceCategoryId());
        MyApp.prefUtill.setDriverVerified(pojo.getDriverVerified());
    }

    /*
     * While api is loading this function will set the Full-size Progress bar visible
     *
     * @param : boolean visibility -> if true : make Progress bar visible
     *          if false : gone Progress bar and error message shows in snackbar
     *          String message -> error message
     * */
    private void loadingVisibility(boolean visibility, String message) {
        // A message is shown only when hiding the overlay and only when it is not empty, so
        // success calls pass "".
        if (visibility) {//on
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {//off
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(message))
                CommonUtil.snackbarToast(rlMain, message);
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so only one error is shown per
     * tap; returns true only when every check passes.
     */
    private boolean isAllFieldComplete() {
        if (firstName.length() == 0) {
            edtFirstName.setError(getString(R.string.enter_first_name));
        } else if (lastName.length() == 0) {
            edtLastName.setError(getString(R.string.enter_last_name));
        } else if (email.length() == 0) {
            edtEmail.setError(getString(R.string.enter_email));
        } else if (!CommonUtil.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.email_not_valid));
        } else if (password.length() == 0) {
            edtPassword.setError(getString(R.string.enter_pass));
        } else if (password.length() < 6) {
            edtPassword.setError(getString(R.string.pass_short_msg));
        } else if (confPass.length() == 0) {
            edtConfirmPass.setError(getString(R.string.enter_conf_pass));
        } else if (!confPass.equals(password)) {
            edtConfirmPass.setError(getString(R.string.conf_pass_not_match));
        } else if (contactNum.length() == 0) {
            edtContactNum.setError(getString(R.string.enterPhoneNumber));
        } else if (contactNum.length() != 10) {
            edtContactNum.setError(getString(R.string.enter_10_digit_num));
        } else if (!checkboxTermsCondiSignUp.isChecked()) {
            // This message is anchored on the progress overlay rather than on rlMain.
            CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.accept_terms_condi_msg));
        } else {
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        // Only the Google request code goes to the Google helper; every other code, Facebook's
        // included, goes to fbAuthUtill.
        if (requestCode == GoogleSignInUtill.GOOGLE_SIGNIN_RESULT) {
            googleSignInUtill.onActivityResult(requestCode, resultCode, data);

        } else {
            fbAuthUtill.onActivityResult(requestCode, resultCode, data);
        }
    }
}
