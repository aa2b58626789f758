/*
 * Shows the review being written and forwards the send button to the presenter. onCreate builds
 * the presenter through the Dagger component, handing it the activity for the permission
 * controller, links it to this view and lets ReviewsFragment drive its lifecycle; onCreateView
 * finds the widgets the presenter later fills in.
 */
package com.david.worldtourist.message.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.itemsdetail.presentation.component.PhotoAdapter;
import com.david.worldtourist.message.di.components.DaggerMessageComponent;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;

public class MessageFragment extends ReviewsFragment implements MessageView {

    private MessagePresenter<MessageView> presenter;
    private ImageView userPhoto;
    private TextView userName;
    private RatingBar ratingBar;
    private EditText messageText;
    private Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because the activity is already attached there, and the presenter must
        // exist before ReviewsFragment.onStart calls it.
        presenter = DaggerMessageComponent.builder()
                .applicationComponent(applicationComponent())
                .permissionControllerModule(new PermissionControllerModule(getActivity()))
                .build()
                .getMessagePresenter();
        presenter.setView(this);
        // start also calls the presenter's onCreate and keeps it for onStart, onStop and
        // onDestroy; onStart, which loads the message, only comes after onCreateView has found the
        // widgets.
        start(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        userPhoto = view.findViewById(R.id.message_user_photo);
        userName = view.findViewById(R.id.message_user_name);
        ratingBar = view.findViewById(R.id.message_rating_bar);
        messageText = view.findViewById(R.id.message_text_input);
        sendButton = view.findViewById(R.id.message_send_button);
        // Listeners are attached after all the widgets are looked up, since the click handler
        // reads messageText and ratingBar.
        initializeViewComponents();
        initializeViewListeners();
        return view;
    }

    @Override
    public void initializeViewComponents() {
    }

    @Override
    public void initializeViewListeners() {
        // The raw text and star rating are sent unchecked; trimming and the empty-text and
        // zero-rating checks happen in the presenter.
        sendButton.setOnClickListener(v -> presenter.sendMessage(
                messageText.getText().toString(), ratingBar.getRating()));
    }

    @Override
    public void showUserName(String name) {
        userName.setText(name);
    }

    @Override
    public void showUserPhoto(String photo) {
        PhotoAdapter.show(photo, userPhoto, R.drawable.user_placeholder);
    }

    @Override
    public void showMessageRating(float rating) {
        ratingBar.setRating(rating);
    }

    @Override
    public void showMessageText(String text) {
        messageText.setText(text);
    }

    @Override
    public void enableButtons() {
        sendButton.setEnabled(true);
    }

    @Override
    public void disableButtons() {
        sendButton.setEnabled(false);
    }
}
