/*
 * Stores schedule entries as rows of ScheduleModelTable in the SQLite database that
 * DatabaseHandler supplies, and reads them back, deletes them and prunes old ones. Each public
 * method opens a writable connection, runs one statement and closes it again, so no connection is
 * held between calls. Values are kept as text: numbers and booleans become strings on insert and
 * are parsed back on read. The write in insertData and the read in selectAll must therefore stay
 * in step, column by column. Every inserted row is marked ISFROMDATABASE "true", the marker
 * deleteBeforeDates uses to pick rows to remove.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.ScheduleDateModel;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Maps ScheduleDateModel objects to and from ScheduleModelTable rows; instances hold no open
 * connection between calls.
 */
public class ScheduleModelDataSource {

    /**
     * Kept only to build the DatabaseHandler; null when the constructor got a null context.
     */
    private Context mContext;
    /**
     * Source of connections for open(); stays null for a null context, and open() then leaves
     * mDatabase untouched.
     */
    private DatabaseHandler mHandler;
    /**
     * Set by open() and closed by close() within each public method, so it is only meaningful
     * during one call.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Projection used by selectAll; it must list every column read there, or getColumnIndex
     * returns -1 for the missing one and the read fails. "_id" is selected but never copied into
     * the model, and insertData never sets it.
     */
    private String[] mColumns = {
            "_id",
            "HeaderPosition",
            "StartDateAsText",
            "StartDateAsTime",
            "TimeDifference",
            "isToday",
            "PositionUpdate",
            "APPOINTMENTID",
            "NAME",
            "FACILITYLOCATIONID",
            "ACTIVITYID",
            "ACTIVE",
            "DESCRIPTION",
            "INSTRUCTORID",
            "STARTDATETIME",
            "ENDDATETIME",
            "EXTERNALID",
            "EXTERNALIDALT",
            "ISAVAILABLE",
            "HIDDEN",
            "ISCANCELLED",
            "ISENROLLED",
            "ISWAITLISTAVAILABLE",
            "MAXCAPACITY",
            "TOTALBOOKED",
            "TOTALBOOKEDWAITLIST",
            "WEBBOOKED",
            "WEBBOOKEDCAPACITY",
            "MESSAGES",
            "DATEMODIFIED",
            "DATEADDED",
            "FACILITYLOCATIONRESOURCEID",
            "DATECOMPLETED",
            "COLORCODE",
            "ACTIVITYTYPEID",
            "ADDITIONALNOTES",
            "STARTED",
            "ISENROLLMENT",
            "ISSUBSTITUTE",
            "CANCELOFFSET",
            "PTPCOMPLETED",
            "ISAPPOINTMENT",
            "INSTRUCTORFIRSTNAME",
            "INSTRUCTORLASTNAME",
            "INSTRUCTORIMAGE",
            "INSTRUCTORGENDER",
            "OPENSPOTS",
            "BOOKEDSPOTS",
            "WAITLISTSIZE",
            "PTPNOTEST",
            "CHECKEDIN",
            "WORKOUTID",
            "APP",
            "APPICON",
            "WAITLIST",
            "SPOTNUMBER",
            "ALLOWRESERVATION",
            "ISFAVORITE",
            "BOOKINGSTATUS",
            "APPIMAGE",
            "ROOMSPOTS",
            "ISFROMDATABASE"};

    /**
     * A null context leaves both fields unset, so later calls reach the database code with
     * mDatabase still null.
     */
    public ScheduleModelDataSource(Context context) {
        if (context != null) {
            mContext = context;
            mHandler = new DatabaseHandler(mContext);
        }
    }

    /**
     * Opens a fresh writable connection on each call and overwrites any earlier reference.
     */
    private void open() {
        if (mHandler != null) {
            mDatabase = mHandler.getWritableDatabase();
        }
    }

