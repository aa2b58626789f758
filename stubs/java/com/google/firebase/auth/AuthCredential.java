/*
 * Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served here): the
 * provider's answer that FirebaseAuth.signInWithCredential turns into a user. It carries the
 * account identity at the provider and the profile the provider gave.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String identity;
    final String name;
    final String email;
    final String photoUrl;

    /**
     * @param identity the account id at the provider, null when the token could not be read.
     */
    AuthCredential(String provider, String identity, String name, String email, String photoUrl) {
        this.provider = provider;
        this.identity = identity;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
