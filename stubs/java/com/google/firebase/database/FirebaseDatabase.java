package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database entry point (com.google.firebase:firebase-database),
 * which is not served here. It keeps the whole database as an in-process tree, writes and removes
 * values, and tells the value listeners of a changed path about the change on the main looper, as
 * the real SDK does. It has no security rules and no network, so no listener is ever cancelled.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root node: keys to String, Long, Double, Boolean or child nodes. */
    private final TreeMap<String, Object> root = new TreeMap<>();

    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Writes (or removes, for null) the value at the path and tells the listeners it changed. */
    void write(String path, Object value) {
        Object stored = normalize(value);
        synchronized (this) {
            List<Registration> affected = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) {
                if (related(path, registration.path)) {
                    affected.add(registration);
                    before.add(read(registration.path));
                }
            }
            String[] keys = path.isEmpty() ? new String[0] : path.split("/");
            if (keys.length == 0) {
                root.clear();
                if (stored instanceof Map) {
                    root.putAll(asNode(stored));
                }
            } else {
                put(root, keys, 0, stored);
            }
            for (int i = 0; i < affected.size(); i++) {
                Object now = read(affected.get(i).path);
                if (now == null ? before.get(i) != null : !now.equals(before.get(i))) {
                    deliver(affected.get(i), now);
                }
            }
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration, read(path));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                iterator.remove();
            }
        }
    }

    private void deliver(final Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(registration.path, value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /** A deep copy of the value at the path, null when there is none. */
    private Object read(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? asNode(node).get(key) : null;
        }
        return node == root && root.isEmpty() ? null : copy(node);
    }

    private static void put(TreeMap<String, Object> node, String[] keys, int index, Object value) {
        String key = keys[index];
        if (index == keys.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            node.put(key, child);
        }
        put(asNode(child), keys, index + 1, value);
        if (asNode(child).isEmpty()) {
            node.remove(key);
        }
    }

    /** Turns a written value into the stored form: numbers become Long when whole, like the SDK. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number)
                    ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                DatabaseReference.checkKey(key);
                Object child = normalize(entry.getValue());
                if (child != null) {
                    node.put(key, child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        throw new DatabaseException("The stand-in stores only maps, strings, numbers and booleans: "
                + value.getClass().getName());
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<String, Object> entry : asNode(value).entrySet()) {
            node.put(entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> asNode(Object value) {
        return (TreeMap<String, Object>) value;
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b)
                || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