    /**
     * Closes the connection from the latest open(); every public method calls this just before it
     * returns.
     */
    private void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Builds one row from the model and returns the SQLite row ID of the insert. The database is
     * opened only after all values are gathered, so the connection stays open for as short a time
     * as possible.
     */
    public long insertData(ScheduleDateModel scheduleDateModel) {

        ContentValues contentValues = new ContentValues();
        // Appending "" turns numbers and booleans into text; for example a header position of 3 is
        // stored as "3" and read back by Long.parseLong as 3. Getters passed without "" are stored
        // as they are.
        contentValues.put("HeaderPosition", scheduleDateModel.getHeaderPosition() + "");
        contentValues.put("StartDateAsText", scheduleDateModel.getStartDateAsText());
        contentValues.put("StartDateAsTime", scheduleDateModel.getStartDateAsTime());
        contentValues.put("TimeDifference", scheduleDateModel.getTimeDifference());
        // Booleans are stored as "true" or "false", which selectAll turns back into booleans with
        // Boolean.parseBoolean.
        contentValues.put("isToday", scheduleDateModel.isToday() + "");
        contentValues.put("PositionUpdate", scheduleDateModel.getPositionUpdate() + "");
        contentValues.put("APPOINTMENTID", scheduleDateModel.getAPPOINTMENTID() + "");
        contentValues.put("NAME", scheduleDateModel.getNAME());
        contentValues.put("FACILITYLOCATIONID", scheduleDateModel.getFACILITYLOCATIONID() + "");
        contentValues.put("ACTIVITYID", scheduleDateModel.getACTIVITYID() + "");
        contentValues.put("ACTIVE", scheduleDateModel.getACTIVE() + "");
        contentValues.put("DESCRIPTION", scheduleDateModel.getDESCRIPTION());
        contentValues.put("INSTRUCTORID", scheduleDateModel.getINSTRUCTORID() + "");
        contentValues.put("STARTDATETIME", scheduleDateModel.getSTARTDATETIME());
        contentValues.put("ENDDATETIME", scheduleDateModel.getENDDATETIME());
        contentValues.put("EXTERNALID", scheduleDateModel.getEXTERNALID());
        contentValues.put("EXTERNALIDALT", scheduleDateModel.getEXTERNALIDALT());
        contentValues.put("ISAVAILABLE", scheduleDateModel.getISAVAILABLE() + "");
        contentValues.put("HIDDEN", scheduleDateModel.getHIDDEN() + "");
        contentValues.put("ISCANCELLED", scheduleDateModel.getISCANCELLED() + "");
        contentValues.put("ISENROLLED", scheduleDateModel.getISENROLLED() + "");
        contentValues.put("ISWAITLISTAVAILABLE", scheduleDateModel.getISWAITLISTAVAILABLE() + "");
        contentValues.put("MAXCAPACITY", scheduleDateModel.getMAXCAPACITY() + "");
        contentValues.put("TOTALBOOKED", scheduleDateModel.getTOTALBOOKED() + "");
        contentValues.put("TOTALBOOKEDWAITLIST", scheduleDateModel.getTOTALBOOKEDWAITLIST() + "");
        contentValues.put("WEBBOOKED", scheduleDateModel.getWEBBOOKED() + "");
        contentValues.put("WEBBOOKEDCAPACITY", scheduleDateModel.getWEBBOOKEDCAPACITY() + "");
        contentValues.put("MESSAGES", scheduleDateModel.getMESSAGES());
        contentValues.put("DATEMODIFIED", scheduleDateModel.getDATEMODIFIED());
        contentValues.put("DATEADDED", scheduleDateModel.getDATEADDED());
        contentValues.put("FACILITYLOCATIONRESOURCEID", scheduleDateModel.getFACILITYLOCATIONRESOURCEID() + "");
        contentValues.put("DATECOMPLETED", scheduleDateModel.getDATECOMPLETED());
        contentValues.put("COLORCODE", scheduleDateModel.getCOLORCODE() + "");
        contentValues.put("ACTIVITYTYPEID", scheduleDateModel.getACTIVITYTYPEID() + "");
        contentValues.put("ADDITIONALNOTES", scheduleDateModel.getADDITIONALNOTES());
        contentValues.put("STARTED", scheduleDateModel.getSTARTED() + "");
        contentValues.put("ISENROLLMENT", scheduleDateModel.getISENROLLMENT() + "");
        contentValues.put("ISSUBSTITUTE", scheduleDateModel.getISSUBSTITUTE() + "");
        contentValues.put("CANCELOFFSET", scheduleDateModel.getCANCELOFFSET() + "");
        contentValues.put("PTPCOMPLETED", scheduleDateModel.getPTPCOMPLETED() + "");
        contentValues.put("ISAPPOINTMENT", scheduleDateModel.getISAPPOINTMENT() + "");
        contentValues.put("INSTRUCTORFIRSTNAME", scheduleDateModel.getINSTRUCTORFIRSTNAME());
        contentValues.put("INSTRUCTORLASTNAME", scheduleDateModel.getINSTRUCTORLASTNAME());
        contentValues.put("INSTRUCTORIMAGE", scheduleDateModel.getINSTRUCTORIMAGE());
        contentValues.put("INSTRUCTORGENDER", scheduleDateModel.getINSTRUCTORGENDER());
        contentValues.put("OPENSPOTS", scheduleDateModel.getOPENSPOTS());
        contentValues.put("BOOKEDSPOTS", scheduleDateModel.getBOOKEDSPOTS());
        contentValues.put("WAITLISTSIZE", scheduleDateModel.getWAITLISTSIZE());
        contentValues.put("PTPNOTEST", scheduleDateModel.getPTPNOTEST() + "");
        contentValues.put("CHECKEDIN", scheduleDateModel.getCHECKEDIN() + "");
        contentValues.put("WORKOUTID", scheduleDateModel.getWORKOUTID() + "");
        contentValues.put("APP", scheduleDateModel.getAPP() + "");
        contentValues.put("APPICON", scheduleDateModel.getAPPICON());
        contentValues.put("WAITLIST", scheduleDateModel.isWAITLIST() + "");
        contentValues.put("SPOTNUMBER", scheduleDateModel.getSPOTNUMBER());
        contentValues.put("ALLOWRESERVATION", scheduleDateModel.isALLOWRESERVATION() + "");
        contentValues.put("ISFAVORITE", scheduleDateModel.isISFAVORITE() + "");
        contentValues.put("BOOKINGSTATUS", scheduleDateModel.getBOOKINGSTATUS() + "");
        contentValues.put("APPIMAGE", scheduleDateModel.getAPPIMAGE());
        contentValues.put("ROOMSPOTS", scheduleDateModel.getROOMSPOTS() + "");
        // Always "true", so every row written here matches the ISFROMDATABASE test in
        // deleteBeforeDates.
        contentValues.put("ISFROMDATABASE", "true");

        open();

        // A non-null mDatabase is always an SQLiteDatabase, so the instanceof test sends the call
        // through SQLiteInstrumentation; the same routing is used for every query and delete
        // below.
        long rowID = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.insert("ScheduleModelTable", null, contentValues)
                : SQLiteInstrumentation.insert(mDatabase, "ScheduleModelTable", null, contentValues);

        // The connection is closed before the row ID is returned, so callers never get an open
        // database.
        close();

        return rowID;
    }

