package com.google.firebase.auth;

/** Stand-in for Firebase Auth's TwitterAuthProvider. */
public class TwitterAuthProvider {

    /**
     * Each distinct token counts as its own account and the secret is ignored, whereas Firebase
     * resolves the pair to its Twitter user.
     */
    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com", token, null, null, null);
    }
}
