package com.david.worldtourist.authentication.domain.model;

/**
 * The signed-in user as the views show it.
 */
public class User {

    private final String name;
    private final String mail;
    private final String photoUrl;
    private final String id;
    private final String token;

    /**
     * @param name the display name, null when the provider gave none.
     * @param mail the e-mail address, null when the provider gave none.
     * @param photoUrl the location of the user photo, null when the provider gave none.
     * @param id the account id.
     * @param token the refresh token of the session.
     */
    public User(String name, String mail, String photoUrl, String id, String token) {
        this.name = name;
        this.mail = mail;
        this.photoUrl = photoUrl;
        this.id = id;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public String getMail() {
        return mail;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
