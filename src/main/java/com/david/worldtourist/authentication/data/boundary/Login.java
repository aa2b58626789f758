/*
 * Login provider contract: setup, start, and an activity-result hook with request code.
 */
package com.david.worldtourist.authentication.data.boundary;

import android.content.Intent;

public interface Login {

    void init();

    void login();

    void onResult(int requestCode, int result, Intent data);
}
