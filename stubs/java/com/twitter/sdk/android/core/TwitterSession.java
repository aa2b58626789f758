package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's TwitterSession. */
public class TwitterSession {

    /**
     * Holds only the token, unlike Twitter Kit's TwitterSession, which also carries a user id and
     * user name.
     */
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
