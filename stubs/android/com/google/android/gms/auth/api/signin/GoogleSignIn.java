/*
 * Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth, a sign-in service that
 * needs Google Play services, is not used here). The real GoogleSignInOptions and GoogleSignInAccount
 * of play-services-base are used as they are.
 *
 * The sign-in intent (GoogleSignInClient.getSignInIntent(), action
 * "com.google.android.gms.auth.api.signin.GoogleSignIn.SIGN_IN") is answered by the host with a result
 * intent carrying the chosen account as plain string extras:
 *   "email" - the account's e-mail address (required: without it there is no account),
 *   "name"  - the account's display name,
 *   "id"    - the account's id (the e-mail address when absent).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

/**
 * Makes sign-in clients and reads the account out of a sign-in result.
 */
public final class GoogleSignIn {
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ID = "id";

    private GoogleSignIn() {
    }

    /**
     * A sign-in client with the given options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The account carried by the sign-in result intent, or an ApiException (CANCELED) when the
     * intent carries none (the user backed out).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (TextUtils.isEmpty(email)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (TextUtils.isEmpty(id)) {
            id = email;
        }
        String name = data.getStringExtra(EXTRA_NAME);
        // play-services-base's own factory of an account: id, id token, e-mail, display name,
        // given name, family name, photo, expiry (seconds), obfuscated id, granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, name, null, null,
                null, Long.MAX_VALUE / 1000, id, new HashSet<>());
        return Tasks.forResult(account);
    }
}
