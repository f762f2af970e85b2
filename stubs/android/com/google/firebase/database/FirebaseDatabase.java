/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (not served here, and it needs Firebase's
 * servers): one in-memory tree of nested maps per process, which DatabaseReference writes change for
 * real. Nothing leaves the process.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The database: the root of the in-memory tree.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree: each node is a map of child keys to nodes or leaf values. */
    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * A reference to the root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
