/*
 * Runs a two-step password reset through two dialogs, both built in the constructor. The first
 * dialog sends the picker's country code joined to the typed number to the reset-request API. On a
 * successful status it stores the returned driver id in userId, closes itself and opens the second
 * dialog. The second dialog collects the OTP and the new password twice, checks them locally, then
 * sends userId, the OTP and the new password to the change-password API. On success the returned
 * profile is written into MyApp.prefUtill and HomeActivity is opened with earlier activities
 * cleared.
 */
package com.evravio.driver.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.pojo.forgotChangePass.ForgotChangePassPojo;
import com.evravio.driver.pojo.forgotPassReq.ForgotPassReqPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity and both dialogs for as long as the caller keeps this instance; after
 * construction, showReqForgotPassDialog is the only public entry point.
 */
public class NewForgotPasswordUtil {
    private static final String TAG = "===forgotPass";

    private Activity activity;
    private RelativeLayout rlProgressbarFull;
    private ProgressBar progressForgotPass, progressBarChangePass;
    TextInputEditText edtEnterNum;
    ConstraintLayout clMain;
    private View reqPasswordView;
    private View reqChangePwdView;
    private AlertDialog dialogChangePass;

    /**
     * Values copied from the three change-password fields on each positive click, so
     * isDoneAllFields and callForgotChangePass see the same values.
     */
    private String otp, newPass, confPass;
    private AlertDialog dialogReq;

    TextInputEditText tiedtEditChangePassOtp, tiedtEditChangePassNew, tiedtEditChangePassConfirm;
    CountryCodePicker ccp;

    /**
     * Driver id returned by a successful reset request; it stays 0 until then. The change dialog
     * is only opened from that success path, so the value is set before callForgotChangePass sends
     * it.
     */
    private int userId;

    /**
     * Both dialogs are created here, so callForgotPassReqApi can show dialogChangePass and either
     * cancel button can touch the other dialog's views without null checks.
     */
    public NewForgotPasswordUtil(Activity activity, RelativeLayout loadingPanel) {
        this.activity = activity;
        this.rlProgressbarFull = loadingPanel;

        createReqForgotPass();
        createForgotChangePass();
    }

