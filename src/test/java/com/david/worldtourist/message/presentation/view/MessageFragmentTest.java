/*
 * Tests writing, editing, deleting and reporting reviews from the item detail screen.
 * openWithAnotherReview stores another user's review text and a rating of 2 for an item, then
 * starts signed in and opens that item. write fills the rating bar and text once the send button
 * is enabled, then sends. waitForReview waits for two review rows containing the given text and
 * for the given rating summary. Each expected summary is the mean including the other user's 2,
 * followed by the count.
 */
package com.david.worldtourist.message.presentation.view;

import static com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragmentTest.openDetail;
import static com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragmentTest.reviews;
import static com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragmentTest.screen;
import static com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragment;
import com.david.worldtourist.message.data.remote.MessageRemoteDataSource;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.rating.data.remote.RatingDataSourceImp;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.report.presentation.view.ReportFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * The fields are set only after the send button is enabled, which is taken as the sign that
     * the form is ready for input.
     */
    private static void write(HomeActivity home, String text, float rating) {
        AppRobot.waitUntil(() -> screen(home) instanceof MessageFragment
                && home.findViewById(R.id.message_send_button).isEnabled());
        ((RatingBar) home.findViewById(R.id.message_rating_bar)).setRating(rating);
        ((EditText) home.findViewById(R.id.message_text_input)).setText(text);
        home.findViewById(R.id.message_send_button).performClick();
    }

    /**
     * Two rows are the other user's review plus the signed-in user's, and the rating text reads as
     * the mean followed by the count in parentheses.
     */
    private static void waitForReview(HomeActivity home, String text, String rating) {
        AppRobot.waitUntil(() -> screen(home) instanceof ItemDetailFragment
                && reviews(home) != null && reviews(home).getChildCount() == 2
                && AppRobot.visibleTexts(reviews(home)).contains(text)
                && text(home, R.id.item_rating_value).equals(rating));
    }

    private static HomeActivity openWithAnotherReview(String itemId) {
        Message other = new Message();
        other.setItemId(itemId);
        other.setText("Spam");
        // The review is created with an empty Answer, so no failure is checked here; the later
        // wait for one review row confirms it was stored.
        new MessageRemoteDataSource().editMessage(other, MessageActionFilter.CREATE,
                new ItemsFixtures.Answer<>());
        // The other user's rating of 2 is the baseline for every mean asserted below.
        new RatingDataSourceImp().updateRating(new Rating(itemId, "another-user", 2));
        HomeActivity home = AppRobot.startSignedIn();
        openDetail(home, itemId, ItemCategory.SITES);
        AppRobot.waitUntil(() -> reviews(home).getChildCount() == 1);
        return home;
    }

    @Test
    public void writtenReviewIsShownWithTheRatingMean() {
        HomeActivity home = openWithAnotherReview("ChIJ-sagrada");
        home.findViewById(R.id.item_edit_message).performClick();
        // A single space must be rejected with the prompt toast, so blank text counts as no
        // review.
        write(home, " ", 3);
        AppRobot.waitUntil(() -> "Write a review and give a rating"
                .equals(ShadowToast.getTextOfLatestToast()));
        // Stopping and starting the fragment must keep the typed text: the input still holds the
        // single space afterwards.
        screen(home).onStop();
        screen(home).onStart();
        AppRobot.waitUntil(() -> home.findViewById(R.id.message_send_button).isEnabled());
        assertEquals(" ", text(home, R.id.message_text_input));
        write(home, "Nice", 4);
        // Ratings 2 and 4 give a mean of 3.0 over two ratings.
        waitForReview(home, "Nice", "3.0 (2)");
    }

    @Test
    public void ownReviewIsEditedAndDeleted() {
        HomeActivity home = openWithAnotherReview("ChIJ-guell");
        home.findViewById(R.id.item_edit_message).performClick();
        write(home, "Nice", 4);
        waitForReview(home, "Nice", "3.0 (2)");
        home.findViewById(R.id.item_edit_message).performClick();
        AppRobot.waitUntil(() -> screen(home) instanceof MessageFragment
                && text(home, R.id.message_text_input).equals("Nice"));
        write(home, "Crowded", 5);
        // Editing replaces the user's 4 with 5, so the mean becomes (2 + 5) / 2 = 3.5 with still
        // two ratings.
        waitForReview(home, "Crowded", "3.5 (2)");
        // Row 1 is taken as the signed-in user's review; deleting it removes the row and that
        // rating, leaving 2.0 over one rating.
        reviews(home).getChildAt(1).findViewById(R.id.message_delete).performClick();
        AppRobot.waitUntil(() -> reviews(home).getAdapter().getItemCount() == 1
                && text(home, R.id.item_rating_value).equals("2.0 (1)"));
    }

    @Test
    public void reportOfAnotherUsersReviewReachesTheServer() throws Exception {
        HomeActivity home = openWithAnotherReview("ChIJ-boqueria");
        View row = reviews(home).getChildAt(0);
        // Another user's review must hide the edit control on its row.
        assertEquals(View.GONE, row.findViewById(R.id.message_edit).getVisibility());
        row.findViewById(R.id.message_report).performClick();
        // performClick inside the condition sends an empty report each time it is checked, until a
        // toast appears; that toast must ask the user to choose a problem.
        AppRobot.waitUntil(() -> screen(home) instanceof ReportFragment
                && screen(home).getView() != null
                && home.findViewById(R.id.report_send_button).performClick()
                && ShadowToast.getLatestToast() != null);
        assertEquals("Choose what is wrong", ShadowToast.getTextOfLatestToast());
        RadioGroup problems = home.findViewById(R.id.report_problems);
        // The first radio option is chosen, which the server must record as SPAM.
        problems.check(problems.getChildAt(0).getId());
        ((EditText) home.findViewById(R.id.report_extra_information)).setText("Ads");
        home.findViewById(R.id.report_send_button).performClick();
        AppRobot.waitUntil(() -> screen(home) instanceof ItemDetailFragment
                && screen(home).getView() != null);
        // The last entry of the server's report list is taken as this test's report; it must carry
        // the reported review text, the problem and the extra information.
        JSONArray reports = new JSONArray(new NetworkClient()
                .get("https://worldtourist-report.appspot.com/report"));
        JSONObject sent = reports.getJSONObject(reports.length() - 1);
        assertEquals("Spam", sent.getJSONObject("message").getString("text"));
        assertEquals("SPAM", sent.getString("problem"));
        assertEquals("Ads", sent.getString("extraInformation"));
    }
}
