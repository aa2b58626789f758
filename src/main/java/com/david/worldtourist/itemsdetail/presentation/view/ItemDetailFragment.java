/*
 * Renders the item detail screen and forwards user actions to its presenter. The presenter is
 * built by a Dagger component and given this view in onCreate, before onCreateView binds the view
 * fields with ButterKnife. showItem fills the text fields, hiding empty ones, as well as the HTML
 * description, the icon and the photo pager with its dot indicator. The other show methods update
 * the list label, the list dialog, the rating and the review list. Edit, delete and other clicks
 * on reviews arrive through MessageClick.
 */
package com.david.worldtourist.itemsdetail.presentation.view;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.common.presentation.navigation.Navigator;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.di.components.DaggerItemDetailComponent;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailPresenter;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailView;
import com.david.worldtourist.itemsdetail.presentation.component.PhotoAdapter;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.presentation.component.MessageAdapter;
import com.david.worldtourist.message.presentation.component.MessageClick;
import com.david.worldtourist.message.presentation.view.ReviewsFragment;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The chosen item and its reviews; ItemDetailFragment_ViewBinding binds its view fields.
 */
public class ItemDetailFragment extends ReviewsFragment implements ItemDetailView, MessageClick {

    /**
     * These fields have no initializers: the ButterKnife bind call in onCreateView fills them, and
     * unbind in onDestroyView releases them.
     */
    ImageView itemIcon;
    TextView itemName;
    RatingBar itemRating;
    TextView itemRatingValue;
    TextView itemAddress;
    TextView itemTimetable;
    TextView itemDate;
    TextView itemTime;
    TextView itemTicket;
    TextView itemPhone;
    TextView itemInfo;
    TextView itemPanoramic;
    TextView addItemToUserLists;
    WebView itemDescription;
    TextView itemAddPhotos;
    ViewPager imageGallery;
    LinearLayout dotsLayout;
    TextView reviewTitle;
    FloatingActionButton editMessageButton;

