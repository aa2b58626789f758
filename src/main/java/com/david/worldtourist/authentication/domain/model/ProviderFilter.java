/*
 * Names the sign-in provider picked on the login screen and carried in DoLogin's request.
 */
package com.david.worldtourist.authentication.domain.model;

public enum ProviderFilter {
    GOOGLE,
    FACEBOOK,
    TWITTER
}
