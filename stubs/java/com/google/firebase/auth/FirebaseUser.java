package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Auth's FirebaseUser. */
public class FirebaseUser {

    private final String uid;
    private final AuthCredential credential;
    private final String token;

    FirebaseUser(String uid, AuthCredential credential, String token) {
        this.uid = uid;
        this.credential = credential;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return credential.name;
    }

    public String getEmail() {
        return credential.email;
    }

    public Uri getPhotoUrl() {
        return credential.photoUrl == null ? null : Uri.parse(credential.photoUrl);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(uid);
    }
}
