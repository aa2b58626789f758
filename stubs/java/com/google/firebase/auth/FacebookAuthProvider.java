package com.google.firebase.auth;

/** Stand-in for Firebase Auth's FacebookAuthProvider. */
public class FacebookAuthProvider {

    /**
     * Each distinct token counts as its own account, whereas Firebase resolves a token to its
     * Facebook user.
     */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null, null, null);
    }
}
