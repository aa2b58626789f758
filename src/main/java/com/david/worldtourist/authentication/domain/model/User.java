/*
 * Immutable user record that holds name, mail, photo URL and id exactly as given; the constructor
 * checks nothing, so any field may be null.
 */
package com.david.worldtourist.authentication.domain.model;

public class User {

    private final String name;
    private final String mail;
    private final String photoUrl;
    private final String id;

    /**
     * The order is name, mail, photoUrl, id. All four are Strings, so a call with swapped
     * arguments still compiles.
     */
    public User(String name, String mail, String photoUrl, String id) {
        this.name = name;
        this.mail = mail;
        this.photoUrl = photoUrl;
        this.id = id;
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
}
