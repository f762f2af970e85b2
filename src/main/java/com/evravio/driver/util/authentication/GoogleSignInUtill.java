/*
 * Runs Google Sign-In with email access and passes the chosen account to LoginApiUtil for the
 * server login. googleSignInClick builds a client, signs out any previous Google account and
 * starts the sign-in activity with GOOGLE_SIGNIN_RESULT. The hosting activity must forward the
 * matching result to onActivityResult, which extracts the account and starts LoginApiUtil, or
 * shows a retry snackbar on failure. The activity sits in a static field set by either
 * constructor, so the most recently built instance decides which activity later results use.
 */
package com.evravio.driver.util.authentication;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evravio.driver.R;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.apiUtils.LoginApiUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSignInUtill {
    private static final String TAG = "===google";
    /**
     * onActivityResult does not check the request code, so callers must compare against this value
     * before forwarding.
     */
    public static final int GOOGLE_SIGNIN_RESULT = 1001;
    private static Activity activity;
    private RelativeLayout rlProgressBar;
    private GoogleSignInClient mGoogleSignInClient;


    public GoogleSignInUtill(Activity activity, RelativeLayout rlProgressBar) {
        this.rlProgressBar = rlProgressBar;
        GoogleSignInUtill.activity = activity;
    }

    /**
     * Leaves rlProgressBar null, so an instance built this way gives LoginApiUtil and the snackbar
     * no layout.
     */
    public GoogleSignInUtill(Activity activity) {
        GoogleSignInUtill.activity = activity;
    }

    /**
     * Builds a new client on each call; DEFAULT_SIGN_IN plus requestEmail supplies the id, display
     * name and email that LoginApiUtil sends.
     */
    private static GoogleSignInClient getGoogleSignInClient(Activity activity) {
        Log.d(TAG, "googleSignInSetup: ");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        return GoogleSignIn.getClient(activity, gso);
    }

    public void googleSignInClick(Activity activity) {
        Log.d(TAG, "googleSignInClick: ");
        Intent signInIntent = getGoogleSignInClient(activity).getSignInIntent();
        // The sign-in intent is built before the sign-out starts. Signing out makes the account
        // picker appear instead of silently reusing the last account.
        googleSignOut(activity);
        activity.startActivityForResult(signInIntent, GOOGLE_SIGNIN_RESULT);
    }

    /**
     * requestCode and resultCode are ignored; a cancelled sign-in reaches handleSignInResult as an
     * ApiException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: ");
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleSignInResult(task);
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which jumps
            // straight to the catch block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, log in at the server.
            Log.d(TAG, "handleSignInResult: email===" + account.getEmail() + " name===" + account.getDisplayName());
            if (account != null) {
                Log.d(TAG, "handleSignInResult: if");
                LoginApiUtil loginApiUtil=new LoginApiUtil(activity,account,rlProgressBar);
                loginApiUtil.callLoginApi();
            } else {
                Log.d(TAG, "handleSignInResult: else");
                CommonUtil.snackbarToast(rlProgressBar,activity.getString(R.string.try_again));
            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.d(TAG, "signInResult:failed code=" + e.getStatusCode() + " e===" + e);
            CommonUtil.snackbarToast(rlProgressBar, activity.getString(R.string.try_again));
        }
    }

    /**
     * Static and fire-and-forget: the sign-out result is only logged, and callers do not wait for
     * it.
     */
    public static void googleSignOut(Activity activity) {
        getGoogleSignInClient(activity).signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Log.d(TAG, "onComplete: "+task.toString());
            }
        });
    }

}
