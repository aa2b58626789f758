package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Stand-in for Firebase Auth's GoogleAuthProvider: reads the ID token's JWT claims (unchecked). */
public class GoogleAuthProvider {

    /**
     * Ignores the access token, whereas the library also accepts an access token alone.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(idToken.split("\\.")[1],
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            return new AuthCredential("google.com", claims.optString("sub", null),
                    claims.optString("name", null), claims.optString("email", null),
                    claims.optString("picture", null));
        } catch (JSONException | RuntimeException e) {
            return new AuthCredential("google.com", null, null, null, null);
        }
    }
}
