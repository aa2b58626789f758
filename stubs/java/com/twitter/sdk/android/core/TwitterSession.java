/*
 * Stand-in for com.twitter.sdk.android.core.TwitterSession (Twitter Kit, not served here): a
 * signed-in Twitter account.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
