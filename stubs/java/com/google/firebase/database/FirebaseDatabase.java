/*
 * Values are stored as given, so an Integer stays an Integer, whereas Firebase hands whole numbers
 * back as Long.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for firebase-database's FirebaseDatabase: an in-process tree; after each write the
 * listeners of the paths it touches get their value on the main looper.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, String> listeners = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void write(String path, Object value) {
        String[] keys = path.split("/");
        TreeMap<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof TreeMap)) {
                node.put(keys[i], new TreeMap<String, Object>());
            }
            node = asNode(node.get(keys[i]));
        }
        Object stored = copy(value);
        if (stored == null) {
            // Parents emptied by a removal stay as empty maps, so a listener on them gets an empty
            // map where Firebase would give null.
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], stored);
        }
        listeners.forEach((listener, at) -> {
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                deliver(listener, at);
            }
        });
    }

    void addListener(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(listener, path);
    }

    void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private synchronized void deliver(ValueEventListener listener, String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof TreeMap ? asNode(node).get(key) : null;
        }
        DataSnapshot snapshot =
                new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), copy(node));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.containsKey(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (entry.getValue() != null) {
                node.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> asNode(Object value) {
        return (TreeMap<String, Object>) value;
    }
}
