/*
 * Holds the SQLite table names, column names and CREATE TABLE statements for six local tables:
 * device memory, workouts, wearables, post-workout records, inbox notification history and a
 * schedule table. Each CREATE string is concatenated from the column constants, so one constant
 * names a column both in the schema and in any code that reads or writes it. Every statement uses
 * IF NOT EXISTS, so running it on a database that already has the table leaves the existing schema
 * untouched; added columns need their own ALTER TABLE. Nearly every column is declared TEXT.
 */
package com.zalbemex.burn.db;

/**
 * Every member is a static final String built only from literals, so each is a compile-time
 * constant that Java inlines into calling classes; changing a value requires recompiling those
 * classes too.
 */
public class DBConstants {

    // Device Memory Table
    public static final String TABLE_DEVICE_MEMORY = "memory_device";

    // DeviceMemory Table Columns names
    public static final String KEY_SNO = "sno";
    /**
     * The table declares heartrate before workout, unlike the order of these constants.
     */
    public static final String KEY_DATE = "date";
    public static final String KEY_WORKOUT = "workout";
    /**
     * The stored column name is heartrate with no underscore, unlike the heart rate columns of the
     * workouts table.
     */
    public static final String KEY_HEART_RATE = "heartrate";

    /**
     * Four TEXT columns and no declared primary key, so SQLite keeps an implicit rowid and accepts
     * duplicate rows, including repeated sno values.
     */
    public static final String CREATE_TABLE_DEVICE_MEMORY = "CREATE TABLE IF NOT EXISTS " + TABLE_DEVICE_MEMORY
            + "" + "(" + KEY_SNO + " TEXT, " + KEY_DATE + " TEXT, " +  KEY_HEART_RATE + " TEXT, " + KEY_WORKOUT
            + " TEXT" + " " + ");";

    //--------------------------------------------WORKOUTS---------------------------------------------------

    // Workouts Table
    public static final String TABLE_WORKOUTS = "workoutsDetails";

    // Workouts Table Columns names
    public static final String KEY_ID = "_id";
    /**
     * Start and end times are TEXT, so range queries and sorting compare them as strings; these
     * order correctly only if every stored value uses one fixed-width format.
     */
    public static final String KEY_START_DATE_TIME = "start_date_time";
    public static final String KEY_END_DATE_TIME = "end_date_time";
    public static final String KEY_FACILITY_LOCATION_ID = "facility_location_id";

    public static final String KEY_NAME = "name";
    public static final String KEY_PROFILE_ID = "profile_id";
    /**
     * Five zones numbered 0 to 4, each with one time column and one calorie column; code that
     * loops over zones must stay within these indexes.
     */
    public static final String KEY_ZONE0TIME = "zone0time";
    public static final String KEY_ZONE1TIME = "zone1time";
    public static final String KEY_ZONE2TIME = "zone2time";
    public static final String KEY_ZONE3TIME = "zone3time";
    public static final String KEY_ZONE4TIME = "zone4time";
    public static final String KEY_ZONE0CALORIES = "zone0calories";
    public static final String KEY_ZONE1CALORIES = "zone1calories";
    public static final String KEY_ZONE2CALORIES = "zone2calories";
    public static final String KEY_ZONE3CALORIES = "zone3calories";
    public static final String KEY_ZONE4CALORIES = "zone4calories";

    public static final String KEY_AVERAGE_SPEED = "average_speed";

    public static final String KEY_DISTANCE = "distance";
    /**
     * Stored as TEXT like the zone values, so SQL MAX or MIN over these columns compares strings,
     * not numbers.
     */
    public static final String KEY_MAX_HEART_RATE = "max_heart_rate";
    public static final String KEY_MIN_HEART_RATE = "min_heart_rate";
    public static final String KEY_AVG_HEART_RATE = "avg_heart_rate";

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_HEART_RATE_BREAKDOWN = "heart_rate_breakdown";
    public static final String KEY_TOTAL_POINTS = "total_points";

