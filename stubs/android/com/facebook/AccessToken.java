/*
 * Stand-in for the Facebook SDK's AccessToken (the Facebook login service is not used here): the
 * token of a login, which stands for the account the host signed in with; the `me` request of
 * GraphRequest answers with that account.
 */
package com.facebook;

/**
 * The token of one login and the account it stands for.
 */
public final class AccessToken {
    private final String token;
    private final String userId;
    final String name;
    final String email;

    /**
     * A token for the account with this id, name and e-mail address.
     */
    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }
}
