/*
 * Stand-in for com.twitter.sdk.android.core.Callback (Twitter Kit, not served here): receives the
 * answer of a Twitter sign-in.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
