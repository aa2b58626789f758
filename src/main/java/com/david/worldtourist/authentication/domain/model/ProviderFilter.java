package com.david.worldtourist.authentication.domain.model;

/**
 * The account providers the user can sign in with, one per login button.
 */
public enum ProviderFilter {
    GOOGLE,
    FACEBOOK,
    TWITTER
}
