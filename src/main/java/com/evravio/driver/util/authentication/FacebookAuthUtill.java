/*
 * Runs the Facebook login flow and hands the fetched profile to LoginApiUtil. facebookAuthSetup
 * creates the shared callbackManager, clears any old Facebook session, starts a login asking for
 * email and registers the result callback. The hosting activity must pass its onActivityResult
 * calls to this class so callbackManager can deliver the login result. On success a Graph "me"
 * request for id, name and email runs asynchronously, and a non-null profile starts the server
 * login through LoginApiUtil.
 */
package com.evravio.driver.util.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.apiUtils.LoginApiUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAuthUtill {
    private static final String TAG = "===fbUtill";
    /**
     * Static, so every instance shares it; each facebookAuthSetup call replaces it with a new
     * manager.
     */
    public static CallbackManager callbackManager;
    LoginButton loginButton;
    private Activity activity;
    private RelativeLayout rlProgressBarFull;

    public FacebookAuthUtill(Activity activity, LoginButton fbLoginBtn, RelativeLayout rlProgressBar) {
        this.rlProgressBarFull = rlProgressBar;
        this.activity = activity;
        this.loginButton = fbLoginBtn;
    }

    public void facebookAuthSetup() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager != null) {
            // Logging out first stops a cached Facebook session from being reused, so the login
            // prompt is shown again.
            loginManager.logOut();
            loginManager.logInWithReadPermissions(activity, Arrays.asList("email"));
            loginButton.setReadPermissions(Arrays.asList("email"));
            // The callback goes through callbackManager, which only receives results that reach
            // onActivityResult below.
            loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    getFacebookUserData(loginResult.getAccessToken(), activity);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onCancel: ");
                }

                @Override
                public void onError(FacebookException error) {
                    Log.d(TAG, "onError: " + error.getMessage());
                }
            });
        }
    }

    /**
     * Must run after facebookAuthSetup, because before that callbackManager is null and this call
     * throws NullPointerException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: code::" + requestCode);
    }

    /**
     * The activity parameter shadows the field of the same name; both refer to the caller's
     * screen.
     */
    private void getFacebookUserData(AccessToken accessToken, Activity activity) {
        //creating the request object
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                        //getting the user details

                        if (jsonObject != null) {
                            try {
                                Log.d(TAG, "onCompleted: name:::" + jsonObject.getString("name"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            LoginApiUtil loginApiUtil = new LoginApiUtil(activity, jsonObject, rlProgressBarFull);
                            loginApiUtil.callLoginApi();
                        } else {
                            // A null profile from the Graph call shows a retry message instead of
                            // starting the server login.
                            CommonUtil.snackbarToast(rlProgressBarFull, activity.getString(R.string.try_again));
                        }

                    }
                });
        //creating the parameters
        Bundle parameters = new Bundle();
        // Limits the Graph reply to the keys LoginApiUtil reads; dropping "email" would leave the
        // login email null.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
        Log.d(TAG, "getFacebookData: ");
    }

    /**
     * Static so logout code can end the Facebook session without building this helper.
     */
    public static void fbLogout() {
        LoginManager.getInstance().logOut();
    }

}
