/*
 * RecyclerView adapter that shows each Item as one text row with its name, date and address, plus
 * distance when a reference point is set. It also tracks selected item ids for highlighting.
 * setItems replaces the data and clears the selection, toggleSelected flips one id, and both
 * redraw every row. Clicks and long clicks go straight to the listeners passed in.
 */
package com.david.worldtourist.items.presentation.component;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.items.presentation.component.click.ItemClick;
import com.david.worldtourist.items.presentation.component.click.ItemLongClick;

import java.util.ArrayList;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ItemClick itemClick;
    private final ItemLongClick itemLongClick;
    private final List<Item> items = new ArrayList<>();
    private final List<String> selectedIds = new ArrayList<>();
    private GeoCoordinate coordinate;

    public ItemsAdapter(ItemClick itemClick, ItemLongClick itemLongClick) {
        this.itemClick = itemClick;
        this.itemLongClick = itemLongClick;
    }

    public void setItems(List<Item> items, GeoCoordinate coordinate) {
        this.items.clear();
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // until setItems runs again.
        this.items.addAll(items);
        this.coordinate = coordinate;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void toggleSelected(String itemId) {
        // remove returns false when the id was absent, in which case it is added; one call selects
        // and the next deselects.
        if (!selectedIds.remove(itemId)) {
            selectedIds.add(itemId);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The layout root must be a
        // TextView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Item item = items.get(position);
        TextView row = (TextView) holder.itemView;
        // With an empty date the inner string starts with a space, which trim removes; when both
        // date and address are empty, the second line is blank.
        String text = item.getName() + "\n" + (item.getDate() + " " + item.getAddress()).trim();
        if (coordinate != null) {
            text += "\n" + row.getContext().getString(R.string.items_distance,
                    GetItems.distance(coordinate, item.getCoordinate()));
        }
        row.setText(text);
        row.setActivated(selectedIds.contains(item.getId()));
        // Listeners are set on every bind because recycled rows would otherwise keep the previous
        // item's handlers. Returning true marks the long click as consumed.
        row.setOnClickListener(view -> itemClick.onItemClick(item));
        row.setOnLongClickListener(view -> {
            itemLongClick.onItemLongClick(item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
