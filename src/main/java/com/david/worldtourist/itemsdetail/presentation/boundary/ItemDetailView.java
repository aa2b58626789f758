/*
 * Lists what the item detail presenter can ask of its screen. That covers showing the item, its
 * user list, its rating and reviews, and the list choice dialog, and moving to another screen.
 */
package com.david.worldtourist.itemsdetail.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.message.domain.model.Message;

import java.util.List;

/**
 * Implemented by the item detail screen.
 */
public interface ItemDetailView extends FragmentView {

    /**
     * Called once the item has loaded, before its user list, rating and reviews are shown.
     */
    void showItem(Item item);

    /**
     * Shows the user list the item is saved in: FAVOURITE, TO_VISIT or NONE.
     */
    void showItemUserList(ItemUserFilter filter);

    /**
     * Offers the user lists to save the item in, the proposed one chosen first.
     */
    void showUserListsChoice(ItemUserFilter proposed);

    /**
     * Shows the mean of the users' ratings and their number.
     */
    void showRating(float rating, int count);

    /**
     * Shows the reviews; those of the signed-in user (userId, null for none) can be edited.
     */
    void showMessages(List<Message> messages, String userId);

    /**
     * Moves to the given screen; the presenter calls it only after caching what that screen reads.
     */
    void showScreen(FragmentType type);
}
