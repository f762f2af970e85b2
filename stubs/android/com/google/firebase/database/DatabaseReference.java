/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path in the
 * in-memory tree of FirebaseDatabase; updateChildren and removeValue change that tree for real.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One location (a path of keys) in the database tree.
 */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The reference to a child location; a path with "/" goes down several levels.
     */
    public DatabaseReference child(String pathString) {
        String[] more = splitPath(pathString);
        String[] childPath = Arrays.copyOf(path, path.length + more.length);
        System.arraycopy(more, 0, childPath, path.length, more.length);
        return new DatabaseReference(database, childPath);
    }

    /**
     * Writes each value at its key (or relative path) under this location, leaving other children
     * as they are; a null value removes its child.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                String[] target = child(entry.getKey()).path;
                if (entry.getValue() == null) {
                    remove(target);
                } else {
                    put(target, entry.getValue());
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Removes this location and everything under it.
     */
    public Task<Void> removeValue() {
        synchronized (database) {
            remove(path);
        }
        return Tasks.forResult(null);
    }

    /**
     * The value at this location: a leaf value, a map of its children, or null when there is
     * nothing (what the host reads).
     */
    public Object readValue() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
            return node;
        }
    }

    private static String[] splitPath(String pathString) {
        return Arrays.stream(pathString.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    /**
     * Sets the value at target, making the maps on the way (a leaf on the way is replaced).
     */
    @SuppressWarnings("unchecked")
    private void put(String[] target, Object value) {
        if (target.length == 0) {
            database.root.clear();
            if (value instanceof Map) {
                database.root.putAll((Map<String, Object>) value);
            }
            return;
        }
        Map<String, Object> node = database.root;
        for (int i = 0; i < target.length - 1; i++) {
            Object next = node.get(target[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(target[i], next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(target[target.length - 1], value);
    }

    /**
     * Removes the value at target, and the maps on the way that it leaves empty.
     */
    @SuppressWarnings("unchecked")
    private void remove(String[] target) {
        if (target.length == 0) {
            database.root.clear();
            return;
        }
        Map<String, Object>[] nodes = new Map[target.length];
        Map<String, Object> node = database.root;
        for (int i = 0; i < target.length - 1; i++) {
            nodes[i] = node;
            Object next = node.get(target[i]);
            if (!(next instanceof Map)) {
                return;
            }
            node = (Map<String, Object>) next;
        }
        node.remove(target[target.length - 1]);
        for (int i = target.length - 2; i >= 0 && node.isEmpty(); i--) {
            nodes[i].remove(target[i]);
            node = nodes[i];
        }
    }
}