    /**
     * Returns every stored entry ordered by STARTDATETIME, or null rather than an empty list when
     * the table has no rows, so callers must check for null.
     */
    public ArrayList<ScheduleDateModel> selectAll() {

        open();

        // The ordering compares STARTDATETIME as stored text, so it follows time order only while
        // the stored values share one fixed-width layout.
        Cursor cursor = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.query("ScheduleModelTable", mColumns, null, null, null, null, "STARTDATETIME ASC")
                : SQLiteInstrumentation.query(mDatabase, "ScheduleModelTable", mColumns, null, null, null, null, "STARTDATETIME ASC");

        // Stays null unless the cursor has at least one row.
        ArrayList<ScheduleDateModel> listScheduleDateModels = null;
        ScheduleDateModel scheduleDateModel;
        if (cursor.getCount() > 0) {
            listScheduleDateModels = new ArrayList<>();
            // moveToNext starts before the first row, so this loop visits every row once, in the
            // query's order.
            while (cursor.moveToNext()) {
                scheduleDateModel = new ScheduleDateModel();

                // Each parse undoes the string conversion in insertData; a column holding text
                // that is not a number, such as "null", makes Long.parseLong or Integer.parseInt
                // throw NumberFormatException, which propagates out of selectAll.
                scheduleDateModel.setHeaderPosition(Long.parseLong(cursor.getString(cursor.getColumnIndex("HeaderPosition"))));
                scheduleDateModel.setStartDateAsText(cursor.getString(cursor.getColumnIndex("StartDateAsText")));
                scheduleDateModel.setStartDateAsTime(cursor.getString(cursor.getColumnIndex("StartDateAsTime")));
                scheduleDateModel.setTimeDifference(cursor.getString(cursor.getColumnIndex("TimeDifference")));
                // Boolean.parseBoolean gives true only for "true" in any letter case; null or any
                // other text reads as false.
                scheduleDateModel.setToday(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isToday"))));
                scheduleDateModel.setPositionUpdate(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PositionUpdate"))));
                scheduleDateModel.setAPPOINTMENTID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("APPOINTMENTID"))));
                scheduleDateModel.setNAME(cursor.getString(cursor.getColumnIndex("NAME")));
                scheduleDateModel.setFACILITYLOCATIONID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FACILITYLOCATIONID"))));
                scheduleDateModel.setACTIVITYID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ACTIVITYID"))));
                scheduleDateModel.setACTIVE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ACTIVE"))));
                scheduleDateModel.setDESCRIPTION(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
                scheduleDateModel.setINSTRUCTORID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("INSTRUCTORID"))));

