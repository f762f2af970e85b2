/*
 * Lets a logged-in driver change their password. Three input fields are checked locally, then the
 * old and new passwords go to the server through a Retrofit call, along with the stored driver id
 * and access token. onCreate binds the views before initialization sets the toolbar title. The
 * bound click handler sends the submit button through validate and then changePassword. A
 * full-screen progress overlay covers the request, and every outcome hides it and shows a
 * snackbar; success also empties the three fields.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_changePassword_oldPass)
    EditText edtChangePasswordOldPass;
    @BindView(R.id.edt_changePassword_pass)
    EditText edtChangePasswordPass;
    @BindView(R.id.edt_changePassword_reEnterPass)
    EditText edtChangePasswordReEnterPass;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    private static final String TAG = "===changePassword";

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in. <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // Without it the annotated fields stay null and initialization would throw.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.change_pass));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_changePassword_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_changePassword_submit:
                if (validate()) {
                    // Fields are read again with a null message, so getText returns the raw text
                    // without setting any error. validate has already rejected empty input.
                    changePassword(getText(edtChangePasswordOldPass, null), getText(edtChangePasswordPass, null));
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field error is set
     * per tap. Example: old "x", new "abc12", confirm "abc12" passes the emptiness checks, then
     * fails on length 5 < 6. The error goes on the new-password field and the match check is never
     * reached.
     */
    private boolean validate() {
        String oldPass, newPass, reEnterNewPass;

        oldPass = getText(edtChangePasswordOldPass, getString(R.string.old_pass_required));
        if (oldPass == null) {
            return false;
        }
        newPass = getText(edtChangePasswordPass, getString(R.string.new_pass_required));
        if (newPass == null) {
            return false;
        }
        reEnterNewPass = getText(edtChangePasswordReEnterPass, getString(R.string.confirm_pass_required));
        if (reEnterNewPass == null) {
            return false;
        }

        // Only the new password has a minimum length; the confirmation merely has to equal it
        // exactly, case included.
        if (newPass.length() < 6) {
            edtChangePasswordPass.setError(getString(R.string.min_six_char));
            return false;
        }

        if (!reEnterNewPass.equals(newPass)) {
            edtChangePasswordReEnterPass.setError(getString(R.string.pass_not_match));
            return false;
        }

        return true;
    }

    /**
     * Returns null when the field is null, or when it is empty and msg is non-null; in that case
     * msg is also set as the field's error. With msg null, an empty field returns "" instead of
     * null.
     */
    private String getText(EditText edtText, String msg) {
        if (edtText != null) {
            String text = edtText.getText().toString();
            if (TextUtils.isEmpty(edtText.getText()) && msg != null) {
                edtText.setError(msg);
                return null;
            }
            return text;
        }
        return null;
    }

    private void changePassword(String oldPass, String newPass) {
        Log.d(TAG, "changePassword: "+MyApp.prefUtill.getDriverId());
        Call<JsonObject> call = RetrofitClient.getApiInterface()
                .callChangePasswordApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), oldPass, newPass);

        // The overlay is shown just before enqueue. Every branch of both callbacks calls
        // loadingVisibility(false, ...), so the overlay never stays up after a response or
        // failure.
        loadingVisibility(true,"");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d(TAG, "onResponse: ==="+response.body());

                if (response.isSuccessful()) {
                    JsonObject data = response.body();
                    if (data != null) {
                        // The body is read as a plain JsonObject by key, so message_code and
                        // status must be present as numbers.
                        int messageCode = data.get("message_code").getAsInt();
                        String msg = CommonUtil.getApiMsg(ChangePasswordActivity.this, messageCode);
                        String responseMsg = data.get("message").getAsString();
                        int apiStatus = data.get("status").getAsInt();
                        // Only when CommonUtil.isApiStatus accepts the status are the fields
                        // cleared and the success message shown. A rejected status, an empty body
                        // or a non-2xx response all show the same generic failure message.
                        if (CommonUtil.isApiStatus(ChangePasswordActivity.this, apiStatus, msg, true)) {
                            clearData();
                            loadingVisibility(false,getString(R.string.pass_change_success_msg));
                        } else {
                            loadingVisibility(false,getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false,getString(R.string.api_fail_msg));
                    }
                } else {
                    loadingVisibility(false,getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Called on transport errors such as no connection or a timeout; it ends the same
                // way as a failed response.
                Log.d(TAG, "onFailure: "+t.toString());
                loadingVisibility(false,getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * When showing, msg is ignored. When hiding, a snackbar anchored on the overlay appears only
     * if msg is non-empty.
     */
    private void loadingVisibility(boolean isShow,String msg){
        if (isShow){
            rlProgressbarFull.setVisibility(View.VISIBLE);
        }else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)){
                CommonUtil.snackbarToast(rlProgressbarFull,msg);
            }
        }
    }

    /**
     * Runs only after a successful change, so the same passwords cannot be resubmitted by tapping
     * submit again.
     */
    private void clearData(){
        edtChangePasswordOldPass.setText("");
        edtChangePasswordPass.setText("");
        edtChangePasswordReEnterPass.setText("");
    }

}
