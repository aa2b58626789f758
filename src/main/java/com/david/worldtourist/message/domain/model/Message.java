/*
 * Holds one review as a plain mutable bean with no validation: its text, the rating given, the
 * item it belongs to, and its author's id, name and photo.
 */
package com.david.worldtourist.message.domain.model;

public class Message {

    /**
     * Stays null until the message has been stored; MessagePresenterImp sends a null id as a
     * create and any other value as an update.
     */
    private String id;
    private String author;
    private String authorPhoto;
    private String authorId;
    private String text;
    /**
     * Zero by default; MessagePresenterImp refuses to send a message whose rating is 0 or less.
     */
    private float rating;
    private String itemId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
