/*
 * Pages through an item's photos with one ImageView per page, loading each URL through Picasso
 * after NetworkClient resolves it. The static show method also serves the detail screen's icon.
 * setPhotos replaces the list and tells the pager to rebuild its pages.
 */
package com.david.worldtourist.itemsdetail.presentation.component;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.david.worldtourist.R;
import com.david.worldtourist.common.data.remote.NetworkClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends PagerAdapter {

    private List<String> photos = new ArrayList<>();

    public static void show(String url, ImageView view, int placeholder) {
        // A null or empty URL gets the placeholder directly and starts no load.
        if (url == null || url.isEmpty()) {
            view.setImageResource(placeholder);
        } else {
            Picasso.with(view.getContext()).load(NetworkClient.resolve(url))
                    .placeholder(placeholder).into(view);
        }
    }

    /**
     * The given list is kept as it is; getCount reads its size, so it must not be null.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView photo = new ImageView(container.getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        show(photos.get(position), photo, R.drawable.photo_placeholder);
        // The view is added here and removed in destroyItem; it is also its own page key, which
        // isViewFromObject compares by identity.
        container.addView(photo);
        return photo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
