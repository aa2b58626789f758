/*
 * Keeps at most one live value listener per item id under a fixed database path. connect replaces
 * any earlier listener for the id, and clear detaches it and forgets it. Both are synchronized, so
 * the map and the attached listeners stay in step.
 */
package com.david.worldtourist.message.data.remote;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener per item id under a path of the Firebase Realtime Database.
 */
public class ItemConnections {

    private final String path;
    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    public ItemConnections(String path) {
        this.path = path;
    }

    public DatabaseReference item(String itemId) {
        // Builds a new reference on each call; removing a listener through it works because
        // listeners are matched by location.
        return FirebaseDatabase.getInstance().getReference(path).child(itemId);
    }

    public synchronized void connect(String itemId, ValueEventListener listener) {
        clear(itemId);
        // addValueEventListener returns the listener it was given, and that listener is stored for
        // clear.
        listeners.put(itemId, item(itemId).addValueEventListener(listener));
    }

    public synchronized void clear(String itemId) {
        ValueEventListener listener = listeners.remove(itemId);
        if (listener != null) {
            item(itemId).removeEventListener(listener);
        }
    }
}