    /**
     * Creates workoutsDetails with 24 columns. _id is INTEGER PRIMARY KEY, which makes it the
     * rowid: an insert without _id gets one more than the current largest. Without AUTOINCREMENT,
     * the id of a deleted last row can be reused: with ids 1 to 5, delete 5 and the next insert
     * gets 5. All metrics are TEXT, so ORDER BY total_points sorts as text, putting 100 before 95.
     */
    public static final String CREATE_TABLE_HEART_RATE = "CREATE TABLE IF NOT EXISTS " + TABLE_WORKOUTS
            + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_START_DATE_TIME + " TEXT, " + KEY_END_DATE_TIME
            + " TEXT, " + KEY_FACILITY_LOCATION_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PROFILE_ID + " TEXT, " + KEY_ZONE0TIME
            + " TEXT, " + KEY_ZONE1TIME + " TEXT, " + KEY_ZONE2TIME + " TEXT, " + KEY_ZONE3TIME + " TEXT, " + KEY_ZONE4TIME + " TEXT" + ", "
            + KEY_ZONE0CALORIES + " TEXT, " + KEY_ZONE1CALORIES + " TEXT, " + KEY_ZONE2CALORIES + " TEXT" + ", "
            + KEY_ZONE3CALORIES + " TEXT, " + KEY_ZONE4CALORIES + " TEXT" + ", "+ KEY_AVERAGE_SPEED
            + " TEXT, " + KEY_DISTANCE + " TEXT, " + KEY_MAX_HEART_RATE + " TEXT, " + KEY_MIN_HEART_RATE + " TEXT" + ", "
            + KEY_AVG_HEART_RATE + " TEXT" + ", " + KEY_DEVICE_ID + " TEXT, " + KEY_HEART_RATE_BREAKDOWN + " TEXT"
            + ", " + KEY_TOTAL_POINTS + " TEXT" + " );";

    //--------------------------------------------WEARABLES---------------------------------------------------

    // Wearables Table
    public static final String TABLE_WEARABLES = "wearablesDetails";

    // Wearables Table Columns names
    public static final String KEY_WEARABLE_ID = "_id";
    /**
     * Same string values as KEY_ID and KEY_NAME, so either constant can address these columns.
     */
    public static final String KEY_WEARABLE_NAME = "name";
    public static final String KEY_WEARABLE_ADDRESS = "address";

    /**
     * Three columns; _id is the rowid as in the workouts table, so a second insert with an
     * existing _id fails on the primary key unless a conflict strategy is given.
     */
    public static final String CREATE_TABLE_WEARABLES = "CREATE TABLE IF NOT EXISTS " + TABLE_WEARABLES
            + "(" + KEY_WEARABLE_ID + " INTEGER PRIMARY KEY, " + KEY_WEARABLE_NAME + " TEXT, " + KEY_WEARABLE_ADDRESS + " TEXT" + " );";


    //--------------------------------------------POST WORKOUTS---------------------------------------------------

    // Post Workout Table
    public static final String POST_WORKOUT = "postworkout";

    // Post Workout Table additional Columns names
    public static final String KEY_IS_ALIVE = "isAlive";
    /**
     * Columns found only in postworkout; the rest reuse the workouts constants, so changing one of
     * those values changes both tables.
     */
    public static final String KEY_STEPS = "steps";
    public static final String KEY_PACE = "pace";
    public static final String KEY_POINTS = "points";
    public static final String KEY_TOTAL_CALORIES = "total_calories";
    public static final String KEY_TIME = "time";

