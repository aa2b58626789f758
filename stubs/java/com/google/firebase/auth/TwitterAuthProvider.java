/*
 * Stand-in for com.google.firebase.auth.TwitterAuthProvider (Firebase Auth, not served here).
 * Without Twitter's API the access token identifies the account (it needs its secret), and no
 * profile is known.
 */
package com.google.firebase.auth;

public class TwitterAuthProvider {

    public static final String PROVIDER_ID = "twitter.com";

    public static AuthCredential getCredential(String token, String secret) {
        String identity = AuthCredential.emptyToNull(secret) == null
                ? null : AuthCredential.emptyToNull(token);
        return new AuthCredential(PROVIDER_ID, identity, null, null, null);
    }
}
