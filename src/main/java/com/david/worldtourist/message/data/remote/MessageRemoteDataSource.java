/*
 * Reads and writes the reviews of items in the Firebase Realtime Database. loadMessages attaches a
 * value listener through the shared ItemConnections, rebuilds the whole message list from the
 * item's node on every change and passes it to the callback; clearConnection detaches that
 * listener. editMessage creates, updates or deletes one message node and reports success right
 * after issuing the write.
 */
package com.david.worldtourist.message.data.remote;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reviews in the Firebase Realtime Database, under messages/{item id}/{message id}.
 */
public class MessageRemoteDataSource implements MessageDataSource.Remote {

    /**
     * Static, so all instances share the same listeners, and clearConnection detaches a listener
     * added by any of them.
     */
    private static final ItemConnections items = new ItemConnections("messages");

    @Override
    public void loadMessages(String itemId,
                             UseCase.Callback<GetMessages.ResponseValues> callback) {
        items.connect(itemId, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<Message> messages = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Message message = new Message();
                    message.setId(child.getKey());
                    message.setItemId(itemId);
                    message.setAuthor((String) child.child("author").getValue());
                    message.setAuthorPhoto((String) child.child("authorPhoto").getValue());
                    message.setAuthorId((String) child.child("authorId").getValue());
                    message.setText((String) child.child("text").getValue());
                    // The database returns whole numbers as Long and others as Double, so the
                    // value goes through Number; a stored 4 arrives as Long 4 and becomes 4.0f.
                    message.setRating(((Number) child.child("rating").getValue()).floatValue());
                    messages.add(message);
                }
                // An item with no messages still produces a callback, with an empty list.
                callback.onSuccess(new GetMessages.ResponseValues(messages));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.onError(databaseError.getMessage());
            }
        });
    }

    @Override
    public void editMessage(Message message, MessageActionFilter action,
                            UseCase.Callback<EditMessage.ResponseValues> callback) {
        DatabaseReference item = items.item(message.getItemId());
        if (action == MessageActionFilter.CREATE) {
            // push generates a new unique key locally, and that key becomes the message id before
            // the write.
            message.setId(item.push().getKey());
        }
        if (action == MessageActionFilter.DELETE) {
            item.child(message.getId()).removeValue();
        } else {
            // Every action other than DELETE writes the whole node, replacing all its fields with
            // the message's current values.
            Map<String, Object> map = new HashMap<>();
            map.put("author", message.getAuthor());
            map.put("authorPhoto", message.getAuthorPhoto());
            map.put("authorId", message.getAuthorId());
            map.put("text", message.getText());
            map.put("rating", message.getRating());
            item.child(message.getId()).setValue(map);
        }
        // Called as soon as the write is issued, without waiting for the database to confirm it.
        callback.onSuccess(new EditMessage.ResponseValues());
    }

    @Override
    public void clearConnection(String itemId) {
        items.clear(itemId);
    }
}
