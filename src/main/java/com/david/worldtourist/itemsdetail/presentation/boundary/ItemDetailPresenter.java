package com.david.worldtourist.itemsdetail.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.message.domain.model.Message;

/**
 * Presenter of the item detail screen.
 */
public interface ItemDetailPresenter<T extends BaseView> extends CachedPresenter<T> {

    /**
     * Called when the user presses the user lists button: removes the item from the list it is
     * saved in, else offers the lists to save it in.
     */
    void changeUserList();

    /**
     * Saves the item in a user list.
     *
     * @param filter FAVOURITE or TO_VISIT.
     */
    void saveItem(ItemUserFilter filter);

    /**
     * Opens the review screen with the user's review of the item, or a new one.
     */
    void writeMessage();

    /**
     * Opens the review screen with one of the user's reviews.
     *
     * @param message the review.
     */
    void editMessage(Message message);

    /**
     * Deletes one of the user's reviews and its rating.
     *
     * @param message the review.
     */
    void deleteMessage(Message message);

    /**
     * Opens the report screen for another user's review.
     *
     * @param message the review.
     */
    void reportMessage(Message message);

    /**
     * Opens the map at the item's position.
     */
    void openMap();

    /**
     * Opens the street view at the item's position.
     */
    void openStreetView();
}
