package com.david.worldtourist.message.data.remote;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reviews in the Firebase Realtime Database, under messages/{item id}/{message id}.
 */
public class MessageRemoteDataSource implements MessageDataSource.Remote {

    private static final String MESSAGES = "messages";

    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    @Override
    public void loadMessages(String itemId,
                             final UseCase.Callback<GetMessages.ResponseValues> callback) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<Message> messages = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    messages.add(toMessage(child));
                }
                callback.onSuccess(new GetMessages.ResponseValues(messages));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.onError(databaseError.getMessage());
            }
        };
        try {
            DatabaseReference reference = itemMessages(itemId);
            synchronized (listeners) {
                clearConnection(itemId);
                listeners.put(itemId, reference.addValueEventListener(listener));
            }
        } catch (DatabaseException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void editMessage(Message message, MessageActionFilter action,
                            UseCase.Callback<EditMessage.ResponseValues> callback) {
        try {
            DatabaseReference items = itemMessages(message.getItemId());
            switch (action) {
                case CREATE:
                    DatabaseReference created = items.push();
                    message.setId(created.getKey());
                    message.setTime(System.currentTimeMillis());
                    created.setValue(toMap(message));
                    break;
                case UPDATE:
                    message.setTime(System.currentTimeMillis());
                    items.child(message.getId()).setValue(toMap(message));
                    break;
                case DELETE:
                    items.child(message.getId()).removeValue();
                    break;
                default:
                    callback.onError("No action for the message");
                    return;
            }
            callback.onSuccess(new EditMessage.ResponseValues(message));
        } catch (DatabaseException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void clearConnection(String itemId) {
        synchronized (listeners) {
            ValueEventListener listener = listeners.remove(itemId);
            if (listener != null) {
                itemMessages(itemId).removeEventListener(listener);
            }
        }
    }

    private static DatabaseReference itemMessages(String itemId) {
        return FirebaseDatabase.getInstance().getReference(MESSAGES).child(itemId);
    }

    private static Map<String, Object> toMap(Message message) {
        Map<String, Object> map = new HashMap<>();
        map.put("author", message.getAuthor());
        map.put("authorPhoto", message.getAuthorPhoto());
        map.put("authorId", message.getAuthorId());
        map.put("text", message.getText());
        map.put("rating", message.getRating());
        map.put("itemId", message.getItemId());
        map.put("time", message.getTime());
        return map;
    }

    private static Message toMessage(DataSnapshot snapshot) {
        Message message = new Message();
        message.setId(snapshot.getKey());
        message.setAuthor((String) snapshot.child("author").getValue());
        message.setAuthorPhoto((String) snapshot.child("authorPhoto").getValue());
        message.setAuthorId((String) snapshot.child("authorId").getValue());
        message.setText((String) snapshot.child("text").getValue());
        message.setItemId((String) snapshot.child("itemId").getValue());
        Object rating = snapshot.child("rating").getValue();
        message.setRating(rating instanceof Number ? ((Number) rating).floatValue() : 0);
        Object time = snapshot.child("time").getValue();
        message.setTime(time instanceof Number ? ((Number) time).longValue() : 0);
        return message;
    }
}
