/*
 * Stand-in for the Facebook SDK's FacebookException (the Facebook login service is not used here):
 * the error a failed login reports.
 */
package com.facebook;

/**
 * A failed Facebook call.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
