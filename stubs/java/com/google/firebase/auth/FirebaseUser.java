/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here): an account
 * kept by the in-process FirebaseAuth stand-in. Its token is issued at each sign-in.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;
    private final String photoUrl;
    private final String token;

    FirebaseUser(String uid, AuthCredential credential, String token) {
        this.uid = uid;
        this.displayName = credential.name;
        this.email = credential.email;
        this.photoUrl = credential.photoUrl;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }

    /**
     * Deletes the account; the current user is signed out when it is this one.
     */
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(uid);
    }
}
