package com.david.worldtourist.message.domain.model;

/**
 * A review of an item: its author, the text, the rating given and when it was written.
 */
public class Message {

    private String id;
    private String author;
    private String authorPhoto;
    private String authorId;
    private String text;
    private float rating;
    private String itemId;
    private long time;

    public String getId() {
        return id;
    }

    /**
     * @param id - the key of the review in the database, null until it is created.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the name of the user who wrote it.
     */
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

    /**
     * @return the time of the last write, in milliseconds since the epoch.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
