/*
 * Binds reviews to RecyclerView rows, filling in author, rating, text and photo, and shows edit
 * and delete only on the current user's messages and report only on others'; any button click goes
 * to the MessageClick with the clicked view and message.
 */
package com.david.worldtourist.message.presentation.component;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.itemsdetail.presentation.component.PhotoAdapter;
import com.david.worldtourist.message.domain.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MessageClick messageClick;
    private List<Message> messages = new ArrayList<>();
    private String userId;

    public MessageAdapter(MessageClick messageClick) {
        this.messageClick = messageClick;
    }

    /**
     * Replaces the whole list by reference and redraws every row; the user id decides ownership on
     * later binds, and a null id makes no message count as the user's own.
     */
    public void setMessages(List<Message> messages, String userId) {
        this.messages = messages;
        this.userId = userId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.message_author)).setText(message.getAuthor());
        ((RatingBar) row.findViewById(R.id.message_rating)).setRating(message.getRating());
        ((TextView) row.findViewById(R.id.message_text)).setText(message.getText());
        PhotoAdapter.show(message.getAuthorPhoto(), row.findViewById(R.id.message_author_photo),
                R.drawable.user_placeholder);
        // Example: with userId "u1", a message whose author id is "u1" shows edit and delete and
        // hides report; author "u2", or a null userId, gives the reverse.
        boolean own = userId != null && userId.equals(message.getAuthorId());
        showButton(row.findViewById(R.id.message_edit), own, message);
        showButton(row.findViewById(R.id.message_delete), own, message);
        showButton(row.findViewById(R.id.message_report), !own, message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private void showButton(View button, boolean shown, Message message) {
        // Visibility is set in both directions and the listener is replaced on every bind, because
        // recycled rows still carry the state and message of the row they showed before.
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(view -> messageClick.onMessageClick(view, message));
    }
}
