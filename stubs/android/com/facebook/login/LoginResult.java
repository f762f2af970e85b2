/*
 * Stand-in for the Facebook SDK's LoginResult (the Facebook login service is not used here): what a
 * successful login gives.
 */
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The outcome of a successful login: its access token.
 */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
