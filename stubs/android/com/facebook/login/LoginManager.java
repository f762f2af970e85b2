/*
 * Stand-in for the Facebook SDK's LoginManager (the Facebook login service is not used here).
 *
 * A login starts the intent with action "com.facebook.login.LoginManager.LOG_IN" for a result (request
 * code 7001) from the activity; its string-list extra "permissions" names the read permissions asked for. The host answers it with a result intent carrying the account as
 * plain string extras, the same keys as the Google sign-in stand-in:
 *   "email" - the account's e-mail address (required: RESULT_OK without it is a login error),
 *   "name"  - the account's name,
 *   "id"    - the account's id (the e-mail address when absent).
 * RESULT_CANCELED is a cancelled login. The activity hands the result to its CallbackManager, which
 * calls the FacebookCallback registered here: onSuccess with an AccessToken for that account,
 * onCancel, or onError.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Starts Facebook logins, turns their results into callbacks, and logs out.
 */
public final class LoginManager {
    static final String ACTION_LOG_IN = "com.facebook.login.LoginManager.LOG_IN";
    static final String EXTRA_PERMISSIONS = "permissions";
    static final int REQUEST_CODE_LOG_IN = 7001;
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ID = "id";

    private static LoginManager instance;

    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Forgets the token of the last login.
     */
    public void logOut() {
        currentAccessToken = null;
    }

    /**
     * Starts the login intent for a result from the activity, asking for these read permissions.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOG_IN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE_LOG_IN);
    }

    /**
     * Makes the callback manager pass login results to this callback.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE_LOG_IN,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        onLoginResult(resultCode, data, callback);
                    }
                });
    }

    /**
     * A cancelled result cancels; a result with an account succeeds with a new token for it; any
     * other result is an error.
     */
    private void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(email)) {
            callback.onError(new FacebookException("The login result carries no account"));
            return;
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (TextUtils.isEmpty(id)) {
            id = email;
        }
        currentAccessToken = new AccessToken(UUID.randomUUID().toString(), id,
                data.getStringExtra(EXTRA_NAME), email);
        callback.onSuccess(new LoginResult(currentAccessToken));
    }
}
