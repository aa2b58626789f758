package com.google.firebase.database;

/** Stand-in for firebase-database's DatabaseError: the stand-in never cancels a listener. */
public abstract class DatabaseError {

    public abstract String getMessage();
}
