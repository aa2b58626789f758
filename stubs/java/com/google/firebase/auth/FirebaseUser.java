package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Auth's FirebaseUser. */
public class FirebaseUser {

    private final String uid;
    private final AuthCredential credential;

    FirebaseUser(String uid, AuthCredential credential) {
        this.uid = uid;
        this.credential = credential;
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

    /**
     * Always succeeds, whereas the library may require a recent sign-in.
     */
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(uid);
    }
}
