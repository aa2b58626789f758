package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served here):
 * an immutable copy of the value at a path of the in-process database when it was read.
 */
public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A String, Long, Double, Boolean, a Map of the children, or null when nothing is there. */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String key) {
        Object child = value instanceof Map ? FirebaseDatabase.asNode(value).get(key) : null;
        return new DataSnapshot(path.isEmpty() ? key : path + "/" + key, child);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (String key : FirebaseDatabase.asNode(value).keySet()) {
                children.add(child(key));
            }
        }
        return children;
    }
}
