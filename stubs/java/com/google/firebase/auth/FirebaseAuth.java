package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Firebase Auth's FirebaseAuth. */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Accounts and the current user live in memory only, whereas the library keeps the user across
     * restarts.
     */
    private final Map<String, String> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes at once, unlike the library's network-backed task.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.identity == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid credential"));
        }
        String key = credential.provider + ":" + credential.identity;
        if (!accounts.containsKey(key)) {
            accounts.put(key, newId());
        }
        FirebaseUser user = new FirebaseUser(accounts.get(key), credential);
        currentUser = user;
        return Tasks.<AuthResult>forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<Void> delete(String uid) {
        accounts.values().remove(uid);
        if (currentUser != null && currentUser.getUid().equals(uid)) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
