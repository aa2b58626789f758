package com.google.firebase.database;

/**
 * Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, not served
 * here): receives the value of a path, on the main looper.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
