package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential. */
public class AuthCredential {

    final String provider;
    final String identity;
    final String name;
    final String email;
    final String photoUrl;

    AuthCredential(String provider, String identity, String name, String email, String photoUrl) {
        this.provider = provider;
        this.identity = identity == null || identity.isEmpty() ? null : identity;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
