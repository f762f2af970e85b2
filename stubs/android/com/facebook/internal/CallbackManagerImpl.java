/*
 * Stand-in for the Facebook SDK's callback manager implementation (the Facebook login service is not
 * used here): keeps one callback per request code.
 */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The CallbackManager made by CallbackManager.Factory.
 */
public final class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /**
     * Handles the activity result of one request code.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Registers the handler of a request code's results, replacing any earlier one.
     */
    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
