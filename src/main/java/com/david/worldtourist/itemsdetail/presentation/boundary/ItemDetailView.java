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
     * Shows the item's details and photos.
     *
     * @param item the item.
     */
    void showItem(Item item);

    /**
     * Shows the user list the item is saved in.
     *
     * @param filter FAVOURITE, TO_VISIT or NONE.
     */
    void showItemUserList(ItemUserFilter filter);

    /**
     * Offers the user lists to save the item in.
     *
     * @param proposed the list chosen first.
     */
    void showUserListsChoice(ItemUserFilter proposed);

    /**
     * Shows the item's rating.
     *
     * @param rating the mean of the users' ratings.
     * @param count the number of ratings.
     */
    void showRating(float rating, int count);

    /**
     * Shows the reviews of the item.
     *
     * @param messages the reviews.
     * @param userId the signed-in user, whose reviews can be edited; null for none.
     */
    void showMessages(List<Message> messages, String userId);

    /**
     * Opens another screen.
     *
     * @param type the screen.
     */
    void showScreen(FragmentType type);
}
