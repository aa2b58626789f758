package com.david.worldtourist.items.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items the user saved, with the list they are in, in a SQLite table. Each row holds
 * the id, category and user list as columns and the whole item as JSON. Every instance of the
 * application shares one database helper (one connection pool for the file).
 */
public class ItemsLocalDataSource implements ItemsDataSource.Local {

    private static final String DATABASE = "worldtourist_items.db";
    private static final int VERSION = 1;
    private static final String TABLE = "saved_items";
    private static final String ID = "id";
    private static final String CATEGORY = "category";
    private static final String USER_FILTER = "user_filter";
    private static final String DATA = "data";

    private static Database shared;

    private final Database database;

    public ItemsLocalDataSource(Context context) {
        database = database(context.getApplicationContext());
    }

    private static synchronized Database database(Context context) {
        if (shared == null || shared.context != context) {
            if (shared != null) {
                shared.close();
            }
            shared = new Database(context);
        }
        return shared;
    }

    private static final class Database extends SQLiteOpenHelper {

        private final Context context;

        Database(Context context) {
            super(context, DATABASE, null, VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " TEXT PRIMARY KEY, " + CATEGORY
                    + " TEXT NOT NULL, " + USER_FILTER + " TEXT NOT NULL, " + DATA
                    + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    @Override
    public void getItem(@NonNull GetItem.RequestValues requestValues,
                        @NonNull UseCase.Callback<GetItem.ResponseValues> callback) {
        try {
            List<Item> items = query(ID + " = ?", new String[]{requestValues.getItemId()});
            if (items.isEmpty()) {
                callback.onError("Item not saved");
            } else {
                callback.onSuccess(new GetItem.ResponseValues(items.get(0)));
            }
        } catch (SQLiteException | JSONException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void getUserItems(@NonNull GetUserItems.RequestValues requestValues,
                             @NonNull UseCase.Callback<GetUserItems.ResponseValues> callback) {
        ItemCategory category = requestValues.getItemCategory();
        try {
            List<Item> items = category == null ? query(null, null)
                    : query(CATEGORY + " = ?", new String[]{category.name()});
            callback.onSuccess(new GetUserItems.ResponseValues(items));
        } catch (SQLiteException | JSONException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void saveItem(@NonNull SaveItem.RequestValues requestValues,
                         @NonNull UseCase.Callback<SaveItem.ResponseValues> callback) {
        Item item = requestValues.getItem();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, item.getId());
            values.put(CATEGORY, item.getCategory().name());
            values.put(USER_FILTER, requestValues.getItemFilter().name());
            values.put(DATA, toJson(item).toString());
            if (database.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                callback.onError("Item not saved");
                return;
            }
            item.setUserFilter(requestValues.getItemFilter());
            callback.onSuccess(new SaveItem.ResponseValues(item));
        } catch (SQLiteException | JSONException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void deleteItems(@NonNull DeleteItems.RequestValues requestValues,
                            @NonNull UseCase.Callback<DeleteItems.ResponseValues> callback) {
        List<String> ids = requestValues.getItemIds();
        if (ids.isEmpty()) {
            callback.onSuccess(new DeleteItems.ResponseValues(0));
            return;
        }
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < ids.size(); i++) {
            marks.append(",?");
        }
        try {
            int count = database.getWritableDatabase().delete(TABLE, ID + " IN (" + marks + ")",
                    ids.toArray(new String[0]));
            callback.onSuccess(new DeleteItems.ResponseValues(count));
        } catch (SQLiteException e) {
            callback.onError(e.getMessage());
        }
    }

    private List<Item> query(String selection, String[] args) throws JSONException {
        List<Item> items = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{USER_FILTER, DATA},
                selection, args, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                Item item = fromJson(new JSONObject(cursor.getString(1)));
                item.setUserFilter(ItemUserFilter.valueOf(cursor.getString(0)));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    private static JSONObject toJson(Item item) throws JSONException {
        return new JSONObject()
                .put("id", item.getId())
                .put("name", item.getName())
                .put("category", item.getCategory().name())
                .put("latitude", item.getCoordinate().getLatitude())
                .put("longitude", item.getCoordinate().getLongitude())
                .put("address", item.getAddress())
                .put("icon", item.getIconUrl())
                .put("rating", item.getRating())
                .put("photos", new JSONArray(item.getPhotos()))
                .put("description", item.getDescription())
                .put("phone", item.getPhone())
                .put("web", item.getWeb())
                .put("date", item.getDate())
                .put("time", item.getTime())
                .put("timetable", item.getTimetable())
                .put("ticket", item.getTicket())
                .put("types", new JSONArray(item.getTypes()));
    }

    private static Item fromJson(JSONObject json) throws JSONException {
        Item item = new Item();
        item.setId(json.getString("id"));
        item.setName(json.getString("name"));
        item.setCategory(ItemCategory.valueOf(json.getString("category")));
        item.setCoordinate(new GeoCoordinate(json.getDouble("latitude"),
                json.getDouble("longitude")));
        item.setAddress(json.getString("address"));
        item.setIconUrl(json.getString("icon"));
        item.setRating((float) json.getDouble("rating"));
        item.setPhotos(strings(json.getJSONArray("photos")));
        item.setDescription(json.getString("description"));
        item.setPhone(json.getString("phone"));
        item.setWeb(json.getString("web"));
        item.setDate(json.getString("date"));
        item.setTime(json.getString("time"));
        item.setTimetable(json.getString("timetable"));
        item.setTicket(json.getString("ticket"));
        item.setTypes(strings(json.getJSONArray("types")));
        return item;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