    /**
     * Creates postworkout with 30 columns: the workouts columns plus isAlive, steps, pace, points,
     * total_calories and time. Here distance comes before average_speed, the reverse of
     * workoutsDetails, so zero-based index 16 is distance here but average_speed there. Code
     * shared between the two tables must read columns by name, not by position.
     */
    public static final String CREATE_TABLE_POST_WORKOUT = "CREATE TABLE IF NOT EXISTS " + POST_WORKOUT
            + "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_START_DATE_TIME + " TEXT, " + KEY_END_DATE_TIME
            + " TEXT, " + KEY_FACILITY_LOCATION_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PROFILE_ID + " TEXT, " + KEY_ZONE0TIME
            + " TEXT, " + KEY_ZONE1TIME + " TEXT, " + KEY_ZONE2TIME + " TEXT, " + KEY_ZONE3TIME + " TEXT, " + KEY_ZONE4TIME + " TEXT" + ", "+ KEY_ZONE0CALORIES
            + " TEXT, " + KEY_ZONE1CALORIES + " TEXT, " + KEY_ZONE2CALORIES + " TEXT" + ", "+ KEY_ZONE3CALORIES
            + " TEXT, " + KEY_ZONE4CALORIES + " TEXT" + ", "+ KEY_DISTANCE + " TEXT, "
            + KEY_AVERAGE_SPEED + " TEXT, " + KEY_MAX_HEART_RATE + " TEXT, " + KEY_MIN_HEART_RATE + " TEXT"
            + ", " + KEY_AVG_HEART_RATE + " TEXT" + ", " + KEY_DEVICE_ID + " TEXT"
            + ", " + KEY_HEART_RATE_BREAKDOWN + " TEXT" + ", " + KEY_IS_ALIVE + " TEXT" + ", " + KEY_TOTAL_POINTS + " TEXT" + ", "
            + KEY_STEPS + " TEXT" + ", " + KEY_PACE + " TEXT" + ", " + KEY_POINTS + " TEXT" + ", "
            + KEY_TOTAL_CALORIES + " TEXT" + ", " + KEY_TIME + " TEXT" + " );";

    //--------------------------------------------Notification history FOR Inbox---------------------------------------------------
    // NotificationHistory table
    public static final String TABLE_NOTIFICATION_HISTORY = "notificationHistory";

    /**
     * _id is the column name Android's CursorAdapter expects for row ids, and several tables here
     * share it.
     */
    public static final String NOTIFICATION_ID = "_id";
    public static final String NOTIFICATION_INSTRUCTOR_IMAGE = "instructor_image";
    public static final String NOTIFICATION_INSTRUCTOR_NAME = "instructor_name";
    public static final String NOTIFICATION_BODY = "body";
    public static final String NOTIFICATION_CLASS_NAME = "class_name";

    public static final String NOTIFICATION_ATTACHMENT_URL = "attachment_url";
    public static final String NOTIFICATION_CATEGORY = "category";
    public static final String NOTIFICATION_APPOINTMENT_ID = "appointmentid";
    /**
     * isopened is TEXT like the other columns, so a query must match the exact text the writer
     * stored.
     */
    public static final String NOTIFICATION_ISOPENED = "isopened";

    public static final String NOTIFICATION_ICON = "icon";
    public static final String NOTIFICATION_TITLE = "title";
    public static final String NOTIFICATION_URL = "url";
    public static final String NOTIFICATION_TIME = "time";

    /**
     * Creates notificationHistory with 13 columns. AUTOINCREMENT makes SQLite record the highest
     * id ever issued in sqlite_sequence, so ids are not reused after deletes: with ids 1 to 5,
     * delete 5 and the next insert gets 6. Every other column is NOT NULL with no default, so an
     * insert that omits any of the twelve, or passes null for one, fails with a constraint error.
     */
    public static final String CREATE_TABLE_NOTIFICATION_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION_HISTORY
            + "(" + NOTIFICATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NOTIFICATION_INSTRUCTOR_IMAGE + "  TEXT NOT NULL, "
            + NOTIFICATION_INSTRUCTOR_NAME + "  TEXT NOT NULL, " + NOTIFICATION_BODY + "  TEXT NOT NULL, "
            + NOTIFICATION_CLASS_NAME + "  TEXT NOT NULL, " + NOTIFICATION_ATTACHMENT_URL + "  TEXT NOT NULL, "
            + NOTIFICATION_CATEGORY + "  TEXT NOT NULL, " + NOTIFICATION_APPOINTMENT_ID + "  TEXT NOT NULL, "
            + NOTIFICATION_ISOPENED + "  TEXT NOT NULL,"+ NOTIFICATION_ICON + "  TEXT NOT NULL,"
            + NOTIFICATION_TITLE + "  TEXT NOT NULL,"+ NOTIFICATION_URL + "  TEXT NOT NULL,"
            + NOTIFICATION_TIME + "  TEXT NOT NULL" + ")";

