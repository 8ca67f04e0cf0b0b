/*
 * Stores paired wearable names and addresses in the wearablesDetails table of the DatabaseHandler
 * database, and lets callers insert, list, count, look up and delete them. Each public method
 * opens a writable connection, runs one query, insert or delete, and closes the connection before
 * returning. Lookups and deletes match on either the name column or the address column.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.WearablesModel;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

/**
 * Table wrapper holding no connection between calls; a null context leaves mHandler and mDatabase
 * null.
 */
public class WearablesDataSource {

    private Context mContext;
    private DatabaseHandler mHandler;
    private SQLiteDatabase mDatabase;
    /**
     * Index 1 is the name column and index 2 the address column; isExisting and isExistingAddress
     * build their clauses from these positions, so reordering the array changes which column they
     * test.
     */
    private String[] mColumns = {
            "_id",
            "name",
            "address"

    };

    public WearablesDataSource(Context context) {
        if (context != null) {
            mContext = context;
            mHandler = new DatabaseHandler(mContext);
        }
    }

    private void open() {
        if (mHandler != null) {
            mDatabase = mHandler.getWritableDatabase();
        }
    }

    private void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Writes one name and address pair and returns the new SQLite row ID; nothing here checks for
     * an existing row, so duplicates are possible unless callers test with isExisting first.
     */
    public long insertData(WearablesModel wearablesModel) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", wearablesModel.getmName());
        contentValues.put("address", wearablesModel.getmAddress());

        open();

        long rowID = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.insert("wearablesDetails", null, contentValues)
                : SQLiteInstrumentation.insert(mDatabase, "wearablesDetails", null, contentValues);

        close();

        return rowID;
    }


    /**
     * Returns every stored wearable, or null rather than an empty list when the table is empty;
     * "_id" is selected but not copied into the model.
     */
    public ArrayList<WearablesModel> selectAll() {

        open();

        Cursor cursor = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.query("wearablesDetails", mColumns, null, null, null, null, null)
                : SQLiteInstrumentation.query(mDatabase, "wearablesDetails", mColumns, null, null, null, null, null);

        ArrayList<WearablesModel> listWearablesModel = null;
        WearablesModel wearablesModel;
        if (cursor.getCount() > 0) {
            listWearablesModel = new ArrayList<>();
            while (cursor.moveToNext()) {
                wearablesModel = new WearablesModel();
                wearablesModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
                wearablesModel.setmAddress(cursor.getString(cursor.getColumnIndex("address")));
                listWearablesModel.add(wearablesModel);
            }
        }

        cursor.close();
        close();

        return listWearablesModel;
    }


    /**
     * This Function checks the WearableData count in  DB
     *
     * @return : int number of stored wearables, or -1 if there are none
     */
    public int getWearablesDataCount() {
        open();

        String[] WEARABLES_DETAILS = new String[]{"name"};

        Cursor cursor = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.query("wearablesDetails", WEARABLES_DETAILS, null, null, null, null, null)
                : SQLiteInstrumentation.query(mDatabase, "wearablesDetails", WEARABLES_DETAILS, null, null, null, null, null);

        // The -1 default is kept when the cursor is empty, so callers must treat -1, not 0, as
        // "none stored".
        int count = -1;
        if (cursor.getCount() > 0) {
            count = cursor.getCount();
        }

        cursor.close();
        close();
        return count;
    }

    /**
     * Deletes every row whose name equals the argument and returns the number removed; names are
     * not unique, so several rows may go at once.
     */
    public int deleteWearableBySelection(String name) {
        open();

        String whereClause = "name = ?";
        String[] whereArgs = new String[]{name};

        int ret = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.delete("wearablesDetails", whereClause, whereArgs) :
                SQLiteInstrumentation.delete(mDatabase, "wearablesDetails", whereClause, whereArgs);

        close();
        return ret;
    }

    /**
     * Same as deleteWearableBySelection but matched on the address column.
     */
    public int deleteWearableByAddress(String address) {
        open();

        String whereClause = "address = ?";
        String[] whereArgs = new String[]{address};

        int ret = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.delete("wearablesDetails", whereClause, whereArgs) :
                SQLiteInstrumentation.delete(mDatabase, "wearablesDetails", whereClause, whereArgs);

        close();
        return ret;
    }

    public int deleteAll() {
        open();

        // A null clause and null arguments make the delete apply to every row in the table.
        String whereClause = null;
        String[] whereArgs = null;

        int ret = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.delete("wearablesDetails", whereClause, whereArgs) :
                SQLiteInstrumentation.delete(mDatabase, "wearablesDetails", whereClause, whereArgs);

        close();
        return ret;
    }

    /**
     * True when at least one row has this exact name; a null name is bound as the text "null"
     * because of the "" concatenation.
     */
    public boolean isExisting(String name) {

        open();

        String whereClause = mColumns[1] + " = ?";
        String[] whereArgs = new String[]{name + ""};

        Cursor cursor = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.query("wearablesDetails", mColumns, whereClause, whereArgs, null, null, null) :
                SQLiteInstrumentation.query(mDatabase, "wearablesDetails", mColumns, whereClause, whereArgs, null, null, null);

        boolean isExisting = false;
        if (cursor.getCount() > 0)
            isExisting = true;

        cursor.close();

        close();

        return isExisting;
    }

    /**
     * True when at least one row has this exact address; all columns are fetched, though only the
     * row count is used.
     */
    public boolean isExistingAddress(String address) {

        open();

        String whereClause = mColumns[2] + " = ?";
        String[] whereArgs = new String[]{address + ""};

        Cursor cursor = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.query("wearablesDetails", mColumns, whereClause, whereArgs, null, null, null) :
                SQLiteInstrumentation.query(mDatabase, "wearablesDetails", mColumns, whereClause, whereArgs, null, null, null);

        boolean isExisting = false;
        if (cursor.getCount() > 0)
            isExisting = true;

        cursor.close();

        close();

        return isExisting;
    }
}
