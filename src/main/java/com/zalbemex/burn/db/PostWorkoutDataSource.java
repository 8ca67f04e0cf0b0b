/*
 * Stores workout summaries in the postworkout SQLite table and reads them back as
 * DbPostWorkoutModel objects. Each data method follows the same pattern: it builds ContentValues
 * or a selection, calls open() to get a writable database from DatabaseHandler, runs one insert,
 * update, query or delete, and then calls close() before returning. The isAlive column works as a
 * row flag. insertData sets it to "1", and the update variants write a value chosen by the caller.
 * selectAll filters on it, and deletePostedWorkout removes the rows where it equals "1".
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.DbPostWorkoutModel;

import java.util.ArrayList;

public class PostWorkoutDataSource {

    /**
     * Created only when the constructor gets a non-null Context; while it is null, open() leaves
     * mDatabase unset.
     */
    private DatabaseHandler mHandler;
    /**
     * Replaced by open() at the start of each data method and closed by close() at its end, so it
     * is not usable between calls.
     */
    private SQLiteDatabase mDatabase;
    private Context mContext;
    /**
     * Projection used by selectAll and the two existence checks. Position matters here: isExisting
     * filters on mColumns[1] ("start_date_time") and isExistingAddress on mColumns[2]
     * ("end_date_time"), so reordering the array changes which column they test.
     */
    private String[] mColumns = { "_id", "start_date_time", "end_date_time",
            "facility_location_id", "name",
            "profile_id", "zone0time", "zone1time",
            "zone2time", "zone3time", "zone4time",
            "zone0calories", "zone1calories", "zone2calories",
            "zone3calories", "zone4calories", "distance",
            "average_speed", "max_heart_rate", "min_heart_rate",
            "avg_heart_rate", "device_id", "heart_rate_breakdown",
            "isAlive", "total_points", "steps", "pace", "points"
            , "total_calories", "time" };

    /**
     * With a null Context no handler is built, so a later data method would reach mDatabase while
     * it is null and throw a NullPointerException.
     */
    public PostWorkoutDataSource(Context mContext) {
        if (mContext != null) {
            this.mContext = mContext;
            mHandler = new DatabaseHandler(this.mContext);
        }

    }

    /**
     * Must run before any mDatabase call in this class; it fetches a fresh writable database from
     * the handler on every call.
     */
    private void open() {
        if (mHandler != null) {
            mDatabase = mHandler.getWritableDatabase();

        }

    }

    /**
     * Closes the database obtained by the latest open(). The field keeps its reference afterwards,
     * so each method must call open() again before its next query.
     */
    private void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Copies every model field except the id into a new row; _id is not put, so the database
     * assigns it. Returns the result of SQLiteDatabase.insert, which is the new row id, or -1 if
     * the insert fails.
     */
    public long insertData(DbPostWorkoutModel dbPostWorkoutModel) {

        ContentValues values = new ContentValues();
        // The keys here must match the table's column names; an unknown key makes
        // SQLiteDatabase.insert fail and return -1 rather than throw.
        values.put("start_date_time", dbPostWorkoutModel.getSTARTDATETIME());
        values.put("end_date_time", dbPostWorkoutModel.getENDDATETIME());
        values.put("facility_location_id", dbPostWorkoutModel.getFACILITYLOCATIONID());
        values.put("name", dbPostWorkoutModel.getNAME());
        values.put("profile_id", dbPostWorkoutModel.getPROFILEID());
        values.put("zone0time", dbPostWorkoutModel.getZONE0TIME());
        values.put("zone1time", dbPostWorkoutModel.getZONE1TIME());
        values.put("zone2time", dbPostWorkoutModel.getZONE2TIME());
        values.put("zone3time", dbPostWorkoutModel.getZONE3TIME());
        values.put("zone4time", dbPostWorkoutModel.getZONE4TIME());
        values.put("zone0calories", dbPostWorkoutModel.getZONE0CALORIES());
        values.put("zone1calories", dbPostWorkoutModel.getZONE1CALORIES());
        values.put("zone2calories", dbPostWorkoutModel.getZONE2CALORIES());
        values.put("zone3calories", dbPostWorkoutModel.getZONE3CALORIES());
        values.put("zone4calories", dbPostWorkoutModel.getZONE4CALORIES());
        values.put("distance", dbPostWorkoutModel.getDISTANCE());
        values.put("average_speed", dbPostWorkoutModel.getAVERAGESPEED());
        values.put("max_heart_rate", dbPostWorkoutModel.getMAXHEARTRATE());
        values.put("min_heart_rate", dbPostWorkoutModel.getMINHEARTRATE());
        values.put("avg_heart_rate", dbPostWorkoutModel.getAVGHEARTRATE());
        values.put("device_id", dbPostWorkoutModel.getDEVICEID());
        values.put("heart_rate_breakdown", dbPostWorkoutModel.getHEARTRATEBREAKDOWN());
        // New rows always start with isAlive "1", whatever the model holds; deletePostedWorkout
        // later deletes by this value, and selectAll("1") returns these rows.
        values.put("isAlive", "1");
        values.put("total_points", dbPostWorkoutModel.getTOTALPOINTS());
        values.put("steps", dbPostWorkoutModel.getSTEPS());
        values.put("pace", dbPostWorkoutModel.getPACE());
        values.put("points", dbPostWorkoutModel.getPOINTS());
        values.put("total_calories", dbPostWorkoutModel.getTOTAL_CALORIES());
        values.put("time", dbPostWorkoutModel.getTIME());

        // The database is opened only after all values are built, so it stays open just for the
        // single insert.
        open();
        long flag = mDatabase.insert("postworkout", null, values);
        close();
        return flag;
    }

    /**
     * Overwrites every stored column of the row whose _id equals the model's id, including isAlive
     * taken from the model. Returns the number of rows changed, which is 0 when no row has that
     * id.
     */
    public long updateData(DbPostWorkoutModel dbPostWorkoutModel) {
        ContentValues values = new ContentValues();
        values.put("start_date_time", dbPostWorkoutModel.getSTARTDATETIME());
        values.put("end_date_time", dbPostWorkoutModel.getENDDATETIME());
        values.put("facility_location_id", dbPostWorkoutModel.getFACILITYLOCATIONID());
        values.put("name", dbPostWorkoutModel.getNAME());
        values.put("profile_id", dbPostWorkoutModel.getPROFILEID());
        values.put("zone0time", dbPostWorkoutModel.getZONE0TIME());
        values.put("zone1time", dbPostWorkoutModel.getZONE1TIME());
        values.put("zone2time", dbPostWorkoutModel.getZONE2TIME());
        values.put("zone3time", dbPostWorkoutModel.getZONE3TIME());
        values.put("zone4time", dbPostWorkoutModel.getZONE4TIME());
        values.put("zone0calories", dbPostWorkoutModel.getZONE0CALORIES());
        values.put("zone1calories", dbPostWorkoutModel.getZONE1CALORIES());
        values.put("zone2calories", dbPostWorkoutModel.getZONE2CALORIES());
        values.put("zone3calories", dbPostWorkoutModel.getZONE3CALORIES());
        values.put("zone4calories", dbPostWorkoutModel.getZONE4CALORIES());
        values.put("distance", dbPostWorkoutModel.getDISTANCE());
        values.put("average_speed", dbPostWorkoutModel.getAVERAGESPEED());
        values.put("max_heart_rate", dbPostWorkoutModel.getMAXHEARTRATE());
        values.put("min_heart_rate", dbPostWorkoutModel.getMINHEARTRATE());
        values.put("avg_heart_rate", dbPostWorkoutModel.getAVGHEARTRATE());
        values.put("device_id", dbPostWorkoutModel.getDEVICEID());
        values.put("heart_rate_breakdown", dbPostWorkoutModel.getHEARTRATEBREAKDOWN());
        values.put("isAlive", dbPostWorkoutModel.getISALIVE());
        values.put("total_points", dbPostWorkoutModel.getTOTALPOINTS());
        values.put("steps", dbPostWorkoutModel.getSTEPS());
        values.put("pace", dbPostWorkoutModel.getPACE());
        values.put("points", dbPostWorkoutModel.getPOINTS());
        values.put("total_calories", dbPostWorkoutModel.getTOTAL_CALORIES());
        values.put("time", dbPostWorkoutModel.getTIME());


        open();
        // String.valueOf turns the id into text for the bind argument; a null id becomes the text
        // "null".
        long rowsUpdated = mDatabase.update("postworkout", values, "_id = ? ", new String[]{String.valueOf(dbPostWorkoutModel.getID())});
        close();
        return rowsUpdated;
    }

    /**
     * Returns the rows whose isAlive equals the given text, in no specified order because no ORDER
     * BY is passed. When no row matches, the result is null rather than an empty list, so callers
     * must check for null before iterating.
     */
    public ArrayList<DbPostWorkoutModel> selectAll(String isAlive) {
        open();
        // isAlive is bound as text, so selectAll("1") matches the flag that insertData writes.
        Cursor cursor = mDatabase.query("postworkout", mColumns, "isAlive=?", new String[]{isAlive}, null, null, null);
        ArrayList<DbPostWorkoutModel> dbPostWorkoutModels = null;


        // The list is created only when at least one row matched; with zero matches the loop is
        // skipped and null is returned.
        if (cursor.getCount() > 0) {

            dbPostWorkoutModels = new ArrayList<>();
            // A new cursor sits before the first row, so the first moveToNext lands on row 0, and
            // the loop ends after the last row.
            while (cursor.moveToNext()) {
                DbPostWorkoutModel dbPostWorkoutModel = new DbPostWorkoutModel();
                // Each column is looked up by name through getColumnIndex, which works because
                // every name read here is in mColumns; the order of that array does not affect
                // these reads.
                dbPostWorkoutModel.setID(cursor.getString(cursor.getColumnIndex("_id")));

                dbPostWorkoutModel.setSTARTDATETIME(cursor.getString(cursor.getColumnIndex("start_date_time")));
                dbPostWorkoutModel.setENDDATETIME(cursor.getString(cursor.getColumnIndex("end_date_time")));
                dbPostWorkoutModel.setFACILITYLOCATIONID(cursor.getString(cursor.getColumnIndex("facility_location_id")));
                dbPostWorkoutModel.setNAME(cursor.getString(cursor.getColumnIndex("name")));
                dbPostWorkoutModel.setPROFILEID(cursor.getString(cursor.getColumnIndex("profile_id")));

                dbPostWorkoutModel.setZONE0TIME(cursor.getString(cursor.getColumnIndex("zone0time")));
                dbPostWorkoutModel.setZONE1TIME(cursor.getString(cursor.getColumnIndex("zone1time")));
                dbPostWorkoutModel.setZONE2TIME(cursor.getString(cursor.getColumnIndex("zone2time")));
                dbPostWorkoutModel.setZONE3TIME(cursor.getString(cursor.getColumnIndex("zone3time")));
                dbPostWorkoutModel.setZONE4TIME(cursor.getString(cursor.getColumnIndex("zone4time")));

                dbPostWorkoutModel.setZONE0CALORIES(cursor.getString(cursor.getColumnIndex("zone0calories")));
                dbPostWorkoutModel.setZONE1CALORIES(cursor.getString(cursor.getColumnIndex("zone1calories")));
                dbPostWorkoutModel.setZONE2CALORIES(cursor.getString(cursor.getColumnIndex("zone2calories")));
                dbPostWorkoutModel.setZONE3CALORIES(cursor.getString(cursor.getColumnIndex("zone3calories")));
                dbPostWorkoutModel.setZONE4CALORIES(cursor.getString(cursor.getColumnIndex("zone4calories")));
                dbPostWorkoutModel.setDISTANCE(cursor.getString(cursor.getColumnIndex("distance")));
                dbPostWorkoutModel.setAVERAGESPEED(cursor.getString(cursor.getColumnIndex("average_speed")));
                dbPostWorkoutModel.setMAXHEARTRATE(cursor.getString(cursor.getColumnIndex("max_heart_rate")));
                dbPostWorkoutModel.setMINHEARTRATE(cursor.getString(cursor.getColumnIndex("min_heart_rate")));
                dbPostWorkoutModel.setAVGHEARTRATE(cursor.getString(cursor.getColumnIndex("avg_heart_rate")));
                dbPostWorkoutModel.setDEVICEID(cursor.getString(cursor.getColumnIndex("device_id")));
                dbPostWorkoutModel.setHEARTRATEBREAKDOWN(cursor.getString(cursor.getColumnIndex("heart_rate_breakdown")));
                dbPostWorkoutModel.setISALIVE(cursor.getString(cursor.getColumnIndex("isAlive")));
                dbPostWorkoutModel.setTOTALPOINTS(cursor.getString(cursor.getColumnIndex("total_points")));
                dbPostWorkoutModel.setSTEPS(cursor.getString(cursor.getColumnIndex("steps")));
                dbPostWorkoutModel.setPACE(cursor.getString(cursor.getColumnIndex("pace")));
                dbPostWorkoutModel.setPOINTS(cursor.getString(cursor.getColumnIndex("points")));
                dbPostWorkoutModel.setTOTAL_CALORIES(cursor.getString(cursor.getColumnIndex("total_calories")));
                dbPostWorkoutModel.setTIME(cursor.getString(cursor.getColumnIndex("time")));
                dbPostWorkoutModels.add(dbPostWorkoutModel);
            }
        }
        // Both the cursor and the database are closed on the normal path; the returned models hold
        // the strings copied out by getString, not the cursor itself.
        cursor.close();
        close();
        return dbPostWorkoutModels;
    }

    /**
     * A null where clause deletes every row, and the return value is the number of rows removed,
     * for example 3 for a table holding three workouts.
     */
    public int deleteAll() {
        open();
        int rowDeleted = mDatabase.delete("postworkout", null, null);
        close();
        return rowDeleted;

    }

    /**
     * True when at least one row has exactly this start_date_time text. The argument is
     * concatenated with "", so a null value is sent as the text "null" instead of raising an
     * error.
     */
    public boolean isExisting(String startDateTime) {
        boolean flag = false;
        open();
        // Each match fetches all columns, but only the row count is used.
        Cursor cursor = mDatabase.query("postworkout", mColumns, mColumns[1] + " = ?", new String[]{"" + startDateTime}, null, null, null);
        if (cursor.getCount() <= 0) {
            flag = false;
        } else {
            flag = true;
        }
        cursor.close();
        close();
        return flag;

    }

    /**
     * Same test as isExisting, applied to the end_date_time column through mColumns[2].
     */
    public boolean isExistingAddress(String endDateTime) {
        boolean flag = false;
        open();
        Cursor cursor = mDatabase.query("postworkout", mColumns, mColumns[2] + " = ?", new String[]{"" + endDateTime}, null, null, null);
        if (cursor.getCount() <= 0) {
            flag = false;
        } else {
            flag = true;
        }
        cursor.close();
        close();
        return flag;

    }

    /**
     * Removes every row with raw SQL, as deleteAll does, but execSQL reports no count, so this
     * method always returns -1 and that value carries no row count.
     */
    public int clearData() {
        open();
        mDatabase.execSQL("delete from postworkout");
        close();
        return -1;
    }

    /**
     * Works like updateData, except that isAlive comes from the parameter instead of the model, so
     * a caller can change the flag while rewriting the row. A value other than "1" keeps the row
     * out of deletePostedWorkout.
     */
    public long update(DbPostWorkoutModel dbPostWorkoutModel, String isAlive) {

        ContentValues values = new ContentValues();
        values.put("start_date_time", dbPostWorkoutModel.getSTARTDATETIME());
        values.put("end_date_time", dbPostWorkoutModel.getENDDATETIME());
        values.put("facility_location_id", dbPostWorkoutModel.getFACILITYLOCATIONID());
        values.put("name", dbPostWorkoutModel.getNAME());
        values.put("profile_id", dbPostWorkoutModel.getPROFILEID());
        values.put("zone0time", dbPostWorkoutModel.getZONE0TIME());
        values.put("zone1time", dbPostWorkoutModel.getZONE1TIME());
        values.put("zone2time", dbPostWorkoutModel.getZONE2TIME());
        values.put("zone3time", dbPostWorkoutModel.getZONE3TIME());
        values.put("zone4time", dbPostWorkoutModel.getZONE4TIME());
        values.put("zone0calories", dbPostWorkoutModel.getZONE0CALORIES());
        values.put("zone1calories", dbPostWorkoutModel.getZONE1CALORIES());
        values.put("zone2calories", dbPostWorkoutModel.getZONE2CALORIES());
        values.put("zone3calories", dbPostWorkoutModel.getZONE3CALORIES());
        values.put("zone4calories", dbPostWorkoutModel.getZONE4CALORIES());
        values.put("distance", dbPostWorkoutModel.getDISTANCE());
        values.put("average_speed", dbPostWorkoutModel.getAVERAGESPEED());
        values.put("max_heart_rate", dbPostWorkoutModel.getMAXHEARTRATE());
        values.put("min_heart_rate", dbPostWorkoutModel.getMINHEARTRATE());
        values.put("avg_heart_rate", dbPostWorkoutModel.getAVGHEARTRATE());
        values.put("device_id", dbPostWorkoutModel.getDEVICEID());
        values.put("heart_rate_breakdown", dbPostWorkoutModel.getHEARTRATEBREAKDOWN());
        values.put("isAlive", isAlive);
        values.put("total_points", dbPostWorkoutModel.getTOTALPOINTS());
        values.put("steps", dbPostWorkoutModel.getSTEPS());
        values.put("pace", dbPostWorkoutModel.getPACE());
        values.put("points", dbPostWorkoutModel.getPOINTS());
        values.put("total_calories", dbPostWorkoutModel.getTOTAL_CALORIES());
        values.put("time", dbPostWorkoutModel.getTIME());
        open();
        // Only the row matching this workout's id gets these values
        long flag = mDatabase.update("postworkout", values, "_id = ? ", new String[]{String.valueOf(dbPostWorkoutModel.getID())});
        close();
        return flag;
    }

    /**
     * Removes the rows whose isAlive is "1". That includes every row created by insertData whose
     * flag no update has changed. The number of rows deleted is discarded.
     */
    public void deletePostedWorkout() {
        open();
        mDatabase.delete("postworkout", "isAlive = ?", new String[]{"1"});
        close();
    }

    /**
     * Removes the row with this _id; an unknown id deletes nothing, and no result is reported
     * either way.
     */
    public void deleteSingleWorkout(String id) {
        open();
        mDatabase.delete("postworkout", "_id = ?", new String[]{id});
        close();
    }

    /**
     * Rewrites the row with the model's id like update does, but sets only the columns up to
     * total_points. Steps, pace, points, total_calories and time keep their stored values because
     * they are absent from the ContentValues.
     */
    public long updateToOffline(DbPostWorkoutModel dbPostWorkoutModel, String isAlive) {

        ContentValues values = new ContentValues();
        values.put("start_date_time", dbPostWorkoutModel.getSTARTDATETIME());
        values.put("end_date_time", dbPostWorkoutModel.getENDDATETIME());
        values.put("facility_location_id", dbPostWorkoutModel.getFACILITYLOCATIONID());
        values.put("name", dbPostWorkoutModel.getNAME());
        values.put("profile_id", dbPostWorkoutModel.getPROFILEID());
        values.put("zone0time", dbPostWorkoutModel.getZONE0TIME());
        values.put("zone1time", dbPostWorkoutModel.getZONE1TIME());
        values.put("zone2time", dbPostWorkoutModel.getZONE2TIME());
        values.put("zone3time", dbPostWorkoutModel.getZONE3TIME());
        values.put("zone4time", dbPostWorkoutModel.getZONE4TIME());
        values.put("zone0calories", dbPostWorkoutModel.getZONE0CALORIES());
        values.put("zone1calories", dbPostWorkoutModel.getZONE1CALORIES());
        values.put("zone2calories", dbPostWorkoutModel.getZONE2CALORIES());
        values.put("zone3calories", dbPostWorkoutModel.getZONE3CALORIES());
        values.put("zone4calories", dbPostWorkoutModel.getZONE4CALORIES());
        values.put("distance", dbPostWorkoutModel.getDISTANCE());
        values.put("average_speed", dbPostWorkoutModel.getAVERAGESPEED());
        values.put("max_heart_rate", dbPostWorkoutModel.getMAXHEARTRATE());
        values.put("min_heart_rate", dbPostWorkoutModel.getMINHEARTRATE());
        values.put("avg_heart_rate", dbPostWorkoutModel.getAVGHEARTRATE());
        values.put("device_id", dbPostWorkoutModel.getDEVICEID());
        values.put("heart_rate_breakdown", dbPostWorkoutModel.getHEARTRATEBREAKDOWN());
        values.put("isAlive", isAlive);
        values.put("total_points", dbPostWorkoutModel.getTOTALPOINTS());
        open();
        // Returns the number of rows changed, which is 0 when no row has the model's id.
        long flag = mDatabase.update("postworkout", values, "_id = ? ", new String[]{String.valueOf(dbPostWorkoutModel.getID())});
        close();
        return flag;
    }
}
