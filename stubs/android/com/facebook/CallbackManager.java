/*
 * Stand-in for the Facebook SDK's CallbackManager (the Facebook login service is not used here): the
 * activity hands it its activity results, and it passes the login result to the callback that was
 * registered for it.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Routes activity results to the Facebook callbacks waiting for them.
 */
public interface CallbackManager {

    /**
     * Hands an activity result over; true when a registered callback took it.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes CallbackManagers.
     */
    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
