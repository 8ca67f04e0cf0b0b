/*
 * Stores notifications in the notificationHistory table and reads them back as NotificationModel
 * objects, with the isopened column ("Y" or "N") tracking whether each one was read.
 * DatabaseHandler supplies the connection. Each public method opens a writable database, runs one
 * statement through New Relic's SQLiteInstrumentation wrapper, and closes it again. Because of
 * this, callers need no open or close order of their own. Lookups, updates and deletes address a
 * single notification by its _id.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.NotificationModel;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

public class NotificationDataSource {
    private SQLiteDatabase mDatabase;
    private Context mContext;
    private DatabaseHandler mDataBaseHelper;
    /**
     * Position 0 (_id) serves as the key for lookups, updates and deletes and as the sort column;
     * position 8 (isopened) is the unread filter, so the order here matters.
     */
    private String[] mColumns = {"_id", "instructor_image", "instructor_name", "body", "class_name",
                                 "attachment_url", "category", "appointmentid", "isopened",
                                 "icon", "title", "url", "time"};

    public NotificationDataSource(Context mContext) {
        this.mContext = mContext;
        // A null context leaves the helper null, so open() never sets mDatabase.
        if (mContext != null) {
            mDataBaseHelper = new DatabaseHandler(this.mContext);
        }
    }

    private void open() {
        if (mDataBaseHelper != null) {
            mDatabase = mDataBaseHelper.getWritableDatabase();
        }
    }

    private void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * _id is not put, so the table assigns it; the result is the new row id, or -1 when the insert
     * fails.
     */
    public long insertData(NotificationModel model) {
        ContentValues cv = new ContentValues();
        cv.put("instructor_image", model.getInstructor_image());
        cv.put("instructor_name", model.getInstructor_name());
        cv.put("body", model.getBody());
        cv.put("class_name", model.getClass_name());
        cv.put("attachment_url", model.getAttachment_url());
        cv.put("category", model.getCategory());
        cv.put("appointmentid", model.getAppointmentid());
        cv.put("isopened", model.getIsopened());
        cv.put("icon", model.getIcon());
        cv.put("title", model.getTitle());
        cv.put("url", model.getUrl());
        cv.put("time", model.getTime());
        open();
        long insertValue = SQLiteInstrumentation.insert(mDatabase, "notificationHistory", null, cv);
        close();
        return insertValue;
    }

    public ArrayList<NotificationModel> selectAll() {
        ArrayList<NotificationModel> notificationModelsList = new ArrayList<>();
        NotificationModel notificationModel = null;
        open();
        // Sorted by _id descending, so rows with higher ids come first in the list.
        Cursor cursor = SQLiteInstrumentation.query(mDatabase, "notificationHistory", mColumns, null, null, null,
                                                    null, mColumns[0] + " DESC");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                notificationModel = new NotificationModel();
                notificationModel.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                notificationModel.setInstructor_image(cursor.getString(cursor.getColumnIndex("instructor_image")));
                notificationModel.setInstructor_name(cursor.getString(cursor.getColumnIndex("instructor_name")));
                notificationModel.setBody(cursor.getString(cursor.getColumnIndex("body")));
                notificationModel.setClass_name(cursor.getString(cursor.getColumnIndex("class_name")));
                notificationModel.setAttachment_url(cursor.getString(cursor.getColumnIndex("attachment_url")));
                notificationModel.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                notificationModel.setAppointmentid(cursor.getString(cursor.getColumnIndex("appointmentid")));
                notificationModel.setIsopened(cursor.getString(cursor.getColumnIndex("isopened")));
                notificationModel.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                notificationModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                notificationModel.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                notificationModel.setTime(cursor.getString(cursor.getColumnIndex("time")));

                notificationModelsList.add(notificationModel);
            }
        }
        cursor.close();
        close();
        return notificationModelsList;
    }
    public int getUnReadNotificationCount() {
        // Starts at -1 and only takes the cursor count when it is positive, so a table with no
        // unread rows yields -1 rather than 0; callers should treat any value below 1 as none.
        int count = -1;
        open();
        String whereClause = mColumns[8] + " = ?";
        // Unread means isopened equals "N"; rows holding "Y" or any other value are not counted.
        String[] whereArgs = new String[]{"N"};
        Cursor cursor = SQLiteInstrumentation.query(mDatabase, "notificationHistory", mColumns, whereClause, whereArgs, null,
                                                    null, null);
        if (cursor.getCount() > 0) {
            count = cursor.getCount();
        }
        cursor.close();
        close();
        return count;
    }
    public boolean isNotificationOpen(int id) {
        boolean isopen = false;
        open();
        String whereClause = mColumns[0] + " = ?";
        // The integer id is bound as text to fill the ? placeholder.
        String[] whereArgs = new String[]{id+""};
        Cursor cursor = SQLiteInstrumentation.query(mDatabase, "notificationHistory", mColumns, whereClause,
                                                    whereArgs, null, null, null);
        if (cursor.getCount() > 0) {
            // Returns true when any row with this id has isopened exactly "Y"; an unknown id
            // leaves the result false.
            while (cursor.moveToNext()) {
                String ifopen = cursor.getString(cursor.getColumnIndex("isopened"));
                if(ifopen.equals("Y")){
                    isopen = true;
                }
            }
        }
        cursor.close();
        close();
        return isopen;
    }

    /**
     * Sets isopened for one id: update(5, "Y") marks notification 5 as read, after which
     * isNotificationOpen(5) returns true. It returns the number of rows changed, 0 when the id
     * does not exist.
     */
    public int update(int id,String isOpen) {
        int i = -1;
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("isopened", isOpen);
        open();
        String whereClause = mColumns[0] + " = ?";
        String[] whereArgs = new String[]{id + ""};
        i = SQLiteInstrumentation.update(mDatabase, "notificationHistory", cvUpdate, whereClause, whereArgs);
        close();
        return i;
    }

    public int delete(int id) {
        int i = -1;
        open();
        String whereClause = mColumns[0] + " = ?";
        String[] whereArgs = new String[]{id + ""};
        // Returns the number of rows removed, 0 for an unknown id.
        i = SQLiteInstrumentation.delete(mDatabase, "notificationHistory", whereClause, whereArgs);
        close();
        return i;
    }

    public int deleteAll() {
        int i = -1;
        open();
        // A null where clause removes every row in the table.
        i = SQLiteInstrumentation.delete(mDatabase, "notificationHistory", null, null);
        close();
        return i;
    }
}
