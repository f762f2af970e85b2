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

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.resendOtp.ResendOtpPojo;
import com.evravio.driver.pojo.verifyOtp.VerifyOtpPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the driver's phone number. The driver types the one-time code the backend sent by SMS;
 * "contact-verification" checks it. On success the driver is marked verified and the
 * registration goes on with SelectServiceType (service type, then vehicle, then documents). The
 * resend link asks "resend-otp-contact-verification" for a new code.
 * Reads the int extra "keyDriverId" put by SignUpActivity and LoginApiUtil.
 */
public class OTPActivity extends AppCompatActivity {
    private static final String TAG = "===otp";

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_main_otp)
    RelativeLayout rlMain;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.edt_otp)
    EditText edtOtp;

    private int driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Sets the toolbar title and reads the driver id. RequiredInformationActivity opens this
     * screen without the extra, so the id stored in the session stands in when it is missing.
     */
    private void initUI() {
        tvHeaderLayout.setText(getString(R.string.otp_title));
        driverId = getIntent().getIntExtra("keyDriverId", MyApp.prefUtill.getDriverId());
        Log.d(TAG, "initUI: dId::" + driverId);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_verify_otp, R.id.tv_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_verify_otp:
                verifyProcess();
                break;
            case R.id.tv_resend_otp:
                if (CommonUtil.isInternetConnected(this)) {
                    callResendOtpApi();
                } else {
                    CommonUtil.snackbarToast(rlMain, getString(R.string.internet_conn_lost_title));
                }
                break;
        }
    }

    /**
     * Reads the typed code; an empty one is flagged on its field, otherwise it is sent when there
     * is a connection.
     */
    private void verifyProcess() {
        if (CommonUtil.isInternetConnected(this)) {
            String otp = edtOtp.getText().toString().trim();
            if (otp.length() == 0) {
                edtOtp.setError(getString(R.string.enter_otp));
            } else {
                callVerifyOtpApi(otp);
            }
        } else {
            CommonUtil.snackbarToast(rlMain, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Sends the code with the driver id and the session's access token. Status 1 marks the driver
     * verified and opens SelectServiceType with the earlier screens cleared; any other status shows
     * the backend's message (isApiStatus also routes the statuses it handles itself).
     */
    private void callVerifyOtpApi(String otp) {
        loadingVisibility(true, "");
        RetrofitClient.getApiInterface().callVerifyOtpApi(driverId, MyApp.prefUtill.getAccessToken(), otp)
                .enqueue(new Callback<VerifyOtpPojo>() {
                    @Override
                    public void onResponse(Call<VerifyOtpPojo> call, Response<VerifyOtpPojo> response) {
                        Log.d(TAG, "onResponse: verify::" + response.body());
                        if (response.isSuccessful()) {
                            VerifyOtpPojo pojo = response.body();
                            if (pojo != null) {
                                String apiMsg = CommonUtil.getApiMsg(OTPActivity.this, pojo.getMessageCode());
                                if (CommonUtil.isApiStatus(OTPActivity.this, pojo.getStatus(), apiMsg, true)) {
                                    MyApp.prefUtill.setDriverVerified(1);
                                    loadingVisibility(false, "");
                                    CommonUtil.openActivityWithClearPreviousActivity(OTPActivity.this, new SelectServiceType());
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
                    public void onFailure(Call<VerifyOtpPojo> call, Throwable t) {
                        Log.d(TAG, "onFailure: verify::" + t.getMessage());
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                });
    }

    /**
     * Asks the backend to send a new code to the driver's number and shows the backend's message,
     * whether a code was sent or not.
     */
    private void callResendOtpApi() {
        loadingVisibility(true, "");
        RetrofitClient.getApiInterface().callResendOtpApi(driverId, MyApp.prefUtill.getAccessToken())
                .enqueue(new Callback<ResendOtpPojo>() {
                    @Override
                    public void onResponse(Call<ResendOtpPojo> call, Response<ResendOtpPojo> response) {
                        Log.d(TAG, "onResponse: resend::" + response.body());
                        if (response.isSuccessful()) {
                            ResendOtpPojo pojo = response.body();
                            if (pojo != null) {
                                String apiMsg = CommonUtil.getApiMsg(OTPActivity.this, pojo.getMessageCode());
                                // Only the routing of the statuses isApiStatus handles is wanted
                                // here; the message shows either way.
                                CommonUtil.isApiStatus(OTPActivity.this, pojo.getStatus(), apiMsg, true);
                                loadingVisibility(false, apiMsg);
                            } else {
                                loadingVisibility(false, getString(R.string.api_fail_msg));
                            }
                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResendOtpPojo> call, Throwable t) {
                        Log.d(TAG, "onFailure: resend::" + t.getMessage());
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                });
    }

    /**
     * Shows the full-screen progress overlay, or hides it and shows a non-empty message in a
     * snackbar.
     */
    private void loadingVisibility(boolean visibility, String message) {
        if (visibility) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(message))
                CommonUtil.snackbarToast(rlMain, message);
        }
    }
}
