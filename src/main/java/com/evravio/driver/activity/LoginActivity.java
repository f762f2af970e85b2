package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.NewForgotPasswordUtil;
import com.evravio.driver.util.apiUtils.LoginApiUtil;

/**
 * Email login. The driver types an email and a password; LoginApiUtil sends them to the login
 * endpoint, stores the session and opens the next screen. The "forgot password" link starts the
 * reset dialogs of NewForgotPasswordUtil, and the sign-up link opens SignUpActivity.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "===login";

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_main_login)
    RelativeLayout rlMain;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.edt_email_login)
    EditText edtEmail;
    @BindView(R.id.edt_password_login)
    EditText edtPassword;

    private NewForgotPasswordUtil forgotPasswordUtil;

    private String email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Sets the toolbar title and builds the forgot-password helper, whose dialogs share this
     * screen's progress overlay.
     */
    private void initUI() {
        tvHeaderLayout.setText(getString(R.string.login_title));
        forgotPasswordUtil = new NewForgotPasswordUtil(this, rlProgressbarFull);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_login, R.id.tv_forgot_pass_login, R.id.tv_sign_up_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_login:
                loginProcess();
                break;
            case R.id.tv_forgot_pass_login:
                forgotPasswordUtil.showReqForgotPassDialog();
                break;
            case R.id.tv_sign_up_login:
                CommonUtil.openActivity(LoginActivity.this, new SignUpActivity());
                break;
        }
    }

    /**
     * Reads the trimmed fields and, when they pass validation, hands them to LoginApiUtil, which
     * shows the overlay, calls the login endpoint and routes the driver. Without a connection only
     * a snackbar is shown.
     */
    private void loginProcess() {
        if (CommonUtil.isInternetConnected(this)) {
            email = edtEmail.getText().toString().trim();
            password = edtPassword.getText().toString().trim();

            if (isAllFieldComplete()) {
                Log.d(TAG, "loginProcess: email::" + email);
                new LoginApiUtil(LoginActivity.this, email, password, rlProgressbarFull).callLoginApi();
            }
        } else {
            CommonUtil.snackbarToast(rlMain, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Checks the email (present, then well formed) and then the password (present), flagging only
     * the first failure on its field. Returns true when both pass.
     */
    private boolean isAllFieldComplete() {
        if (email.length() == 0) {
            edtEmail.setError(getString(R.string.enter_email));
        } else if (!CommonUtil.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.email_not_valid));
        } else if (password.length() == 0) {
            edtPassword.setError(getString(R.string.enter_pass));
        } else {
            return true;
        }
        return false;
    }
}
