/*
 * Declares what the item detail screen can ask of its presenter: managing the item's user list,
 * writing, editing, deleting and reporting reviews, and opening the item's position on a map
 * screen.
 */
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
     * Removes the item from the user list it is in, else offers the lists to save it in.
     */
    void changeUserList();

    /**
     * Saves the item in FAVOURITE or TO_VISIT.
     */
    void saveItem(ItemUserFilter filter);

    /**
     * Opens the review screen with the user's review of the item, or a new one.
     */
    void writeMessage();

    /**
     * Opens the review screen with the given review.
     */
    void editMessage(Message message);

    /**
     * Deletes one of the user's reviews and its rating.
     */
    void deleteMessage(Message message);

    /**
     * Opens the report screen for a review written by someone.
     */
    void reportMessage(Message message);

    /**
     * Opens the map or the street view at the item's coordinate.
     */
    void openMap();

    void openStreetView();
}