    private ItemDetailPresenter<ItemDetailView> presenter;
    private Unbinder unbinder;
    /**
     * Built once, with this fragment as its click listener, and kept across view recreation;
     * onDestroyView detaches it from the list.
     */
    private final MessageAdapter messageAdapter = new MessageAdapter(this);
    private final PhotoAdapter photoAdapter = new PhotoAdapter();
    /**
     * The item last shown; the info and ticket listeners read its web and ticket values when
     * clicked.
     */
    private Item item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = DaggerItemDetailComponent.builder()
                .applicationComponent(applicationComponent())
                .permissionControllerModule(new PermissionControllerModule(getActivity()))
                .build()
                .getItemsDetailPresenter();
        // The view is set before start because the presenter's callbacks call it.
        presenter.setView(this);
        start(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        RecyclerView messagesList = view.findViewById(R.id.item_messages);
        messagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        messagesList.setAdapter(messageAdapter);
        initializeViewComponents();
        initializeViewListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        ((RecyclerView) getView().findViewById(R.id.item_messages)).setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void initializeViewComponents() {
        imageGallery.setAdapter(photoAdapter);
    }

    @Override
    public void initializeViewListeners() {
        addItemToUserLists.setOnClickListener(v -> presenter.changeUserList());
        itemAddress.setOnClickListener(v -> presenter.openMap());
        itemPanoramic.setOnClickListener(v -> presenter.openStreetView());
        itemInfo.setOnClickListener(v -> showWeb(item.getWeb()));
        itemTicket.setOnClickListener(v -> showWeb(item.getTicket()));
        editMessageButton.setOnClickListener(v -> presenter.writeMessage());
        // The dots are redrawn on every page change so that the selected dot follows the pager.
        imageGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
    }

    @Override
    public void showItem(Item item) {
        this.item = item;
        itemName.setText(item.getName());
        itemAddress.setText(item.getAddress());
        showText(itemDate, item.getDate());
        showText(itemTime, item.getTime());
        showText(itemTimetable, item.getTimetable());
        showText(itemPhone, item.getPhone());
        // The ticket and web links appear only when they are non-empty; their listeners open them
        // in the WEB screen.
        show(itemTicket, !item.getTicket().isEmpty());
        show(itemInfo, !item.getWeb().isEmpty());
        show(itemDescription, !item.getDescription().isEmpty());
        // The description is HTML rendered in the web view with no base URL.
        itemDescription.loadDataWithBaseURL(null, item.getDescription(), "text/html", "UTF-8",
                null);
        PhotoAdapter.show(item.getIconUrl(), itemIcon, R.drawable.photo_placeholder);
        photoAdapter.setPhotos(item.getPhotos());
        // The add-photos hint appears only when the item has no photos.
        show(itemAddPhotos, item.getPhotos().isEmpty());
        // The dots are redrawn after the adapter changes so that their count matches the new
        // photos.
        showDots(imageGallery.getCurrentItem());
    }

    @Override
    public void showItemUserList(ItemUserFilter filter) {
        // Any filter other than FAVOURITE or TO_VISIT, NONE included, shows the add-to-lists text.
        addItemToUserLists.setText(filter == ItemUserFilter.FAVOURITE ? R.string.item_in_favourites
                : filter == ItemUserFilter.TO_VISIT ? R.string.item_in_to_visit
                : R.string.item_add_to_lists);
    }

    @Override
    public void showUserListsChoice(ItemUserFilter proposed) {
        // Index 0 is favourites and 1 is to-visit; TO_VISIT preselects 1 and anything else
        // preselects 0. On OK the checked index maps back the same way, so 1 saves TO_VISIT and 0
        // saves FAVOURITE. Picking an entry does nothing until OK, and cancel saves nothing.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.item_choose_list)
                .setSingleChoiceItems(new CharSequence[]{getString(R.string.item_favourites),
                        getString(R.string.item_to_visit)},
                        proposed == ItemUserFilter.TO_VISIT ? 1 : 0, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.saveItem(
                        ((AlertDialog) dialog).getListView().getCheckedItemPosition() == 1
                                ? ItemUserFilter.TO_VISIT : ItemUserFilter.FAVOURITE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showRating(float rating, int count) {
        itemRating.setRating(rating);
        // A count of 0 shows the no-rating text in place of the value, although the bar still
        // receives the rating.
        itemRatingValue.setText(count == 0 ? getString(R.string.item_no_rating)
                : getString(R.string.item_rating_value, rating, count));
    }

    @Override
    public void showMessages(List<Message> messages, String userId) {
        messageAdapter.setMessages(messages, userId);
        // An empty list shows the no-reviews text; otherwise the title is formatted with the
        // count, so three reviews pass 3.
        reviewTitle.setText(messages.isEmpty() ? getString(R.string.item_no_reviews)
                : getString(R.string.item_reviews, messages.size()));
    }

    @Override
    public void showScreen(FragmentType type) {
        navigator().navigateTo(type);
    }

    @Override
    public void onMessageClick(View view, Message messageModel) {
        // Edit and delete are chosen by the clicked view's id; any other view in a review row
        // reports the review.
        switch (view.getId()) {
            case R.id.message_edit:
                presenter.editMessage(messageModel);
                break;
            case R.id.message_delete:
                presenter.deleteMessage(messageModel);
                break;
            default:
                presenter.reportMessage(messageModel);
        }
    }

    private void showWeb(String url) {
        Bundle arguments = new Bundle();
        // The URL reaches the WEB screen as an argument stored under Navigator.ARG_URL.
        arguments.putString(Navigator.ARG_URL, url);
        navigator().navigateTo(FragmentType.WEB, arguments);
    }

    /**
     * Builds one dot per photo; with 3 photos and page 1 selected, this gives unselected,
     * selected, unselected. The padding is in pixels.
     */
    private void showDots(int selected) {
        dotsLayout.removeAllViews();
        for (int i = 0; i < photoAdapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == selected
                    ? R.drawable.dot_selected : R.drawable.dot_unselected);
            dot.setPadding(8, 0, 8, 0);
            dotsLayout.addView(dot);
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // An empty text hides its view with GONE so that it takes no space.
        show(view, !text.isEmpty());
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
