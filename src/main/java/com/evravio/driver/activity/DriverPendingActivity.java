/*
 * Screen for a driver whose service is awaiting approval. On creation it asks the server for the
 * service status, using the stored driver id, token and service id, and routes on the returned
 * code. Code 0 shows the pending text, 1 stores the status and replaces this screen with
 * HomeActivity, and 3 shows the server's message. loadingVisibility swaps between the progress bar
 * and the main layout around the request. Logout goes through a confirmation dialog and then
 * CallLogOutApiUtil, which is given the full-screen progress overlay.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.checkServiceStatus.CheckServiceStatusPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CallLogOutApiUtil;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverPendingActivity extends AppCompatActivity {

    @BindView(R.id.tv_msg_DP)
    TextView tvMsgDP;
    @BindView(R.id.pb_driver_pending)
    ProgressBar pbDriverPending;
    @BindView(R.id.cl_full_layout_DP)
    ConstraintLayout clFullLayoutDP;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    private static final String TAG = "===driverPending";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_pending);
        // Binding has to come before initUI, because the status request immediately toggles the
        // bound progress bar and layout.
        ButterKnife.bind(this);
        initUI();

        Log.d(TAG, "onCreate: dStatus===" + MyApp.prefUtill.getDriverCurrentStatus());
    }

    private void initUI() {
        callCheckServiceStatusApi();
    }

    //____________________________________Api_call____________________________________________________
    private void callCheckServiceStatusApi() {
        // Offline, no request is sent and the snackbar is the only feedback. initUI is the only
        // caller, so the status is not checked again while this activity lives.
        if (CommonUtil.isInternetConnected(this)) {
            // Hides the main layout while the status is being fetched.
            loadingVisibility(true, "");
            Log.d(TAG, "callCheckServiceStatusApi: dId::" + MyApp.prefUtill.getDriverId() + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
            Call<CheckServiceStatusPojo> call = RetrofitClient.getApiInterface().callServiceStatusApi(
                    MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId()
            );

            call.enqueue(new Callback<CheckServiceStatusPojo>() {
                @Override
                public void onResponse(Call<CheckServiceStatusPojo> call, Response<CheckServiceStatusPojo> response) {
                    Log.d(TAG, "onResponse: " + response.body());

                    if (response.isSuccessful()) {
                        CheckServiceStatusPojo data = response.body();
                        if (data != null) {
                            String msg = CommonUtil.getApiMsg(DriverPendingActivity.this, data.getMessageCode());
                            if (CommonUtil.isApiStatus(DriverPendingActivity.this, data.getStatus(), msg, true)) {
                                Log.d(TAG, "onResponse: status::" + data.getServiceStatus());
                                // Codes with no case, for example 2, leave the text unchanged. The
                                // main layout is still revealed by the call after the switch.
                                switch (data.getServiceStatus()) {
                                    case 0:
                                        tvMsgDP.setText(getString(R.string.pending_message));
                                        break;
                                    case 1:
                                        // The status is saved only for code 1, before HomeActivity
                                        // opens. finish removes this screen so back does not
                                        // return to it.
                                        MyApp.prefUtill.setServiceStatus(data.getServiceStatus());
                                        startActivity(new Intent(DriverPendingActivity.this, HomeActivity.class));
                                        finish();
                                        break;
                                    case 3:
                                        tvMsgDP.setText(msg);
                                        break;
                                }

                                // loadingVisibility shows the main layout again after the switch.
                                loadingVisibility(false, "");
                            } else {
                                // After a rejected status the main layout comes back with the
                                // message in a snackbar.
                                loadingVisibility(false, msg);
                            }
                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                    Log.d(TAG, "onResponse: " + response.body());
                }

                @Override
                public void onFailure(Call<CheckServiceStatusPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(clFullLayoutDP, getString(R.string.internet_conn_lost_title));
        }
    }

    //_____________________________________onclick_____________________________________________________
    @OnClick({R.id.iv_toolbar_back, R.id.btn_logout_DP})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                // Closes the screen directly with finish rather than going through onBackPressed.
                finish();
                break;
            case R.id.btn_logout_DP:
                logoutDialog();
                break;
        }
    }

    //_______________________________loading_visiblity_and_custom_method______________________________
    private void loadingVisibility(boolean status, String message) {
        if (status) {
            pbDriverPending.setVisibility(View.VISIBLE);
            clFullLayoutDP.setVisibility(View.GONE);
        } else {
            pbDriverPending.setVisibility(View.GONE);
            clFullLayoutDP.setVisibility(View.VISIBLE);
            if (!CommonUtil.isStringEmpty(message)){
                CommonUtil.snackbarToast(clFullLayoutDP, message);
            }
        }
    }

    private void logoutDialog() {
        // Connectivity is checked before the dialog opens, so an offline driver gets a toast and
        // no dialog.
        if (CommonUtil.isInternetConnected(this)) {
            final SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(this);
            simpleDialogUtil.setTitle(getString(R.string.log_out_dialog_title))
                    .setRightBtn(true, getString(R.string.logout)).setButtonStyle(false).setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(true).setOnDialogConnListener((alertResponse, dialog) -> {
                // Only a true response starts logout; the dialog is dismissed on either answer.
                if (alertResponse) {
                    CallLogOutApiUtil callLogOutApiUtil = new CallLogOutApiUtil(DriverPendingActivity.this, rlProgressbarFull);
                    callLogOutApiUtil.callLogOutApi();
                }
                dialog.dismiss();
            }).show();
        } else {
            CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
        }
    }

}
