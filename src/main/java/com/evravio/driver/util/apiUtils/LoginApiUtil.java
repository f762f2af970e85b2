/*
 * Signs a driver in to the app's server from one of three sources (a Google account, a Facebook
 * profile JSON object, or a typed email and password) and then routes to the next screen. The
 * chosen constructor records the source and its data, and callLoginApi turns that data into email,
 * pass, name and loginId, adds a push token, shows the full-screen progress layout and sends the
 * Retrofit request asynchronously. On an accepted response the driver's details are written into
 * MyApp.prefUtill before any screen opens. The driver then goes to required-information entry, OTP
 * verification, or a screen chosen by service status.
 */
package com.evravio.driver.util.apiUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.activity.DriverPendingActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.OTPActivity;
import com.evravio.driver.activity.RequiredInformationActivity;
import com.evravio.driver.pojo.login.LoginPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginApiUtil {
    private static final String TAG = "===loginApi";
    private Activity activity;
    private GoogleSignInAccount googleAccount;
    private JSONObject fbJsonObject;
    private RelativeLayout rlProgressBarFull;

    /**
     * loginType is only ever "google", "email" or "facebook", fixed by the constructor, and
     * callLoginApi switches on it to decide where the request fields come from.
     */
    private String loginType, email, pass, loginId;
    private String name,profileImg="";

    /**
     * Google source: email, display name and id are read from the account later, inside
     * callLoginApi, not here.
     */
    public LoginApiUtil(Activity activity, GoogleSignInAccount account, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.googleAccount = account;
        this.rlProgressBarFull = rlProgressBarFull;
        this.loginType = "google";
    }

    /**
     * Email source: email and pass are sent exactly as given, while name and loginId stay null.
     */
    public LoginApiUtil(Activity activity, String email, String pass, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.email = email;
        this.pass = pass;
        this.rlProgressBarFull = rlProgressBarFull;
        this.loginType = "email";
    }

    /**
     * Facebook source: fbObj is read for the "email", "name" and "id" keys, the same fields
     * FacebookAuthUtill asks the Graph API for.
     */
    public LoginApiUtil(Activity activity, JSONObject fbObj, RelativeLayout rlProgressBarFull) {
        this.activity = activity;
        this.fbJsonObject = fbObj;
        this.rlProgressBarFull = rlProgressBarFull;
        this.loginType = "facebook";
    }

    /**
     * Must be called once after construction; it fills the request fields, starts the call and
     * returns at once, with navigation happening later in the callback.
     */
    public void callLoginApi() {
        switch (loginType) {
            case "google":
                email = googleAccount.getEmail();
                // Social logins send an empty password, so the server tells them apart by
                // loginType and loginId.
                pass = "";
                name = googleAccount.getDisplayName();
                loginId = googleAccount.getId();
                break;
            case "facebook":
                // Each key is read in its own try block, so a profile without "email" still gets
                // its name and id filled; the missing field stays null.
                try {
                    email = fbJsonObject.getString("email");
                    pass = "";

                    Log.d(TAG, "callLoginApi: name===" + name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    name = fbJsonObject.getString("name");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    loginId = fbJsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "email":

                break;
        }

        // The token saved in preferences is preferred; only when it is empty is Firebase asked for
        // the current token.
        String firebaseDeviceToken = MyApp.prefUtill.getFirebaseDeviceToken();
        if (firebaseDeviceToken.isEmpty()) {
            firebaseDeviceToken = FirebaseInstanceId.getInstance().getToken();
        }

        Log.d(TAG, "callLoginApi: type::" + loginType + " token::" + firebaseDeviceToken + " email::" + email + " name::" + name + " id::" + loginId + " img::" + profileImg);

        // Language, country and currency come from preferences, so they must be set before login
        // for the server to receive them.
        Call<LoginPojo> callLogin = RetrofitClient.getApiInterface().callLoginApi(
                loginType, firebaseDeviceToken, email, pass, name, loginId, 1,
                MyApp.prefUtill.getLanguageCode(), MyApp.prefUtill.getCountryCode(), MyApp.prefUtill.getSelectedCurrency());
        // The progress layout is shown before enqueue and hidden again in the callbacks.
        loadingVisibility(true);
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers these
        // callbacks on the main thread, so views and activities can be touched here.
        callLogin.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> res) {

                Log.d(TAG, "onResponse: ====" + res.body());
                if (res.isSuccessful()) {
                    LoginPojo loginPojo = res.body();
                    if (loginPojo != null) {
                        String apiMsg = CommonUtil.getApiMsg(activity, loginPojo.getMessageCode());
                        // CommonUtil.isApiStatus decides from the server's status code whether the
                        // login is accepted; apiMsg is shown as a toast when it is not.
                        if (CommonUtil.isApiStatus(activity, loginPojo.getStatus(), apiMsg, false)) {

                            int driverVerified = loginPojo.getDriverVerified();
                            MyApp.prefUtill.setDriverId(loginPojo.getDriverId());
                            MyApp.prefUtill.setAccessToken(loginPojo.getAccessToken());

                            setDataInPref(loginPojo);

                            Log.d(TAG, "onResponse: email===" + loginPojo.getEmail() + " num::" + loginPojo.getContactNumber() + "driverId::" + loginPojo.getDriverId());
                            // Routing order: missing contact details are checked first, then
                            // verification, then service status. For example, a verified driver
                            // with email and number present reaches openNextActivity.
                            if (CommonUtil.isNullEmailOrNum(loginPojo.getEmail(), loginPojo.getContactNumber())) {   //if email null and contact number null
                                openSocialReqFieldActivity(loginPojo);
                            } else {
                                Log.d(TAG, "onResponse: isDriverVeri======" + loginPojo.getDriverVerified());
                                if (!CommonUtil.isDriverVerified(driverVerified)) {  //driver not verified yet
                                    // The OTP screen receives only the driver id under
                                    // "keyDriverId", and the login screen stays on the back stack.
                                    Intent intent = new Intent(activity, OTPActivity.class);
                                    intent.putExtra("keyDriverId", loginPojo.getDriverId()); //direct otp activity screen
                                    activity.startActivity(intent);

                                } else {  //if already socialreqfield fill then open next screen according to driver service status
                                    openNextActivity(loginPojo.getServiceStatus());
                                }
                            }
                            // Hidden after the next screen is started, so the layout covers the
                            // login screen until navigation begins.
                            loadingVisibility(false);
                        } else {
                            loadingVisibility(false);
                            CommonUtil.showToast(activity, apiMsg);
                        }
                    }
                } else {
                    // A non-2xx HTTP reply shows the HTTP reason phrase rather than a server
                    // message.
                    loadingVisibility(false);
                    CommonUtil.showToast(activity, res.message());
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: ===" + t.getMessage());
                loadingVisibility(false);
                CommonUtil.showToast(activity, activity.getString(R.string.api_fail_msg));
            }
        });
    }

    /**
     * The whole LoginPojo travels as an Intent extra, so it must stay Parcelable or Serializable
     * for putExtra to accept it.
     */
    private void openSocialReqFieldActivity(LoginPojo loginPojo) {
        Intent intent = new Intent(activity, RequiredInformationActivity.class);
        intent.putExtra("keyLoginResPojo", loginPojo);
        activity.startActivity(intent);
    }

    /**
     * Maps the server's service status to a screen with the back stack cleared. For example, 0
     * opens the pending screen, 1 and 3 open HomeActivity, 2 logs out and 4 opens vehicle
     * management. Any other value leaves the driver on the current screen.
     */
    private void openNextActivity(int serviceStatus) {
        switch (serviceStatus) {
            case 0:  //Go to pending Activity
                CommonUtil.openActivityWithClearPreviousActivity(activity, new DriverPendingActivity());
                break;
            case 1:  //Go to ping rider screen
                CommonUtil.openActivityWithClearPreviousActivity(activity, new HomeActivity());
                break;
            case 2: //Logout
                CommonUtil.logout(activity);
                break;
            case 3:
                CommonUtil.openActivityWithClearPreviousActivity(activity, new HomeActivity());
                break;
            case 4://Go to manage vehicle activity
                CommonUtil.openActivityWithClearPreviousActivity(activity, new ManageVehicleActivity());
                break;
            default: //Do nothing
                break;

        }

    }

    /**
     * GONE rather than INVISIBLE removes the layout from the layout pass so it takes no space when
     * hidden.
     */
    public void loadingVisibility(boolean isVisible) {
        if (isVisible) {
            rlProgressBarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressBarFull.setVisibility(View.GONE);
        }
    }

    /**
     * Later screens read these driver fields from MyApp.prefUtill, so this must run before any
     * navigation in onResponse.
     */
    private void setDataInPref(LoginPojo loginPojo) {

        MyApp.prefUtill.setDriverId(loginPojo.getDriverId());
        MyApp.prefUtill.setAccessToken(loginPojo.getAccessToken());

        Log.d(TAG, "setDataInPref: dSerStatus===" + loginPojo.getDriverServiceId());
        MyApp.prefUtill.setDriverServiceId(loginPojo.getDriverServiceId());
        MyApp.prefUtill.setServiceStatus(loginPojo.getServiceStatus());
        MyApp.prefUtill.setName(loginPojo.getName());
        MyApp.prefUtill.setEmail(loginPojo.getEmail());
        MyApp.prefUtill.setLoginType(loginPojo.getLoginType());
        MyApp.prefUtill.setProfileImg(loginPojo.getProfileImage());
        MyApp.prefUtill.setGender(loginPojo.getGender());
        MyApp.prefUtill.setContactNum(loginPojo.getContactNumber());
        MyApp.prefUtill.setDriverCurrentStatus(loginPojo.getDriverCurrentStatus());

        MyApp.prefUtill.setDriverService(loginPojo.getDriverService());
        MyApp.prefUtill.setVehicleTypeIcon(loginPojo.getVehicleTypeIcon());
        MyApp.prefUtill.setVehicleTypeName(loginPojo.getVehicleTypeName());
        MyApp.prefUtill.setSelectedServiceCateId(loginPojo.getServiceCategoryId());
        MyApp.prefUtill.setDriverVerified(loginPojo.getDriverVerified());
    }

}
