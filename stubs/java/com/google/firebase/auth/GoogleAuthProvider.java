/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth, not served here).
 * Reads the Google ID token (a JWT) as the Firebase server does: the account is its "sub" claim,
 * the profile its "name", "email" and "picture" claims. A token that is not a readable JWT gives
 * a credential that signInWithCredential rejects. (The signature is not checked here.)
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        try {
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            return new AuthCredential(PROVIDER_ID, claims.optString("sub", null),
                    claims.optString("name", null), claims.optString("email", null),
                    claims.optString("picture", null));
        } catch (JSONException | IllegalArgumentException | NullPointerException
                | ArrayIndexOutOfBoundsException | java.io.UnsupportedEncodingException e) {
            return new AuthCredential(PROVIDER_ID, null, null, null, null);
        }
    }
}
