/*
 * Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served here): the answer of
 * a successful signInWithCredential.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
