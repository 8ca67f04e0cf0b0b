/*
 * Creates and migrates the app's local SQLite database through Android's SQLiteOpenHelper
 * callbacks. Callers get one shared helper from getInstance. The framework then opens the file on
 * first use and calls onCreate for a new file, or onUpgrade when the stored version is below
 * DATABASE_VERSION. onCreate issues CREATE TABLE IF NOT EXISTS for six tables. onUpgrade first
 * reruns onCreate, then adds each postworkout column that isColumnExisting cannot select. Each
 * statement on a non-null database object is passed to New Relic's SQLiteInstrumentation.
 */
package com.zalbemex.burn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import timber.log.Timber;

/**
 * The whole schema lives in the SQL strings below. A new postworkout column must be added both to
 * the CREATE statement in onCreate and, behind an isColumnExisting guard, to onUpgrade, or
 * upgraded installs will lack it.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Set lazily by getInstance and never cleared, so it lives for the rest of the process;
     * getInstance's class lock is its only guard.
     */
    private static DatabaseHandler inst;
    // DB Name
    private static final String DATABASE_NAME = "Fitmetrixs_DB";

    // Db Version
    public static final int DATABASE_VERSION = 5;

    /**
     * The null factory selects the default cursor. Opening is deferred until a database is first
     * requested: onCreate runs if the file does not exist, and onUpgrade runs if the stored
     * version is lower than DATABASE_VERSION, currently 5. The framework's default onDowngrade
     * throws, so lowering that constant makes opening an installed database fail.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so a failing statement leaves no partial
     * schema. Every table uses IF NOT EXISTS, which lets onUpgrade call this method on a database
     * that already holds some of them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every data column is TEXT, so numbers are stored as strings and compare as text; for
        // example ORDER BY total_points puts "10" before "9". _id INTEGER PRIMARY KEY aliases the
        // rowid, so SQLite assigns an id when an insert omits it.
        String CREATE_TABLE_WORKOUTSTATE = "CREATE TABLE IF NOT EXISTS workoutsDetails(_id INTEGER PRIMARY KEY, start_date_time TEXT, end_date_time TEXT, facility_location_id TEXT, name TEXT, profile_id TEXT, zone0time TEXT, zone1time TEXT, zone2time TEXT, zone3time TEXT, zone4time TEXT, zone0calories TEXT, zone1calories TEXT, zone2calories TEXT, zone3calories TEXT, zone4calories TEXT, average_speed TEXT, distance TEXT, max_heart_rate TEXT, min_heart_rate TEXT, avg_heart_rate TEXT, device_id TEXT, heart_rate_breakdown TEXT, total_points TEXT );";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_TABLE_WORKOUTSTATE);
        } else {
            // A parameter typed SQLiteDatabase passes this instanceof test whenever it is
            // non-null, so the statement goes through SQLiteInstrumentation.execSQL. Each
            // statement in this class follows the same pattern.
            SQLiteInstrumentation.execSQL(db, CREATE_TABLE_WORKOUTSTATE);
        }

        // One row per saved wearable, holding only a name and an address as free text.
        String CREATE_TABLE_HEART_RATE_MONITORS = "CREATE TABLE IF NOT EXISTS wearablesDetails(_id INTEGER PRIMARY KEY, name TEXT, address TEXT );";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_TABLE_HEART_RATE_MONITORS);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_TABLE_HEART_RATE_MONITORS);
        }

        // Has the columns of workoutsDetails plus isAlive, steps, pace, points, total_calories and
        // time. The last five are exactly the ones onUpgrade adds to an older postworkout table,
        // so the two lists must stay in step.
        String CREATE_TABLE_WORKOUT_SUMMARY = "CREATE TABLE IF NOT EXISTS postworkout(_id INTEGER PRIMARY KEY, start_date_time TEXT, end_date_time TEXT, facility_location_id TEXT, name TEXT, profile_id TEXT, zone0time TEXT, zone1time TEXT, zone2time TEXT, zone3time TEXT, zone4time TEXT, zone0calories TEXT, zone1calories TEXT, zone2calories TEXT, zone3calories TEXT, zone4calories TEXT, distance TEXT, average_speed TEXT, max_heart_rate TEXT, min_heart_rate TEXT, avg_heart_rate TEXT, device_id TEXT, heart_rate_breakdown TEXT, isAlive TEXT, total_points TEXT, steps TEXT, pace TEXT, points TEXT, total_calories TEXT, time TEXT );";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_TABLE_WORKOUT_SUMMARY);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_TABLE_WORKOUT_SUMMARY);
        }

        // Declares no primary key, so rows are told apart only by SQLite's hidden rowid, and
        // identical readings are kept as separate rows.
        String CREATE_TABLE_MEMORY_READINGS = "CREATE TABLE IF NOT EXISTS memory_device(sno TEXT, date TEXT, heartrate TEXT, workout TEXT );";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_TABLE_MEMORY_READINGS);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_TABLE_MEMORY_READINGS);
        }

        // Every column except _id is NOT NULL, so an insert that omits any of them, or passes
        // null, fails with a constraint error. AUTOINCREMENT keeps the ids of deleted rows from
        // being handed out again.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS notificationHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, instructor_image  TEXT NOT NULL, instructor_name  TEXT NOT NULL, body  TEXT NOT NULL, class_name  TEXT NOT NULL, attachment_url  TEXT NOT NULL, category  TEXT NOT NULL, appointmentid  TEXT NOT NULL, isopened  TEXT NOT NULL,icon  TEXT NOT NULL,title  TEXT NOT NULL,url  TEXT NOT NULL,time  TEXT NOT NULL)");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS notificationHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, instructor_image  TEXT NOT NULL, instructor_name  TEXT NOT NULL, body  TEXT NOT NULL, class_name  TEXT NOT NULL, attachment_url  TEXT NOT NULL, category  TEXT NOT NULL, appointmentid  TEXT NOT NULL, isopened  TEXT NOT NULL,icon  TEXT NOT NULL,title  TEXT NOT NULL,url  TEXT NOT NULL,time  TEXT NOT NULL)");
        }

        // Schedule entries are stored as flat TEXT columns, flags such as ISCANCELLED and
        // ISFAVORITE included, so readers must parse booleans and counts from strings.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS ScheduleModelTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, HeaderPosition  TEXT, StartDateAsText  TEXT, StartDateAsTime  TEXT, TimeDifference  TEXT, isToday  TEXT, PositionUpdate  TEXT, APPOINTMENTID  TEXT, NAME  TEXT,FACILITYLOCATIONID  TEXT,ACTIVITYID  TEXT,ACTIVE  TEXT,DESCRIPTION  TEXT,INSTRUCTORID  TEXT,STARTDATETIME  TEXT,ENDDATETIME  TEXT,EXTERNALID  TEXT,EXTERNALIDALT  TEXT,ISAVAILABLE  TEXT,HIDDEN  TEXT,ISCANCELLED  TEXT,ISENROLLED  TEXT,ISWAITLISTAVAILABLE  TEXT,MAXCAPACITY  TEXT,TOTALBOOKED  TEXT,TOTALBOOKEDWAITLIST  TEXT,WEBBOOKED  TEXT,WEBBOOKEDCAPACITY  TEXT,MESSAGES  TEXT,DATEMODIFIED  TEXT,DATEADDED  TEXT,FACILITYLOCATIONRESOURCEID  TEXT,DATECOMPLETED  TEXT,COLORCODE  TEXT,ACTIVITYTYPEID  TEXT,ADDITIONALNOTES  TEXT,STARTED  TEXT,ISENROLLMENT  TEXT,ISSUBSTITUTE  TEXT,CANCELOFFSET  TEXT,PTPCOMPLETED  TEXT,ISAPPOINTMENT  TEXT,INSTRUCTORFIRSTNAME  TEXT,INSTRUCTORLASTNAME  TEXT,INSTRUCTORIMAGE  TEXT,INSTRUCTORGENDER  TEXT,OPENSPOTS  TEXT,BOOKEDSPOTS  TEXT,WAITLISTSIZE  TEXT,PTPNOTEST  TEXT,CHECKEDIN  TEXT,APP  TEXT,WORKOUTID  TEXT,APPICON  TEXT,WAITLIST  TEXT,SPOTNUMBER  TEXT,ALLOWRESERVATION  TEXT,ISFAVORITE  TEXT,BOOKINGSTATUS  TEXT,APPIMAGE  TEXT,ISFROMDATABASE  TEXT,ROOMSPOTS  TEXT)");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS ScheduleModelTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, HeaderPosition  TEXT, StartDateAsText  TEXT, StartDateAsTime  TEXT, TimeDifference  TEXT, isToday  TEXT, PositionUpdate  TEXT, APPOINTMENTID  TEXT, NAME  TEXT,FACILITYLOCATIONID  TEXT,ACTIVITYID  TEXT,ACTIVE  TEXT,DESCRIPTION  TEXT,INSTRUCTORID  TEXT,STARTDATETIME  TEXT,ENDDATETIME  TEXT,EXTERNALID  TEXT,EXTERNALIDALT  TEXT,ISAVAILABLE  TEXT,HIDDEN  TEXT,ISCANCELLED  TEXT,ISENROLLED  TEXT,ISWAITLISTAVAILABLE  TEXT,MAXCAPACITY  TEXT,TOTALBOOKED  TEXT,TOTALBOOKEDWAITLIST  TEXT,WEBBOOKED  TEXT,WEBBOOKEDCAPACITY  TEXT,MESSAGES  TEXT,DATEMODIFIED  TEXT,DATEADDED  TEXT,FACILITYLOCATIONRESOURCEID  TEXT,DATECOMPLETED  TEXT,COLORCODE  TEXT,ACTIVITYTYPEID  TEXT,ADDITIONALNOTES  TEXT,STARTED  TEXT,ISENROLLMENT  TEXT,ISSUBSTITUTE  TEXT,CANCELOFFSET  TEXT,PTPCOMPLETED  TEXT,ISAPPOINTMENT  TEXT,INSTRUCTORFIRSTNAME  TEXT,INSTRUCTORLASTNAME  TEXT,INSTRUCTORIMAGE  TEXT,INSTRUCTORGENDER  TEXT,OPENSPOTS  TEXT,BOOKEDSPOTS  TEXT,WAITLISTSIZE  TEXT,PTPNOTEST  TEXT,CHECKEDIN  TEXT,APP  TEXT,WORKOUTID  TEXT,APPICON  TEXT,WAITLIST  TEXT,SPOTNUMBER  TEXT,ALLOWRESERVATION  TEXT,ISFAVORITE  TEXT,BOOKINGSTATUS  TEXT,APPIMAGE  TEXT,ISFROMDATABASE  TEXT,ROOMSPOTS  TEXT)");

        }
    }

    /**
     * Each step checks the live schema instead of comparing oldVersion with newVersion. The same
     * sequence therefore brings a database from any earlier version to the current tables and
     * columns, and running it again changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Must run first because it creates postworkout when that table is missing. Without it,
        // isColumnExisting below would fail on the absent table, and the ALTER TABLE would then
        // throw and abort the upgrade.
        onCreate(db);
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS memory_device(sno TEXT, date TEXT, heartrate TEXT, workout TEXT );");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS memory_device(sno TEXT, date TEXT, heartrate TEXT, workout TEXT );");
        }

        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS notificationHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, instructor_image  TEXT NOT NULL, instructor_name  TEXT NOT NULL, body  TEXT NOT NULL, class_name  TEXT NOT NULL, attachment_url  TEXT NOT NULL, category  TEXT NOT NULL, appointmentid  TEXT NOT NULL, isopened  TEXT NOT NULL,icon  TEXT NOT NULL,title  TEXT NOT NULL,url  TEXT NOT NULL,time  TEXT NOT NULL)");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS notificationHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT, instructor_image  TEXT NOT NULL, instructor_name  TEXT NOT NULL, body  TEXT NOT NULL, class_name  TEXT NOT NULL, attachment_url  TEXT NOT NULL, category  TEXT NOT NULL, appointmentid  TEXT NOT NULL, isopened  TEXT NOT NULL,icon  TEXT NOT NULL,title  TEXT NOT NULL,url  TEXT NOT NULL,time  TEXT NOT NULL)");
        }

        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS ScheduleModelTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, HeaderPosition  TEXT, StartDateAsText  TEXT, StartDateAsTime  TEXT, TimeDifference  TEXT, isToday  TEXT, PositionUpdate  TEXT, APPOINTMENTID  TEXT, NAME  TEXT,FACILITYLOCATIONID  TEXT,ACTIVITYID  TEXT,ACTIVE  TEXT,DESCRIPTION  TEXT,INSTRUCTORID  TEXT,STARTDATETIME  TEXT,ENDDATETIME  TEXT,EXTERNALID  TEXT,EXTERNALIDALT  TEXT,ISAVAILABLE  TEXT,HIDDEN  TEXT,ISCANCELLED  TEXT,ISENROLLED  TEXT,ISWAITLISTAVAILABLE  TEXT,MAXCAPACITY  TEXT,TOTALBOOKED  TEXT,TOTALBOOKEDWAITLIST  TEXT,WEBBOOKED  TEXT,WEBBOOKEDCAPACITY  TEXT,MESSAGES  TEXT,DATEMODIFIED  TEXT,DATEADDED  TEXT,FACILITYLOCATIONRESOURCEID  TEXT,DATECOMPLETED  TEXT,COLORCODE  TEXT,ACTIVITYTYPEID  TEXT,ADDITIONALNOTES  TEXT,STARTED  TEXT,ISENROLLMENT  TEXT,ISSUBSTITUTE  TEXT,CANCELOFFSET  TEXT,PTPCOMPLETED  TEXT,ISAPPOINTMENT  TEXT,INSTRUCTORFIRSTNAME  TEXT,INSTRUCTORLASTNAME  TEXT,INSTRUCTORIMAGE  TEXT,INSTRUCTORGENDER  TEXT,OPENSPOTS  TEXT,BOOKEDSPOTS  TEXT,WAITLISTSIZE  TEXT,PTPNOTEST  TEXT,CHECKEDIN  TEXT,APP  TEXT,WORKOUTID  TEXT,APPICON  TEXT,WAITLIST  TEXT,SPOTNUMBER  TEXT,ALLOWRESERVATION  TEXT,ISFAVORITE  TEXT,BOOKINGSTATUS  TEXT,APPIMAGE  TEXT,ISFROMDATABASE  TEXT,ROOMSPOTS  TEXT)");
        } else {
            SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS ScheduleModelTable(_id INTEGER PRIMARY KEY AUTOINCREMENT, HeaderPosition  TEXT, StartDateAsText  TEXT, StartDateAsTime  TEXT, TimeDifference  TEXT, isToday  TEXT, PositionUpdate  TEXT, APPOINTMENTID  TEXT, NAME  TEXT,FACILITYLOCATIONID  TEXT,ACTIVITYID  TEXT,ACTIVE  TEXT,DESCRIPTION  TEXT,INSTRUCTORID  TEXT,STARTDATETIME  TEXT,ENDDATETIME  TEXT,EXTERNALID  TEXT,EXTERNALIDALT  TEXT,ISAVAILABLE  TEXT,HIDDEN  TEXT,ISCANCELLED  TEXT,ISENROLLED  TEXT,ISWAITLISTAVAILABLE  TEXT,MAXCAPACITY  TEXT,TOTALBOOKED  TEXT,TOTALBOOKEDWAITLIST  TEXT,WEBBOOKED  TEXT,WEBBOOKEDCAPACITY  TEXT,MESSAGES  TEXT,DATEMODIFIED  TEXT,DATEADDED  TEXT,FACILITYLOCATIONRESOURCEID  TEXT,DATECOMPLETED  TEXT,COLORCODE  TEXT,ACTIVITYTYPEID  TEXT,ADDITIONALNOTES  TEXT,STARTED  TEXT,ISENROLLMENT  TEXT,ISSUBSTITUTE  TEXT,CANCELOFFSET  TEXT,PTPCOMPLETED  TEXT,ISAPPOINTMENT  TEXT,INSTRUCTORFIRSTNAME  TEXT,INSTRUCTORLASTNAME  TEXT,INSTRUCTORIMAGE  TEXT,INSTRUCTORGENDER  TEXT,OPENSPOTS  TEXT,BOOKEDSPOTS  TEXT,WAITLISTSIZE  TEXT,PTPNOTEST  TEXT,CHECKEDIN  TEXT,APP  TEXT,WORKOUTID  TEXT,APPICON  TEXT,WAITLIST  TEXT,SPOTNUMBER  TEXT,ALLOWRESERVATION  TEXT,ISFAVORITE  TEXT,BOOKINGSTATUS  TEXT,APPIMAGE  TEXT,ISFROMDATABASE  TEXT,ROOMSPOTS  TEXT)");
        }

        // If an existing postworkout lacks total_calories, the probe returns false and the column
        // is added, with NULL in every existing row. When onCreate has just built the table, the
        // probe succeeds and nothing is altered.
        boolean columnExisting = isColumnExisting("total_calories", "postworkout", db);
        Timber.d("Outside: If condition");
        if (!columnExisting) {
            Timber.d("Entered: If condition");
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("ALTER TABLE postworkout ADD total_calories TEXT ");
            } else {
                SQLiteInstrumentation.execSQL(db, "ALTER TABLE postworkout ADD total_calories TEXT ");
            }
        }

        // Each remaining column is probed and added on its own. A table that lacks steps and pace
        // but already holds points therefore gets exactly two ALTER statements.
        if (!isColumnExisting("steps", "postworkout", db)) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("ALTER TABLE postworkout ADD steps TEXT ");
            } else {
                SQLiteInstrumentation.execSQL(db, "ALTER TABLE postworkout ADD steps TEXT ");
            }
        }

        if (!isColumnExisting("pace", "postworkout", db)) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("ALTER TABLE postworkout ADD pace TEXT ");
            } else {
                SQLiteInstrumentation.execSQL(db, "ALTER TABLE postworkout ADD pace TEXT ");
            }
        }

        if (!isColumnExisting("points", "postworkout", db)) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("ALTER TABLE postworkout ADD points TEXT ");
            } else {
                SQLiteInstrumentation.execSQL(db, "ALTER TABLE postworkout ADD points TEXT ");
            }
        }

        // ALTER TABLE ADD appends columns at the end. In an upgraded table these five follow the
        // older columns in the order of these blocks, which differs from the order a fresh
        // onCreate gives, where isAlive and total_points come first. Code must read postworkout
        // columns by name, not by index.
        if (!isColumnExisting("time", "postworkout", db)) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("ALTER TABLE postworkout ADD time TEXT ");
            } else {
                SQLiteInstrumentation.execSQL(db, "ALTER TABLE postworkout ADD time TEXT ");
            }
        }
    }

    // Probes for the column by selecting it; a failing query means it is missing.
    private boolean isColumnExisting(String column, String table, SQLiteDatabase db) {
        // Any exception is read as absence, so a missing table counts the same as a missing
        // column. Only whether the SELECT compiles matters, so the cursor is closed at once. The
        // column and table names are spliced in as text and must be valid SQL identifiers.
        try {
            String stmt = "SELECT " + column + " from " + table;
            if (!(db instanceof SQLiteDatabase)) {
                db.rawQuery(stmt, null).close();
            } else {
                SQLiteInstrumentation.rawQuery(db, stmt, null).close();
            }
            return true;
        } catch (Exception exception) {
            Timber.d("Column does not exists");
            return false;
        }
    }

    /**
     * Builds one helper on the first call and returns it to every caller after that. Being
     * synchronized, two threads calling at the same time cannot create two helpers. Only the first
     * call's context is used; later arguments are ignored.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {
        if (inst == null) {
            inst = new DatabaseHandler(context);
        }
        return inst;
    }

}
