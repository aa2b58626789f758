package com.google.firebase.database;

/**
 * Stand-in for com.google.firebase.database.DatabaseException (firebase-database, not served
 * here): thrown for an invalid path or a value that cannot be stored.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
