/*
 * Keeps items the user saved in a private SQLite table. Each row holds the item's id, category and
 * user filter as text, plus the whole item serialized with Java object streams. Reads go through
 * query, which deserializes the blob column; writes replace rows by id. All instances share one
 * database handle per application context, and every method answers its callback synchronously on
 * the calling thread.
 */
package com.david.worldtourist.items.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ItemsLocalDataSource implements ItemsDataSource.Local {

    private static Context sharedContext;
    private static SQLiteDatabase shared;

    private final SQLiteDatabase database;

    public ItemsLocalDataSource(Context context) {
        database = open(context.getApplicationContext());
    }

    /**
     * Synchronized so constructors on parallel worker threads do not both open the file or race on
     * the static fields. CREATE TABLE IF NOT EXISTS makes reopening harmless.
     */
    private static synchronized SQLiteDatabase open(Context context) {
        if (context != sharedContext) {
            sharedContext = context;
            shared = context.openOrCreateDatabase("worldtourist_items.db", Context.MODE_PRIVATE,
                    null);
            shared.execSQL("CREATE TABLE IF NOT EXISTS saved_items (id TEXT PRIMARY KEY, "
                    + "category TEXT, user_filter TEXT, data BLOB)");
        }
        return shared;
    }

    @Override
    public void getItem(GetItem.RequestValues requestValues,
                        UseCase.Callback<GetItem.ResponseValues> callback) {
        // Id is the primary key, so at most one row matches. No match means the item was never
        // saved.
        List<Item> items = query("id = ?", requestValues.getItemId());
        if (items.isEmpty()) {
            callback.onError("Item not saved");
        } else {
            callback.onSuccess(new GetItem.ResponseValues(items.get(0)));
        }
    }

    @Override
    public void getUserItems(GetUserItems.RequestValues requestValues,
                             UseCase.Callback<GetUserItems.ResponseValues> callback) {
        // Filters on category only, so items with every user filter in that category come back. An
        // empty list is still a success.
        callback.onSuccess(new GetUserItems.ResponseValues(
                query("category = ?", requestValues.getItemCategory().name())));
    }

    @Override
    public void saveItem(SaveItem.RequestValues requestValues,
                         UseCase.Callback<SaveItem.ResponseValues> callback) {
        Item item = requestValues.getItem();
        // Set before serializing, so the stored blob, the user_filter column and the returned item
        // all carry the request's filter.
        item.setUserFilter(requestValues.getItemFilter());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(data)) {
            out.writeObject(item);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("category", item.getCategory().name());
        values.put("user_filter", item.getUserFilter().name());
        values.put("data", data.toByteArray());
        // replace inserts a row or overwrites the row with the same id, and returns -1 on error.
        // An overwrite gets a new rowid, so a re-saved item sorts last in query.
        if (database.replace("saved_items", null, values) < 0) {
            callback.onError("Item not saved");
        } else {
            callback.onSuccess(new SaveItem.ResponseValues(item));
        }
    }

    @Override
    public void deleteItems(DeleteItems.RequestValues requestValues,
                            UseCase.Callback<DeleteItems.ResponseValues> callback) {
        // An id with no row deletes nothing and is not reported, so the answer is success either
        // way.
        for (String id : requestValues.getItemIds()) {
            database.delete("saved_items", "id = ?", new String[]{id});
        }
        callback.onSuccess(new DeleteItems.ResponseValues());
    }

    private List<Item> query(String where, String... values) {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(
                "SELECT data FROM saved_items WHERE " + where + " ORDER BY rowid", values)) {
            while (cursor.moveToNext()) {
                items.add((Item) new ObjectInputStream(
                        new ByteArrayInputStream(cursor.getBlob(0))).readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }
}
