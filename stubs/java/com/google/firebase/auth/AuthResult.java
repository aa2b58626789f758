package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthResult. */
public interface AuthResult {

    FirebaseUser getUser();
}
