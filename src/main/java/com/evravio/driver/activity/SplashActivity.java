/*
 * Launch screen that decides where the driver goes when the app opens. It shows the version label,
 * checks for an internet connection, asks for location and storage permissions, and then routes
 * the driver. Control runs showSplash, then requestPermission, then splashAction. A logged-out
 * driver reaches the login and sign-up screen after a 1.5 second pause. For a logged-in driver,
 * the running-service status is fetched from the API and picks the next screen. A lost connection
 * or a refused permission loops back: retry calls showSplash again, and returning from the
 * settings screen with PERMISSION_CODE calls requestPermission again.
 */
package com.evravio.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.getRunningService.GetRunningServicePojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "===splashActivity";
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    /**
     * A single dialog object serves both the no-connection prompt and the blocked-driver notice.
     * Each use sets the title, both buttons, cancelability and the listener again before show(),
     * so settings from the other use do not carry over.
     */
    private SimpleDialogUtil internetConnDialog;
    /**
     * Request code handed to the settings dialog. onActivityResult compares against it to know the
     * driver is back from settings and the permission check should run again.
     */
    private int PERMISSION_CODE = 3541;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initUI();

    }

    private void initUI() {
        initialize();
        CommonUtil.setVersionCodeAndName(tvVersionName);
        showSplash();
    }

    private void initialize() {
        internetConnDialog = new SimpleDialogUtil(this);
    }

    private void showSplash() {
        // Offline case: the dialog cannot be cancelled, so the driver must press one of its two
        // buttons. Retry dismisses the dialog and runs showSplash again, which checks the
        // connection anew and may show the same dialog again. Cancel finishes the activity and
        // leaves the app on no screen from here.
        if (CommonUtil.isInternetConnected(this)) {
            requestPermission();
        } else {
            internetConnDialog
                    .setTitle(getString(R.string.internet_conn_lost_title))
                    .setRightBtn(true, getString(R.string.retry))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(false)
                    .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                        @Override
                        public void onDialogConnBtnClick(boolean isClickRight, AlertDialog dialog) {
                            if (isClickRight) {
                                internetConnDialog.dismiss();
                                showSplash();
                            } else {
                                finish();
                            }
                        }
                    })
                    .setButtonStyle(true)
                    .show();
        }
    }

    private void requestPermission() {
        Log.d(TAG, "requestPermission:int ");
        // All three permissions are asked for in one request. The listener gets a single report
        // once the driver has answered every prompt.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Only a full grant moves on to splashAction. If even one of the three is refused,
                // the settings dialog is posted to open 100 ms later and carries PERMISSION_CODE,
                // so coming back from it re-enters the check.
                if (report.areAllPermissionsGranted()) {
                    Log.d(TAG, "onPermissionsChecked: areAllPermissionsGranted");
                    splashAction();
                } else {
                    Log.d(TAG, "onPermissionsChecked: isAnyPermissionPermanentlyDenied");
                    new Handler().postDelayed(() -> CommonUtil.showSettingsDialog(SplashActivity.this, true, PERMISSION_CODE), 100);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                Log.d(TAG, "onPermissionRationaleShouldBeShown: ");
                // Calling continuePermissionRequest lets the system prompt go ahead without a
                // custom rationale screen. Without the call, the request would stay pending and
                // onPermissionsChecked would not be reached.
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "<=>" + resultCode);
        // Only the request code is compared and resultCode is ignored. The permissions are
        // therefore asked for again whether or not the driver changed anything in settings.
        if (requestCode == PERMISSION_CODE) {
            requestPermission();
        }
    }

    private void splashAction() {
        Log.d(TAG, "splashAction: isLoggedIn::" + CommonUtil.isLoggedIn() + " dId===" + MyApp.prefUtill.getDriverId());
        // Logged-in drivers go straight to the API call. Others wait 1500 ms on the splash before
        // the login and sign-up screen opens.
        if (CommonUtil.isLoggedIn()) {
            callRunningServiceApi();
        } else {
            new Handler().postDelayed(() -> {
                openLogInAndSignUpScreen();
            }, 1500);
        }
    }

    /**
     * Opens the login and sign-up screen and clears earlier activities.
     */
    private void openLogInAndSignUpScreen() {
        CommonUtil.openActivityWithClearPreviousActivity(this, new LogInAndSignUpBtnActivity());

    }

    /**
     * The stored driver id, access token and driver service id are sent. The callback runs on the
     * main thread, so it can show dialogs and start activities directly.
     */
    private void callRunningServiceApi() {
        Log.d(TAG, "callRunningServiceApi: dId::" + MyApp.prefUtill.getDriverId() + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
        Call<GetRunningServicePojo> call = RetrofitClient.getApiInterface().callGetRunningServiceApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId());
        call.enqueue(new retrofit2.Callback<GetRunningServicePojo>() {
            @Override
            public void onResponse(Call<GetRunningServicePojo> call, Response<GetRunningServicePojo> response) {
                Log.d(TAG, "onResponse: " + response.body());
                // A non-success HTTP code, a null body and a network failure (onFailure) all end
                // the same way. Each shows the API-failure snackbar anchored on the version label,
                // and the driver stays on the splash.
                if (response.isSuccessful()) {
                    GetRunningServicePojo runningServicePojo = response.body();
                    if (runningServicePojo != null) {
                        int status = runningServicePojo.getStatus();
                        String message = runningServicePojo.getMessage();
                        Log.d(TAG, "onResponse: sStatus===" + MyApp.prefUtill.getServiceStatus());
                        // Checks run in a fixed order, and the first match wins. A missing email
                        // or contact number sends the driver to RequiredInformationActivity
                        // whatever the status is. Next, an unverified driver goes back to the
                        // login screen. Only after both checks is the server status read. The
                        // email, number and verified flag come from stored preferences, not from
                        // this response.
                        if (CommonUtil.isNullEmailOrNum(MyApp.prefUtill.getEmail(), MyApp.prefUtill.getContactNum())) {
                            Log.d(TAG, "check:: 'email null");
                            startActivity(new Intent(SplashActivity.this, RequiredInformationActivity.class));
                            finish();
                        } else if (!CommonUtil.isDriverVerified(MyApp.prefUtill.getDriverVerified())) {
                            openLogInAndSignUpScreen();
                        } else {
                            // Server status picks the route. For example, status 1 stores the ride
                            // service category id and then opens the ride screen. Status 0, and
                            // any value not listed here such as 2, both go through
                            // openNextActivity.
                            if (status == 0) { // 0= No running service
                                openNextActivity();
                            } else if (status == 1) {  // 1= Running ride
                                int rideServiceCatId = runningServicePojo.getRideServiceCatId();
                                MyApp.prefUtill.setRunningRideServiceCateId(rideServiceCatId);
                                openRideActivity(runningServicePojo);
                            } else if (status == 3) {   // 3 driver blocked
                                // Blocked driver: the dialog shows the server message, has only an
                                // OK button and cannot be cancelled. OK logs the driver out, and
                                // this activity is not finished here.
                                internetConnDialog
                                        .setTitle(message)
                                        .setRightBtn(true, getString(R.string.ok))
                                        .setLeftBtn(false, "")
                                        .setCancelable(false)
                                        .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                                            @Override
                                            public void onDialogConnBtnClick(boolean isClickRight, AlertDialog dialog) {
                                                if (isClickRight) {
                                                    CommonUtil.logout(SplashActivity.this);
                                                    CommonUtil.showToast(SplashActivity.this, "logging out...");
                                                }
                                            }
                                        })
                                        .setButtonStyle(true)
                                        .show();

                            } else if (status == 4 || status == 5) {  //   4=> invalid user ,  5=> inactive user
                                CommonUtil.logout(SplashActivity.this);
                            } else if (status == 6) { // ==6 not added vehicle
                                CommonUtil.openActivity(SplashActivity.this, new ManageVehicleActivity());
                                finish();
                            } else if (status == 7 || status == 8) { // ==7 not approved and == 8 not verified
                                CommonUtil.openActivity(SplashActivity.this, new DriverPendingActivity());
                                finish();
                            } else {
                                openNextActivity();
                            }
                        }
                    } else {
                        CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
                    }

                } else {
                    CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
                }
            }

            @Override
            public void onFailure(Call<GetRunningServicePojo> call, Throwable t) {
                CommonUtil.snackbarToast(tvVersionName, getString(R.string.api_fail_msg));
            }
        });
    }


    /**
     * Only the ride id is passed, under the key "keyRideId". The ride status is logged but not
     * sent. The splash finishes so back does not return to it.
     */
    private void openRideActivity(GetRunningServicePojo getRunningServicePojo) {
        Log.d(TAG, "openRideActivity: rideStatus========" + getRunningServicePojo.getRideStatus());
        Intent intent = new Intent(this, RideActivity.class);

        intent.putExtra("keyRideId", getRunningServicePojo.getRideId());

        startActivity(intent);
        finish();
    }

    /**
     * Routes on the service status stored in preferences, not on the API status. Values 0 and 3
     * open DriverPendingActivity, 1 opens HomeActivity and 4 opens ManageVehicleActivity. For any
     * other value no screen is opened, but finish() still runs.
     */
    private void openNextActivity() {
        Log.d(TAG, "openNextActivity: ===========");
        Log.d(TAG, "openNextActivity: status===" + MyApp.prefUtill.getServiceStatus());
        switch (MyApp.prefUtill.getServiceStatus()) {
            case 0:
                CommonUtil.openActivity(SplashActivity.this, new DriverPendingActivity());
                break;
            case 1:
                Log.d(TAG, "onResponse: nextActivity");
                CommonUtil.openActivity(SplashActivity.this, new HomeActivity());
                break;
            case 3:
                CommonUtil.openActivity(this, new DriverPendingActivity());
                break;
            case 4:
                Log.d(TAG, "openNextActivity: manage==========");
                CommonUtil.openActivity(this, new ManageVehicleActivity());

                break;
            default:
                break;
        }
        finish();
    }
}
