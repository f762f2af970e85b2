/*
 * Stand-in for the Facebook SDK's FacebookCallback (the Facebook login service is not used here): how
 * a login ends.
 */
package com.facebook;

/**
 * Told whether a login succeeded, was cancelled or failed.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
