/*
 * Keeps per-workout heart-rate samples in the memory_device table and reports the time span of
 * each workout. Rows go in through insertData and are read back filtered by workout, as the last
 * stored workout, or as first and last dates. insertData and clearData use whatever connection the
 * caller opened with open(). The read and delete methods open and close the connection themselves.
 * getIndividualPostInfo builds on getLastWorkoutName and getAllRecords to list a start and end
 * time for every workout.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.DeviceMemoryListModel;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.utils.Utility;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

public class DeviceMemoryDataSource {

	private DatabaseHandler mHandler;
	private SQLiteDatabase mDatabase;
	/**
	 * Index 2 (workout) builds the filter in getAllRecords, so the order of these names matters;
	 * sno is not listed, so rows read back carry no sno.
	 */
	private String[] mColumns = {"date", "heartrate", "workout"};
	private Context mContext;

	// initialize database handler
	public DeviceMemoryDataSource(Context context) {
		// With a null context the handler stays null, so open() never sets mDatabase.
		if (context != null) {
			this.mContext = context;
			mHandler = new DatabaseHandler(this.mContext);
		}
	}

	public void open() {
		if (mHandler != null) {
			mDatabase = mHandler.getWritableDatabase();
		}
	}

	public void close() {
		if (mDatabase != null) {
			mDatabase.close();
		}
	}

	/**
	 * Does not call open() itself, so the caller must open the source first and close it
	 * afterwards; returns the new row id, or -1 when SQLite rejects the row.
	 */
	public long insertData(DeviceMemoryModel memoryModel) {
		ContentValues cv = new ContentValues();
		cv.put("sno", memoryModel.getSno());
		cv.put("date", memoryModel.getDate());
		cv.put("heartrate", memoryModel.getHeartRate());
		cv.put("workout", memoryModel.getWorkout());
		long insertValue = SQLiteInstrumentation.insert(mDatabase, "memory_device", null, cv);
		Utility.showLog("insertValue : ", insertValue+"");
		return insertValue;
	}

	/**
	 * Also relies on a prior open(); the -1 result is fixed and says nothing about how many rows
	 * were removed.
	 */
	public int clearData() {
		SQLiteInstrumentation.execSQL(mDatabase, "delete from memory_device");
		return -1;
	}

	/**
	 * Opens and then closes the shared mDatabase, so calling it between an outside open() and
	 * insertData leaves the later insert with a closed connection.
	 */
	public DeviceMemoryListModel getAllRecords(String workoutNumber) {
		DeviceMemoryListModel  listModel = new DeviceMemoryListModel() ;
		ArrayList<DeviceMemoryModel> deviceMemoryModelArrayList = new ArrayList<>();
		open();
		String whereClause = mColumns[2] + " = ?";
		// Appending "" turns a null workoutNumber into the text "null" rather than a SQL NULL.
		String[] whereArgs = new String[]{workoutNumber + ""};
		Cursor cursor = SQLiteInstrumentation.query(mDatabase, "memory_device",
				mColumns, whereClause, whereArgs, null,
				null, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				DeviceMemoryModel memoryModel = new DeviceMemoryModel();
				memoryModel.setDate(cursor.getString(cursor.getColumnIndex("date")));
				memoryModel.setHeartRate(cursor.getString(cursor.getColumnIndex("heartrate")));
				memoryModel.setWorkout(cursor.getString(cursor.getColumnIndex("workout")));

				deviceMemoryModelArrayList.add(memoryModel);
			}
		}
		cursor.close();
		close();
		listModel.setList_memory_device(deviceMemoryModelArrayList);
		return listModel;
	}

	public int removeWorkout(String workoutNumber) {
		int count = 0;
		open();
		String whereClause = "workout = ?";
		String[] whereArgs = new String[]{workoutNumber};
		// Returns the number of rows removed for that workout, 0 when none match.
		count = SQLiteInstrumentation.delete(mDatabase, "memory_device", whereClause, whereArgs);
		close();
		return count;
	}

	public String getLastWorkoutName() {
		String name = "";
		open();
		Cursor cursor = SQLiteInstrumentation.rawQuery(mDatabase, "Select * from  memory_device", null);
		// The last row the cursor yields is taken as the latest workout; on an empty table
		// moveToLast fails and the count check returns the empty string.
		cursor.moveToLast();
		if (cursor.getCount() == 0) {
			cursor.close();
			close();
			return name;
		}
		name = cursor.getString(cursor.getColumnIndex("workout"));
		cursor.close();
		close();
		return name;
	}


	public String getPostInfo() {
		String start_time = "";
		String end_time = "";
		open();
		Cursor cursor = SQLiteInstrumentation.rawQuery(mDatabase, "Select * from  memory_device", null);
		// The first and last rows give the start and end dates; an empty table leaves both blank
		// in the returned text.
		if (cursor.moveToFirst()) {
			start_time = cursor.getString(cursor.getColumnIndex("date"));
			cursor.moveToLast();
			end_time = cursor.getString(cursor.getColumnIndex("date"));
		}

		cursor.close();
		close();
		return "Start Time :" + start_time + "\n  End Time :" + end_time;
	}

	public ArrayList<String> getIndividualPostInfo(Context mContext) {
		int workout_count=0;
		ArrayList<String> listModel = new ArrayList<>();
		// A separate instance built from the given context does the reads, and each read opens and
		// closes its own connection.
		DeviceMemoryDataSource mDeviceMemoryDataSource = new DeviceMemoryDataSource(mContext);
		String work = mDeviceMemoryDataSource.getLastWorkoutName();
		// workout names are stored as "s" followed by the workout number
		if (!Utility.isValueNullOrEmpty(work)) {
			workout_count = Integer.parseInt(work.replace("s", ""));
		}else {
			workout_count=0;
		}
		// Runs from s0 up to and including the last workout number: if the last row says "s2",
		// records for s0, s1 and s2 are fetched, and workouts with no rows are skipped.
		for (int i = 0; i < workout_count + 1; i++) {
			String start_time = "";
			String end_time = "";
			DeviceMemoryListModel mDeviceMemoryListModel = mDeviceMemoryDataSource.getAllRecords("s" + i);
			if(mDeviceMemoryListModel!=null&&mDeviceMemoryListModel.getList_memory_device()!=null&&mDeviceMemoryListModel.getList_memory_device().size()>0) {
				// With more than three rows the fourth row's date is the start, passing over the
				// first three; with one to three rows the first row's date is used.
				if (mDeviceMemoryListModel.getList_memory_device().size()>3){
					start_time=mDeviceMemoryListModel.getList_memory_device().get(3).getDate();
				}else{
					start_time=mDeviceMemoryListModel.getList_memory_device().get(0).getDate();
				}

				// The end time is always the date of the workout's final row.
				end_time=mDeviceMemoryListModel.getList_memory_device().get(mDeviceMemoryListModel.getList_memory_device().size()-1).getDate();
				listModel.add("START TIME :" + start_time + "&  END TIME :" + end_time);
			}
		}
		return listModel;
	}
}
