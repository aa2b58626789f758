/*
 * Stand-in for com.google.firebase.auth.FacebookAuthProvider (Firebase Auth, not served here).
 * Without the Graph API the access token itself identifies the account, and no profile is known.
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, AuthCredential.emptyToNull(accessToken),
                null, null, null);
    }
}
