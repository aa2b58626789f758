/*
 * Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient (Twitter Kit, not served
 * here). It never invents an account: authorize() asks the Twitter app for single sign-on with
 * startActivityForResult (fails at once when no Twitter app is installed), and only a result that
 * hands back a session (extras "tk", "ts", "user_id", "screen_name", as the Twitter app answers)
 * signs in; any other result is a failure.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    private static final int REQUEST_CODE = 140;
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String SSO_ACTIVITY = "com.twitter.android.SingleSignOnActivity";

    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pending = callback;
        try {
            activity.startActivityForResult(
                    new Intent().setClassName(TWITTER_PACKAGE, SSO_ACTIVITY), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            pending = null;
            callback.failure(new TwitterException("The Twitter app is not installed."));
        }
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        pending = null;
        String token = data == null ? null : data.getStringExtra("tk");
        String secret = data == null ? null : data.getStringExtra("ts");
        if (resultCode != Activity.RESULT_OK || token == null || secret == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        callback.success(new Result<>(new TwitterSession(new TwitterAuthToken(token, secret),
                data.getLongExtra("user_id", 0), data.getStringExtra("screen_name"))));
    }
}