                // Text columns are copied back unchanged, mirroring the direct puts in insertData.
                scheduleDateModel.setSTARTDATETIME(cursor.getString(cursor.getColumnIndex("STARTDATETIME")));
                scheduleDateModel.setENDDATETIME(cursor.getString(cursor.getColumnIndex("ENDDATETIME")));
                scheduleDateModel.setEXTERNALID(cursor.getString(cursor.getColumnIndex("EXTERNALID")));
                scheduleDateModel.setEXTERNALIDALT(cursor.getString(cursor.getColumnIndex("EXTERNALIDALT")));
                scheduleDateModel.setISAVAILABLE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISAVAILABLE"))));
                scheduleDateModel.setHIDDEN(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("HIDDEN"))));
                scheduleDateModel.setISCANCELLED(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISCANCELLED"))));
                scheduleDateModel.setISENROLLED(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISENROLLED"))));
                scheduleDateModel.setISWAITLISTAVAILABLE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISWAITLISTAVAILABLE"))));
                scheduleDateModel.setMAXCAPACITY(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MAXCAPACITY"))));
                scheduleDateModel.setTOTALBOOKED(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TOTALBOOKED"))));
                scheduleDateModel.setTOTALBOOKEDWAITLIST(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TOTALBOOKEDWAITLIST"))));
                scheduleDateModel.setWEBBOOKED(Integer.parseInt(cursor.getString(cursor.getColumnIndex("WEBBOOKED"))));
                scheduleDateModel.setWEBBOOKEDCAPACITY(Integer.parseInt(cursor.getString(cursor.getColumnIndex("WEBBOOKEDCAPACITY"))));
                scheduleDateModel.setMESSAGES(cursor.getString(cursor.getColumnIndex("MESSAGES")));
                scheduleDateModel.setDATEMODIFIED(cursor.getString(cursor.getColumnIndex("DATEMODIFIED")));
                scheduleDateModel.setDATEADDED(cursor.getString(cursor.getColumnIndex("DATEADDED")));
                scheduleDateModel.setFACILITYLOCATIONRESOURCEID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FACILITYLOCATIONRESOURCEID"))));
                scheduleDateModel.setDATECOMPLETED(cursor.getString(cursor.getColumnIndex("DATECOMPLETED")));
                scheduleDateModel.setCOLORCODE(Integer.parseInt(cursor.getString(cursor.getColumnIndex("COLORCODE"))));
                scheduleDateModel.setACTIVITYTYPEID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ACTIVITYTYPEID"))));
                scheduleDateModel.setADDITIONALNOTES(cursor.getString(cursor.getColumnIndex("ADDITIONALNOTES")));
                scheduleDateModel.setSTARTED(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("STARTED"))));
                scheduleDateModel.setISENROLLMENT(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISENROLLMENT"))));
                scheduleDateModel.setISSUBSTITUTE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISSUBSTITUTE"))));
                scheduleDateModel.setCANCELOFFSET(Integer.parseInt(cursor.getString(cursor.getColumnIndex("CANCELOFFSET"))));
                scheduleDateModel.setPTPCOMPLETED(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("PTPCOMPLETED"))));
                scheduleDateModel.setISAPPOINTMENT(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISAPPOINTMENT"))));
                scheduleDateModel.setINSTRUCTORFIRSTNAME(cursor.getString(cursor.getColumnIndex("INSTRUCTORFIRSTNAME")));
                scheduleDateModel.setINSTRUCTORLASTNAME(cursor.getString(cursor.getColumnIndex("INSTRUCTORLASTNAME")));
                scheduleDateModel.setINSTRUCTORIMAGE(cursor.getString(cursor.getColumnIndex("INSTRUCTORIMAGE")));
                scheduleDateModel.setINSTRUCTORGENDER(cursor.getString(cursor.getColumnIndex("INSTRUCTORGENDER")));
                scheduleDateModel.setOPENSPOTS(cursor.getString(cursor.getColumnIndex("OPENSPOTS")));
                scheduleDateModel.setBOOKEDSPOTS(cursor.getString(cursor.getColumnIndex("BOOKEDSPOTS")));
                scheduleDateModel.setWAITLISTSIZE(cursor.getString(cursor.getColumnIndex("WAITLISTSIZE")));
                scheduleDateModel.setPTPNOTEST(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("PTPNOTEST"))));
                scheduleDateModel.setCHECKEDIN(Integer.parseInt(cursor.getString(cursor.getColumnIndex("CHECKEDIN"))));
                scheduleDateModel.setWORKOUTID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("WORKOUTID"))));
                scheduleDateModel.setAPP(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("APP"))));
                scheduleDateModel.setAPPICON(cursor.getString(cursor.getColumnIndex("APPICON")));
                scheduleDateModel.setWAITLIST(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("WAITLIST"))));
                scheduleDateModel.setSPOTNUMBER(cursor.getString(cursor.getColumnIndex("SPOTNUMBER")));
                scheduleDateModel.setALLOWRESERVATION(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ALLOWRESERVATION"))));
                scheduleDateModel.setISFAVORITE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISFAVORITE"))));
                // BOOKINGSTATUS was stored with "" appended and is read back as plain text without
                // parsing.
                scheduleDateModel.setBOOKINGSTATUS(cursor.getString(cursor.getColumnIndex("BOOKINGSTATUS")));
                scheduleDateModel.setAPPIMAGE(cursor.getString(cursor.getColumnIndex("APPIMAGE")));
                scheduleDateModel.setROOMSPOTS(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ROOMSPOTS"))));
                // Every row read here was written by insertData with "true", so the flag comes
                // back true for rows created through this class.
                scheduleDateModel.setISFROMDATABASE(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("ISFROMDATABASE"))));
                listScheduleDateModels.add(scheduleDateModel);
            }
        }

        // Cursor and connection are closed only after the loop has read every row.
        cursor.close();
        close();

        return listScheduleDateModels;
    }

    /**
     * Removes the rows whose APPOINTMENTID equals the given text and returns how many were
     * deleted. The id is bound as a "?" argument, not written into the SQL; a null id becomes the
     * text "null" through the "" concatenation.
     */
    public int delete(String appointmentId) {
        open();

        String whereClause = "APPOINTMENTID = ?";
        String[] whereArgs = new String[]{appointmentId + ""};

        int ret = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.delete("ScheduleModelTable", whereClause, whereArgs)
                : SQLiteInstrumentation.delete(mDatabase, "ScheduleModelTable", whereClause, whereArgs);

        close();
        return ret;
    }

    /**
     * Deletes the locally stored schedule entries that started before the current time.
     *
     * @return : int number of rows affected
     */
    public int deleteBeforeDates() {
        // The pattern yyyy-MM-dd'T'HH:mm:ss is zero-padded and fixed in width, so a text
        // comparison against it follows time order for STARTDATETIME values in the same layout.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        open();
        // The current time is placed straight into the clause inside quotes, while the flag value
        // is bound through "?". The "<" compares text, so an earlier start sorts lower character
        // by character and is removed.
        String whereClause = "ISFROMDATABASE= ? and STARTDATETIME < '" + currentDateandTime + "'";
        // Only rows carrying the "true" marker set by insertData are candidates for deletion.
        String[] whereArges = {"true"};

        // Returns the number of rows removed, which is zero when no marked entry started before
        // now.
        int ret = !(mDatabase instanceof SQLiteDatabase) ? mDatabase.delete("ScheduleModelTable", whereClause, whereArges)
                : SQLiteInstrumentation.delete(mDatabase, "ScheduleModelTable", whereClause, whereArges);

        close();
        return ret;
    }

}
