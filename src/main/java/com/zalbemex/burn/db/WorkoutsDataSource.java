/*
 * Stores and reads workout records in the workoutsDetails table of the SQLite database obtained
 * through a DatabaseHandler. Each public method calls open() to get a writable database, runs one
 * insert, query or delete, and then calls close(), so no connection stays open between calls and
 * mDatabase only matters inside a call. Rows are copied column by column to and from WorkoutsModel
 * objects, and every column is read back as a string. The read methods return null rather than an
 * empty list when the table has no rows.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.WorkoutsModel;

import java.util.ArrayList;

public class WorkoutsDataSource {

    private Context mContext;
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;
    /**
     * Projection used by selectAll(). It includes _id, which insertData() never writes and
     * selectAll() never copies into the model.
     */
    private String[] mColumns = new String[]{
            "_id",
            "start_date_time",
            "end_date_time",
            "facility_location_id",
            "name",
            "profile_id",
            "zone0time",
            "zone1time",
            "zone2time",
            "zone3time",
            "zone4time",
            "zone0calories",
            "zone1calories",
            "zone2calories",
            "zone3calories",
            "zone4calories",
            "distance",
            "average_speed",
            "max_heart_rate",
            "min_heart_rate",
            "avg_heart_rate",
            "device_id",
            "heart_rate_breakdown",
            "total_points"
    };

    /**
     * A null context leaves mHandler null, so open() never assigns mDatabase; a non-null context
     * is needed before any data method is called.
     */
    public WorkoutsDataSource(Context context){
        mContext = context;
        if(mContext != null) {
            mHandler = new DatabaseHandler(mContext);
        }
    }

    /**
     * The handler is created once in the constructor, but a writable database is fetched again for
     * every operation.
     */
    private void open() {
        if (mHandler != null) {
            mDatabase = mHandler.getWritableDatabase();
        }
    }

    /**
     * Closes the handle from the last open(). Every operation calls this last, after closing its
     * cursor where it has one.
     */
    private void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    //INSERT
    public long insertData(WorkoutsModel model) {
        // _id is not put, so the table supplies the row id; insert returns that id, or -1 if the
        // insert fails.
        ContentValues values = new ContentValues();
        values.put("start_date_time", model.getStart_date_time());
        values.put("end_date_time", model.getEnd_date_time());
        values.put("facility_location_id", model.getFacility_location_id());
        values.put("name", model.getName());
        values.put("profile_id", model.getProfile_id());
        values.put("zone0time", model.getZone0time());
        values.put("zone1time", model.getZone1time());
        values.put("zone2time", model.getZone2time());
        values.put("zone3time", model.getZone3time());
        values.put("zone4time", model.getZone4time());
        values.put("zone0calories", model.getZone0calories());
        values.put("zone1calories", model.getZone1calories());
        values.put("zone2calories", model.getZone2calories());
        values.put("zone3calories", model.getZone3calories());
        values.put("zone4calories", model.getZone4calories());
        values.put("distance", model.getDistance());
        values.put("average_speed", model.getAverage_speed());
        values.put("max_heart_rate", model.getMax_heart_rate());
        values.put("min_heart_rate", model.getMin_heart_rate());
        values.put("avg_heart_rate", model.getAvg_heart_rate());
        values.put("device_id", model.getDevice_id());
        values.put("heart_rate_breakdown", model.getHeart_rate_breakdown());
        values.put("total_points", model.getTotal_points());
        // The database is opened only after all values are built, so it is held just for the
        // insert.
        open();
        long rowId = mDatabase.insert("workoutsDetails", null, values);
        close();
        return rowId;
    }

    //SELECT
    public ArrayList<WorkoutsModel> selectAll() {
        open();
        // Stays null when the query finds no rows, so callers get null, not an empty list.
        ArrayList<WorkoutsModel> list = null;
        Cursor cursor = mDatabase.query("workoutsDetails", mColumns, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            WorkoutsModel model;
            list = new ArrayList<WorkoutsModel>();
            // The cursor starts before the first row, so the first moveToNext() lands on row 0 and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                model = new WorkoutsModel();
                // Columns are looked up by name, so the order of mColumns does not matter here,
                // and every field is read with getString.
                model.setStart_date_time(cursor.getString(cursor.getColumnIndex("start_date_time")));
                model.setEnd_date_time(cursor.getString(cursor.getColumnIndex("end_date_time")));
                model.setFacility_location_id(cursor.getString(cursor.getColumnIndex("facility_location_id")));
                model.setName(cursor.getString(cursor.getColumnIndex("name")));
                model.setProfile_id(cursor.getString(cursor.getColumnIndex("profile_id")));
                model.setZone0time(cursor.getString(cursor.getColumnIndex("zone0time")));
                model.setZone1time(cursor.getString(cursor.getColumnIndex("zone1time")));
                model.setZone2time(cursor.getString(cursor.getColumnIndex("zone2time")));
                model.setZone3time(cursor.getString(cursor.getColumnIndex("zone3time")));
                model.setZone4time(cursor.getString(cursor.getColumnIndex("zone4time")));

                model.setZone0calories(cursor.getString(cursor.getColumnIndex("zone0calories")));
                model.setZone1calories(cursor.getString(cursor.getColumnIndex("zone1calories")));
                model.setZone2calories(cursor.getString(cursor.getColumnIndex("zone2calories")));
                model.setZone3calories(cursor.getString(cursor.getColumnIndex("zone3calories")));
                model.setZone4calories(cursor.getString(cursor.getColumnIndex("zone4calories")));

                model.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                model.setAverage_speed(cursor.getString(cursor.getColumnIndex("average_speed")));

                model.setMax_heart_rate(cursor.getString(cursor.getColumnIndex("max_heart_rate")));
                model.setMin_heart_rate(cursor.getString(cursor.getColumnIndex("min_heart_rate")));
                model.setAvg_heart_rate(cursor.getString(cursor.getColumnIndex("avg_heart_rate")));
                model.setDevice_id(cursor.getString(cursor.getColumnIndex("device_id")));
                model.setHeart_rate_breakdown(cursor.getString(cursor.getColumnIndex("heart_rate_breakdown")));
                model.setTotal_points(cursor.getString(cursor.getColumnIndex("total_points")));

                list.add(model);
            }
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        close();
        return list;
    }

    public ArrayList<String> selectAllHeartrates() {
        open();
        ArrayList<String> list = null;
        String[] columns = new String[]{
                "heart_rate_breakdown"
        };
        // Fetches only heart_rate_breakdown; like selectAll(), the method returns null when the
        // table is empty.
        Cursor cursor = mDatabase.query("workoutsDetails", columns, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            list = new ArrayList<String>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("heart_rate_breakdown")));
            }
        }
        cursor.close();
        close();
        return list;
    }

    public int getWorkoutsDataCount() {
        open();
        // Starts at -1 and is replaced only when rows exist, so an empty table gives -1, never 0;
        // with three rows the result is 3.
        int count = -1;
        String[] columns = new String[]{
                "heart_rate_breakdown"
        };

        // Counts rows by fetching one column for every row and reading the cursor's row count.
        Cursor cursor = mDatabase.query("workoutsDetails", columns, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            count = cursor.getCount();
        }
        cursor.close();
        close();
        return count;
    }

    public int deleteWorkoutsByDate(String date) {
        open();
        // The argument is matched against the name column through a bound ? placeholder; the
        // result is the number of rows removed, 0 when none match.
        int rowsEffected = mDatabase.delete("workoutsDetails", "name = ?", new String[]{date});
        close();
        return rowsEffected;
    }

    public int deleteAll() {
        open();
        // A null where clause removes every row of workoutsDetails.
        int rowsEffected = mDatabase.delete("workoutsDetails", null, null);
        close();
        return rowsEffected;
    }
}
