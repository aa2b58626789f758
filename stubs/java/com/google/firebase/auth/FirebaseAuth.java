/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served here). In-process
 * account store: keeps one account per provider identity, signs in with a provider credential
 * (the same identity finds the same account, with a new token), keeps the current user, signs
 * out and deletes accounts. Answers are completed Google Play services Tasks.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Accounts by provider + ":" + identity at the provider. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.identity == null) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed or has expired."));
        }
        String key = credential.provider + ":" + credential.identity;
        FirebaseUser known = accounts.get(key);
        String uid = known != null ? known.getUid() : newId();
        final FirebaseUser user = new FirebaseUser(uid, credential, newId());
        accounts.put(key, user);
        currentUser = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<Void> delete(String uid) {
        for (Map.Entry<String, FirebaseUser> account : accounts.entrySet()) {
            if (account.getValue().getUid().equals(uid)) {
                accounts.remove(account.getKey());
                if (currentUser != null && currentUser.getUid().equals(uid)) {
                    currentUser = null;
                }
                return Tasks.forResult(null);
            }
        }
        return Tasks.forException(new IllegalStateException(
                "There is no user record corresponding to this identifier."));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
