package com.google.firebase.database;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served
 * here): a path in the in-process {@link FirebaseDatabase} tree. Writes and listeners act on that
 * tree; keys are checked like the real SDK checks them.
 */
public class DatabaseReference {

    private static final AtomicLong PUSH_COUNTER = new AtomicLong();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new DatabaseException("Can't pass null for argument 'pathString' in child()");
        }
        String child = pathString.replaceAll("^/+|/+$", "");
        for (String key : child.split("/")) {
            checkKey(key);
        }
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A child with a new key; keys of later pushes sort after earlier ones, as in the SDK. */
    public DatabaseReference push() {
        return child(String.format("-%012x%07d", System.currentTimeMillis(),
                PUSH_COUNTER.incrementAndGet() % 10000000L));
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    /** Delivers the current value now (on the main looper) and again after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    static void checkKey(String key) {
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + key
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
