package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;

/**
 * First screen of a logged-out driver, opened by SplashActivity: a "Log in" button that opens
 * LoginActivity and a "Sign up" button that opens SignUpActivity.
 */
public class LogInAndSignUpBtnActivity extends AppCompatActivity {
    private static final String TAG = "===logInAndSignUpBtn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_and_sign_up_btn);
        ButterKnife.bind(this);
    }

    /**
     * Opens the login screen or the sign-up screen; this screen stays below either, so back
     * returns here.
     */
    @OnClick({R.id.btn_log_in_lsb, R.id.btn_sign_up_lsb})
    public void onViewClicked(View view) {
        Log.d(TAG, "onViewClicked: " + view.getId());
        switch (view.getId()) {
            case R.id.btn_log_in_lsb:
                CommonUtil.openActivity(this, new LoginActivity());
                break;
            case R.id.btn_sign_up_lsb:
                CommonUtil.openActivity(this, new SignUpActivity());
                break;
        }
    }
}
