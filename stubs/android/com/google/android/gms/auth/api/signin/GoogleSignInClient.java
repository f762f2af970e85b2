/*
 * Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth, a sign-in service that needs
 * Google Play services, is not used here). Its sign-in intent goes to the host, which answers with a
 * result intent carrying the chosen account as extras; see GoogleSignIn for the keys.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Starts a Google sign-in and signs out.
 */
public class GoogleSignInClient {
    /** The action of the sign-in intent that the host answers. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.GoogleSignIn.SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * The intent to start for a result; the host answers it with the signed-in account.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Signs out. No account is kept between sign-ins here, so this completes at once.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