    //---------------------------------------------- FOR Schedule Model class---------------------------------------------------

    public static final String TABLE_SCHEDULE_MODEL = "ScheduleModelTable";

    /**
     * The first seven names are mixed case and the rest uppercase, but SQLite matches column names
     * case-insensitively, so the names need only stay distinct when case is ignored.
     */
    public static final String SCHEDULE_MODEL_ID = "_id";
    public static final String SCHEDULE_MODEL_HEADER_POSITION = "HeaderPosition";
    public static final String SCHEDULE_MODEL_START_DATE_AS_TEXT = "StartDateAsText";
    public static final String SCHEDULE_MODEL_START_DATE_AS_TIME = "StartDateAsTime";
    public static final String SCHEDULE_MODEL_TIME_DIFFERENCE = "TimeDifference";
    public static final String SCHEDULE_MODEL_IS_TODAY = "isToday";
    public static final String SCHEDULE_MODEL_POSITION_UPDATE = "PositionUpdate";
    public static final String SCHEDULE_MODEL_APPOINTMENT_ID = "APPOINTMENTID";
    public static final String SCHEDULE_MODEL_NAME = "NAME";
    public static final String SCHEDULE_MODEL_FACILITY_LOCATION_ID = "FACILITYLOCATIONID";
    public static final String SCHEDULE_MODEL_ACTIVITY_ID = "ACTIVITYID";
    public static final String SCHEDULE_MODEL_ACTIVE = "ACTIVE";
    public static final String SCHEDULE_MODEL_DESCRIPTION = "DESCRIPTION";
    public static final String SCHEDULE_MODEL_INSTRUCTORID = "INSTRUCTORID";
    public static final String SCHEDULE_MODEL_STARTDATETIME = "STARTDATETIME";
    public static final String SCHEDULE_MODEL_ENDDATETIME = "ENDDATETIME";
    public static final String SCHEDULE_MODEL_EXTERNALID = "EXTERNALID";
    public static final String SCHEDULE_MODEL_EXTERNALIDALT = "EXTERNALIDALT";
    public static final String SCHEDULE_MODEL_ISAVAILABLE = "ISAVAILABLE";
    public static final String SCHEDULE_MODEL_HIDDEN = "HIDDEN";
    public static final String SCHEDULE_MODEL_ISCANCELLED = "ISCANCELLED";
    public static final String SCHEDULE_MODEL_ISENROLLED = "ISENROLLED";
    public static final String SCHEDULE_MODEL_ISWAITLISTAVAILABLE = "ISWAITLISTAVAILABLE";
    public static final String SCHEDULE_MODEL_MAXCAPACITY = "MAXCAPACITY";
    public static final String SCHEDULE_MODEL_TOTALBOOKED = "TOTALBOOKED";
    public static final String SCHEDULE_MODEL_TOTALBOOKEDWAITLIST = "TOTALBOOKEDWAITLIST";
    public static final String SCHEDULE_MODEL_WEBBOOKED = "WEBBOOKED";
    public static final String SCHEDULE_MODEL_WEBBOOKEDCAPACITY = "WEBBOOKEDCAPACITY";
    public static final String SCHEDULE_MODEL_MESSAGES = "MESSAGES";
    public static final String SCHEDULE_MODEL_DATEMODIFIED = "DATEMODIFIED";
    public static final String SCHEDULE_MODEL_DATEADDED = "DATEADDED";
    public static final String SCHEDULE_MODEL_FACILITYLOCATIONRESOURCEID = "FACILITYLOCATIONRESOURCEID";
    public static final String SCHEDULE_MODEL_DATECOMPLETED = "DATECOMPLETED";
    public static final String SCHEDULE_MODEL_COLORCODE = "COLORCODE";
    public static final String SCHEDULE_MODEL_ACTIVITYTYPEID = "ACTIVITYTYPEID";
    public static final String SCHEDULE_MODEL_ADDITIONALNOTES = "ADDITIONALNOTES";
    public static final String SCHEDULE_MODEL_STARTED = "STARTED";
    public static final String SCHEDULE_MODEL_ISENROLLMENT = "ISENROLLMENT";
    public static final String SCHEDULE_MODEL_ISSUBSTITUTE = "ISSUBSTITUTE";
    public static final String SCHEDULE_MODEL_CANCELOFFSET = "CANCELOFFSET";
    public static final String SCHEDULE_MODEL_PTPCOMPLETED = "PTPCOMPLETED";
    public static final String SCHEDULE_MODEL_ISAPPOINTMENT = "ISAPPOINTMENT";
    public static final String SCHEDULE_MODEL_INSTRUCTORFIRSTNAME = "INSTRUCTORFIRSTNAME";
    public static final String SCHEDULE_MODEL_INSTRUCTORLASTNAME = "INSTRUCTORLASTNAME";
    public static final String SCHEDULE_MODEL_INSTRUCTORIMAGE = "INSTRUCTORIMAGE";
    public static final String SCHEDULE_MODEL_INSTRUCTORGENDER = "INSTRUCTORGENDER";
    public static final String SCHEDULE_MODEL_OPENSPOTS = "OPENSPOTS";
    public static final String SCHEDULE_MODEL_BOOKEDSPOTS = "BOOKEDSPOTS";
    public static final String SCHEDULE_MODEL_WAITLISTSIZE = "WAITLISTSIZE";
    public static final String SCHEDULE_MODEL_PTPNOTEST = "PTPNOTEST";
    public static final String SCHEDULE_MODEL_CHECKEDIN = "CHECKEDIN";
    public static final String SCHEDULE_MODEL_APP = "APP";
    public static final String SCHEDULE_MODEL_WORKOUTID = "WORKOUTID";
    public static final String SCHEDULE_MODEL_APPICON = "APPICON";
    public static final String SCHEDULE_MODEL_WAITLIST = "WAITLIST";
    public static final String SCHEDULE_MODEL_SPOTNUMBER = "SPOTNUMBER";
    public static final String SCHEDULE_MODEL_ALLOWRESERVATION = "ALLOWRESERVATION";
    public static final String SCHEDULE_MODEL_ISFAVORITE = "ISFAVORITE";
    public static final String SCHEDULE_MODEL_BOOKINGSTATUS = "BOOKINGSTATUS";
    public static final String SCHEDULE_MODEL_APPIMAGE = "APPIMAGE";
    public static final String SCHEDULE_MODEL_ISFROMDATABASE = "ISFROMDATABASE";
    public static final String SCHEDULE_MODEL_ROOMSPOTS = "ROOMSPOTS";