    /**
     * Inflates the request layout with a null parent, binds its views and wires both buttons. The
     * listeners refer to dialogReq before it is assigned below, which works because they run only
     * on a click after construction.
     */
    private void createReqForgotPass() {
        AlertDialog.Builder alertDialogForgotPass = new AlertDialog.Builder(activity);
        reqPasswordView = LayoutInflater.from(activity).inflate(R.layout.new_dialog_req_forgot_password, null);

        edtEnterNum = reqPasswordView.findViewById(R.id.edt_enter_num_FP);
        clMain = reqPasswordView.findViewById(R.id.cl_main_FP);
        ccp = reqPasswordView.findViewById(R.id.ccp_forgot);
        progressForgotPass = reqPasswordView.findViewById(R.id.progress_forgotPass);
        progressForgotPass.setVisibility(View.GONE);
        edtEnterNum.setText("");

        reqPasswordView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            // Validation is left to CommonUtil.checkNumberValidate on the number field; if it
            // fails, nothing is sent and the dialog stays open.
            if (CommonUtil.checkNumberValidate(edtEnterNum)) {
                CommonUtil.hideKeyboard(activity);
                callForgotPassReqApi();
            }
        });

        // Cancel hides the spinner and clears the number so the next show starts empty.
        reqPasswordView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> {
            progressForgotPass.setVisibility(View.GONE);
            edtEnterNum.setText("");
            dialogReq.dismiss();
        });

        alertDialogForgotPass.setView(reqPasswordView);
        dialogReq = alertDialogForgotPass.create();
        dialogReq.setTitle(activity.getString(R.string.forgot_pass));
    }

    /**
     * Shows the same dialog instance that was built once, so its view and any text still in it are
     * reused.
     */
    public void showReqForgotPassDialog() {
        dialogReq.show();
    }

    /**
     * When there is no connection, only a snackbar is shown on the dialog's main layout and no
     * request is sent.
     */
    private void callForgotPassReqApi() {
        if (CommonUtil.isInternetConnected(activity)) {
            // Turns the spinner on with an empty message; every callback path below turns it off
            // again.
            dialogForgotPwdSnackBar(true, reqPasswordView, "");

            // The full number is the picker's code with its plus sign followed by the typed
            // digits, e.g. "+91" and "9876543210" give "+919876543210".
            Call<ForgotPassReqPojo> forgotPassReqCall = RetrofitClient.getApiInterface().callForgotPassReqApi(ccp.getSelectedCountryCodeWithPlus() + edtEnterNum.getText().toString());
            forgotPassReqCall.enqueue(new Callback<ForgotPassReqPojo>() {
                @Override
                public void onResponse(@NonNull Call<ForgotPassReqPojo> call, @NonNull Response<ForgotPassReqPojo> response) {
                    if (response.isSuccessful()) {
                        ForgotPassReqPojo forgotPassPojo = response.body();
                        if (forgotPassPojo != null) {
                            // The message text is resolved from messageCode, then isApiStatus
                            // decides from status whether the request succeeded.
                            String msg = CommonUtil.getApiMsg(activity, forgotPassPojo.getMessageCode());

                            if (CommonUtil.isApiStatus(activity, forgotPassPojo.getStatus(), msg, true)) {
                                Log.d(TAG, "onResponse: userId::" + msg);
                                // Saved before the dialogs are switched so callForgotChangePass
                                // can send it.
                                userId = forgotPassPojo.getDriverId();
                                dialogForgotPwdSnackBar(false, reqPasswordView, "");
                                edtEnterNum.setText("");
                                // The request dialog is cleared and dismissed before the change
                                // dialog is shown, so only one dialog is on screen.
                                dialogReq.dismiss();
                                dialogChangePass.show();
                            } else {
                                dialogForgotPwdSnackBar(false, reqPasswordView, msg);
                            }
                        } else {
                            // A successful HTTP response with an empty body is treated the same as
                            // a failed one: generic failure message.
                            dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                        }
                    } else {
                        dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ForgotPassReqPojo> call, @NonNull Throwable t) {
                    // Network or conversion failure: the spinner goes off and the generic failure
                    // message is shown; the dialog stays open so the user can try again.
                    Log.d(TAG, "onFailure: reqApi===" + t.getMessage());
                    dialogForgotPwdSnackBar(false, reqPasswordView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(clMain, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * With isShow true, this only shows the spinner and ignores msg. With false, it hides the
     * spinner and shows msg as a snackbar on rootView unless msg is null or empty, so callers pass
     * "" to hide the spinner silently.
     */
    private void dialogForgotPwdSnackBar(boolean isShow, View rootView, String msg) {
        if (isShow) {
            progressForgotPass.setVisibility(View.VISIBLE);
        } else {
            progressForgotPass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg))
                CommonUtil.snackbarToast(rootView, msg);
        }
    }

    /**
     * Same contract as dialogForgotPwdSnackBar, but for the change-password progress bar.
     */
    private void dialogForgotChangePwdSnackBar(boolean isProgressVisible, View rootView, String msg) {
        if (isProgressVisible) {
            progressBarChangePass.setVisibility(View.VISIBLE);
        } else {
            progressBarChangePass.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg))
                CommonUtil.snackbarToast(rootView, msg);
        }
    }

    /**
     * Builds the change dialog the same way as the request dialog: a layout inflated with a null
     * parent, two button listeners, then create and set the title.
     */
    private void createForgotChangePass() {
        AlertDialog.Builder alertDialogChangePass = new AlertDialog.Builder(activity);
        reqChangePwdView = LayoutInflater.from(activity).inflate(R.layout.new_dialog_change_password, null);

        tiedtEditChangePassOtp = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_otp);
        tiedtEditChangePassNew = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_new);
        tiedtEditChangePassConfirm = reqChangePwdView.findViewById(R.id.tiedt_editChangePass_confirm);
        progressBarChangePass = reqChangePwdView.findViewById(R.id.progress_changePass);

        // Reads all three fields before validating, so the API call uses exactly the values that
        // passed the checks.
        reqChangePwdView.findViewById(R.id.tv_simple_dialog_positive).setOnClickListener(v -> {
            otp = tiedtEditChangePassOtp.getText().toString();
            newPass = tiedtEditChangePassNew.getText().toString();
            confPass = tiedtEditChangePassConfirm.getText().toString();
            if (isDoneAllFields()) {
                callForgotChangePass();
            }
        });

        // Cancel dismisses only the change dialog and resets the request dialog's spinner and
        // number field.
        reqChangePwdView.findViewById(R.id.tv_simple_dialog_negative).setOnClickListener(v -> {
            progressForgotPass.setVisibility(View.GONE);
            edtEnterNum.setText("");
            dialogChangePass.dismiss();
        });

        alertDialogChangePass.setView(reqChangePwdView);
        dialogChangePass = alertDialogChangePass.create();
        dialogChangePass.setTitle(activity.getString(R.string.set_new_pass));
    }

    /**
     * Sends userId, otp, newPass and a fixed 1 as the fourth argument. When offline, it shows a
     * toast instead of a snackbar.
     */
    private void callForgotChangePass() {
        if (CommonUtil.isInternetConnected(activity)) {
            dialogForgotChangePwdSnackBar(true, reqChangePwdView, "");
            Log.d(TAG, "callForgotChangePass: uId::" + userId);
            Call<ForgotChangePassPojo> forgotChangePassCall = RetrofitClient.getApiInterface().callForgotChangePass(userId, otp, newPass, 1);
            forgotChangePassCall.enqueue(new Callback<ForgotChangePassPojo>() {
                @Override
                public void onResponse(@NonNull Call<ForgotChangePassPojo> call, @NonNull Response<ForgotChangePassPojo> response) {
                    Log.d(TAG, "onResponse: ===" + response.body());
                    if (response.isSuccessful()) {
                        ForgotChangePassPojo forgotChangePassPojo = response.body();
                        if (forgotChangePassPojo != null) {
                            String msg = CommonUtil.getApiMsg(activity, forgotChangePassPojo.getMessageCode());

                            if (CommonUtil.isApiStatus(activity, forgotChangePassPojo.getStatus(), msg, true)) {
                                Log.d(TAG, "onResponse: fName::" + forgotChangePassPojo.getName());
                                // The session is stored before navigating, so the next screen can
                                // read it from preferences.
                                storeDataInPref(forgotChangePassPojo);
                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, "");
                                CommonUtil.openActivityWithClearPreviousActivity(activity, new HomeActivity());
                            } else {
                                dialogForgotChangePwdSnackBar(false, reqChangePwdView, msg);
                            }
                        } else {
                            dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                        }
                    } else {
                        dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ForgotChangePassPojo> call, @NonNull Throwable t) {
                    Log.d(TAG, "onFailure: forgotChangePass::" + t.getMessage());
                    dialogForgotChangePwdSnackBar(false, reqChangePwdView, activity.getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.showToast(activity, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Copies each profile field of the response into shared preferences, and each setter commits
     * on its own. The driver id written here is the value SharedPrefUtill.isDriverLogin compares
     * against 0.
     */
    private void storeDataInPref(ForgotChangePassPojo forgotChangePassPojo) {
        MyApp.prefUtill.setDriverId(forgotChangePassPojo.getDriverId());
        MyApp.prefUtill.setAccessToken(forgotChangePassPojo.getAccessToken());
        Log.d(TAG, "setDataInPref: dSerStatus===" + forgotChangePassPojo.getDriverServiceId());
        MyApp.prefUtill.setDriverServiceId(forgotChangePassPojo.getDriverServiceId());
        MyApp.prefUtill.setServiceStatus(forgotChangePassPojo.getServiceStatus());
        MyApp.prefUtill.setName(forgotChangePassPojo.getName());
        MyApp.prefUtill.setEmail(forgotChangePassPojo.getEmail());
        MyApp.prefUtill.setLoginType(forgotChangePassPojo.getLoginType());
        MyApp.prefUtill.setProfileImg(forgotChangePassPojo.getProfileImage());
        MyApp.prefUtill.setGender(forgotChangePassPojo.getGender());
        MyApp.prefUtill.setContactNum(forgotChangePassPojo.getContactNumber());
        MyApp.prefUtill.setDriverCurrentStatus(forgotChangePassPojo.getDriverCurrentStatus());
        MyApp.prefUtill.setDriverService(forgotChangePassPojo.getDriverService());
        MyApp.prefUtill.setVehicleTypeIcon(forgotChangePassPojo.getVehicleTypeIcon());
        MyApp.prefUtill.setVehicleTypeName(forgotChangePassPojo.getVehicleTypeName());
        MyApp.prefUtill.setSelectedServiceCateId(forgotChangePassPojo.getServiceCategoryId());
        MyApp.prefUtill.setDriverVerified(forgotChangePassPojo.getDriverVerified());
    }

    /**
     * Checks the OTP, then the new password, then the confirmation, then whether the two passwords
     * match, and stops at the first failure. An empty field gets an inline error on its input; a
     * mismatch gets a snackbar. Example: otp "1234", new "abc", confirm "abd" passes the three
     * empty checks and fails on the match.
     */
    private boolean isDoneAllFields() {
        if (TextUtils.isEmpty(otp)) {
            tiedtEditChangePassOtp.setError(activity.getString(R.string.enter_old_pass));
            return false;
        } else if (TextUtils.isEmpty(newPass)) {
            tiedtEditChangePassNew.setError(activity.getString(R.string.enter_new_pass));
            return false;
        } else if (TextUtils.isEmpty(confPass)) {
            tiedtEditChangePassConfirm.setError(activity.getString(R.string.enter_conf_pass));
            return false;
        } else if (!newPass.equals(confPass)) {
            dialogForgotChangePwdSnackBar(false, progressBarChangePass, activity.getString(R.string.pass_not_match));
            return false;
        }
        return true;
    }

    /**
     * Toggles the full-screen loading panel passed to the constructor; hiding it with a non-empty
     * msg also shows msg as a toast.
     */
    private void loadingVisibility(boolean isShowLoading, String msg) {
        if (isShowLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                CommonUtil.showToast(activity, msg);
            }
        }
    }
}
