/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid needs Firebase's servers and a project key):
 * gives a token for this install, made once at random and kept for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * This install's identity for push delivery.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The token of this install.
     */
    public String getToken() {
        return token;
    }
}