    /**
     * Creates ScheduleModelTable with 62 columns in the same order as the constants above: an
     * AUTOINCREMENT _id and 61 nullable TEXT columns. Rows can therefore be inserted with any
     * subset of fields, and missing ones read back as null. Flags such as isToday or ISCANCELLED
     * and counts such as MAXCAPACITY are stored as text, so SQL comparisons against numbers
     * compare strings unless the query casts them.
     */
    public static final String CREATE_TABLE_SCHEDULE_MODEL = "CREATE TABLE IF NOT EXISTS " + TABLE_SCHEDULE_MODEL
            + "(" + SCHEDULE_MODEL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SCHEDULE_MODEL_HEADER_POSITION + "  TEXT, "
            + SCHEDULE_MODEL_START_DATE_AS_TEXT + "  TEXT, " + SCHEDULE_MODEL_START_DATE_AS_TIME + "  TEXT, "
            + SCHEDULE_MODEL_TIME_DIFFERENCE + "  TEXT, " + SCHEDULE_MODEL_IS_TODAY + "  TEXT, "
            + SCHEDULE_MODEL_POSITION_UPDATE + "  TEXT, " + SCHEDULE_MODEL_APPOINTMENT_ID + "  TEXT, "
            + SCHEDULE_MODEL_NAME + "  TEXT,"+ SCHEDULE_MODEL_FACILITY_LOCATION_ID + "  TEXT,"
            + SCHEDULE_MODEL_ACTIVITY_ID + "  TEXT,"+ SCHEDULE_MODEL_ACTIVE + "  TEXT,"
            + SCHEDULE_MODEL_DESCRIPTION + "  TEXT,"+ SCHEDULE_MODEL_INSTRUCTORID + "  TEXT,"
            + SCHEDULE_MODEL_STARTDATETIME + "  TEXT,"+ SCHEDULE_MODEL_ENDDATETIME + "  TEXT,"
            + SCHEDULE_MODEL_EXTERNALID + "  TEXT,"+ SCHEDULE_MODEL_EXTERNALIDALT + "  TEXT,"
            + SCHEDULE_MODEL_ISAVAILABLE + "  TEXT,"+ SCHEDULE_MODEL_HIDDEN + "  TEXT,"
            + SCHEDULE_MODEL_ISCANCELLED + "  TEXT,"+ SCHEDULE_MODEL_ISENROLLED + "  TEXT,"
            + SCHEDULE_MODEL_ISWAITLISTAVAILABLE + "  TEXT,"+ SCHEDULE_MODEL_MAXCAPACITY + "  TEXT,"
            + SCHEDULE_MODEL_TOTALBOOKED + "  TEXT,"+ SCHEDULE_MODEL_TOTALBOOKEDWAITLIST + "  TEXT,"
            + SCHEDULE_MODEL_WEBBOOKED + "  TEXT,"+ SCHEDULE_MODEL_WEBBOOKEDCAPACITY + "  TEXT,"
            + SCHEDULE_MODEL_MESSAGES + "  TEXT,"+ SCHEDULE_MODEL_DATEMODIFIED + "  TEXT,"
            + SCHEDULE_MODEL_DATEADDED + "  TEXT,"+ SCHEDULE_MODEL_FACILITYLOCATIONRESOURCEID + "  TEXT,"
            + SCHEDULE_MODEL_DATECOMPLETED + "  TEXT,"+ SCHEDULE_MODEL_COLORCODE + "  TEXT,"
            + SCHEDULE_MODEL_ACTIVITYTYPEID + "  TEXT,"+ SCHEDULE_MODEL_ADDITIONALNOTES + "  TEXT,"
            + SCHEDULE_MODEL_STARTED + "  TEXT,"+ SCHEDULE_MODEL_ISENROLLMENT + "  TEXT,"
            + SCHEDULE_MODEL_ISSUBSTITUTE + "  TEXT,"+ SCHEDULE_MODEL_CANCELOFFSET + "  TEXT,"
            + SCHEDULE_MODEL_PTPCOMPLETED + "  TEXT,"+ SCHEDULE_MODEL_ISAPPOINTMENT + "  TEXT,"
            + SCHEDULE_MODEL_INSTRUCTORFIRSTNAME + "  TEXT,"+ SCHEDULE_MODEL_INSTRUCTORLASTNAME + "  TEXT,"
            + SCHEDULE_MODEL_INSTRUCTORIMAGE + "  TEXT,"+ SCHEDULE_MODEL_INSTRUCTORGENDER + "  TEXT,"
            + SCHEDULE_MODEL_OPENSPOTS + "  TEXT,"+ SCHEDULE_MODEL_BOOKEDSPOTS + "  TEXT,"
            + SCHEDULE_MODEL_WAITLISTSIZE + "  TEXT,"+ SCHEDULE_MODEL_PTPNOTEST + "  TEXT,"
            + SCHEDULE_MODEL_CHECKEDIN + "  TEXT,"+ SCHEDULE_MODEL_APP + "  TEXT,"
            + SCHEDULE_MODEL_WORKOUTID + "  TEXT,"+ SCHEDULE_MODEL_APPICON + "  TEXT,"
            + SCHEDULE_MODEL_WAITLIST + "  TEXT,"+ SCHEDULE_MODEL_SPOTNUMBER + "  TEXT,"
            + SCHEDULE_MODEL_ALLOWRESERVATION + "  TEXT,"+ SCHEDULE_MODEL_ISFAVORITE + "  TEXT,"
            + SCHEDULE_MODEL_BOOKINGSTATUS + "  TEXT,"+ SCHEDULE_MODEL_APPIMAGE + "  TEXT,"
            + SCHEDULE_MODEL_ISFROMDATABASE + "  TEXT,"+ SCHEDULE_MODEL_ROOMSPOTS + "  TEXT)";


}
