/*
 * Keeps one helper that copies a prebuilt SQLite file from the app's assets into the databases
 * directory when no file exists yet, then opens that file read-write and holds it in database.
 * Every read and write below goes through that handle, not through SQLiteOpenHelper's
 * getWritableDatabase. Children live in CHILD, their display order in POSITIONS, and their
 * measurements in MEASUREMENTS, which is keyed by child id and a dd.MM.yyyy date string.
 * copyAtStart loads children in position order into SingletonChildren. swapPositions and
 * updateLastDataUpdateDelete read or write that same in-memory list, so it must be kept in step
 * with the tables.
 */
package com.weldanor.siatkicentylowe.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.utils.Utils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Extends SQLiteOpenHelper for its lifecycle callbacks and close, while the query, insert, update
 * and delete methods use a handle opened directly by file path.
 */
public class InternalDBHelper extends SQLiteOpenHelper {

    /**
     * Created by the first getInstance call; the Context passed then sets the paths and drives the
     * copy, and later calls ignore their Context.
     */
    private static InternalDBHelper sInstance;
    //String to keep path of the database.
    private static String DB_PATH;
    //Database version. Used in upgrades to tell onUpgrade which version it is "upgrading" the database from.
    private static final int DATABASE_VERSION = 2;
    //Name of the Database.
    private static final String DB_NAME = "baza_centyle";
    /**
     * Opened in the constructor, so it is set once getInstance returns; close() closes it.
     */
    private  SQLiteDatabase database;

    //Names of the tables and columns.
    private static final String CHILD = "CHILD";

    /**
     * Columns of CHILD; every update and delete below matches _ID against child.getId() as a
     * string argument.
     */
    private static final String C_ID = "_ID";
    private static final String C_FIRST_NAME = "FIRST_NAME";
    private static final String C_LAST_NAME = "LAST_NAME";
    private static final String C_DATE_OF_BIRTH = "DATE_OF_BIRTH";
    private static final String C_SEX = "SEX";
    private static final String C_PHOTO = "PHOTO";
    private static final String C_LAST_DATA_UPDATE = "LAST_DATA_UPDATE";
    private static final String C_CREATION_DATE = "CREATION_DATE";

    private static final String MEASUREMENTS = "MEASUREMENTS";

    /**
     * Dates are stored as day-first text, so SQL comparisons and sorting on this column follow the
     * text, not the calendar.
     */
    private static final String M_DATE = "DATE";
    /**
     * Holds the owning child's id; getNewestMeasurement, getMeasurementsForChild and deleteChild
     * select rows by it.
     */
    private static final String M_CHILD = "CHILD";
    private static final String M_WEIGHT = "WEIGHT";
    private static final String M_HEIGHT = "HEIGHT";
    private static final String M_BMI = "BMI";
    private static final String M_HEAD_CIRCUMFERENCE = "HEAD_CIRCUMFERENCE";

    private static final String POSITIONS = "POSITIONS";

    /**
     * POSITIONS has one row per child linking its id to its place in the display order;
     * deleteChild closes the gap it leaves and swapPositions exchanges two values.
     */
    private static final String P_CHILD = "CHILD_ID";
    private static final String P_POSITION = "POSITION";

    /**
     * Shared in-memory list of children that copyAtStart fills, swapPositions reads by index and
     * updateLastDataUpdateDelete updates.
     */
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    /**
     * Every date written or parsed uses this pattern, so time of day is dropped: a Date formatted
     * and parsed back becomes midnight of that day in the default time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);

    /**
     * Constructor for the class, it will copy the database from the assets folder if needed and open it
     * @param context I need to pass the context to access the assets diretory (which holds the database)
     */
    private InternalDBHelper(Context context) {
        // Registers the name and version with SQLiteOpenHelper; no database is opened by this
        // call.
        super(context, DB_NAME, null, DATABASE_VERSION);
        // DB_PATH must be set before copyDataBase and openDataBase run, because both build the
        // file path from it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + File.separator;
        // checkDataBase also creates the databases directory when it is absent, so the copy below
        // can create its output file.
        if(!checkDataBase(context)) {
            //Reset the copy counters used for logging.
            bytes_copied = 0 ;
            blocks_copied = 0 ;
            // If the copy fails, createDataBase deletes the partial file and throws, so
            // openDataBase is never reached on that path.
            this.createDataBase(context);
            this.openDataBase();
        } else {
            this.openDataBase();
        }
    }

    /**
     * Synchronized so two threads cannot each build a helper and copy the asset twice.
     */
    public static synchronized InternalDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InternalDBHelper(context);
        }

        return sInstance;
    }

    /**
     * Copies the database from the assets folder into the databases directory.
     *
     * @throws RuntimeException if there is an error writing the database.
     */
    private void createDataBase(Context context) throws RuntimeException {
        try {
            copyDataBase(context);
        } catch (IOException e) {
            // Removing a half-written file means the next construction finds no file and copies
            // again, instead of opening a truncated database.
            File dbFile = new File(context.getDatabasePath(DB_NAME).getPath());
            //Delete the file if exists before throwing an exception.
            if (dbFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dbFile.delete();
            }
            e.printStackTrace();
            throw new RuntimeException("Error copying database (see stack-trace above)");
        }
    }

    /**
     * Checks whether the database file already exists, creating the databases directory if it is missing.
     * @param context Passed the context to enable me to use
     *                    the getDatabasePath Method without having to instantiate the super
     * @return true if the file exists (it is not checked whether it opens).
     */
    private boolean checkDataBase(Context context) {
        // Only checks that the file exists; a file that exists but is corrupt still counts as
        // present and is opened as is.
        File dbFile = new File(context.getDatabasePath(DB_NAME).getPath());
        if (dbFile.exists()) {
            return true;
        } else {
            //Check to see if the sub-directories (i.e. the databases directory)
            // need to be created.
            File checkDB = dbFile.getParentFile();
            if(!checkDB.exists()) {
                //Create the databases sub-directory.
                dbFile.getParentFile().mkdirs();
                //Create this "parent".
                checkDB.mkdirs();
            }
            return false;
        }
    }

    //Added some vars' just to help with logging.
    private int bytes_copied = 0 ;
    /**
     * Both counters are reset by the constructor before a copy; copyDataBase only adds to them,
     * and they are used only in log messages.
     */
    private int blocks_copied = 0 ;
    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring ByteStream.
     */
    private void copyDataBase(Context context) throws IOException {
        // Streams the asset named DB_NAME byte for byte into the database file, replacing any
        // content already there.
        Log.d("COPYDATABASE",String.format("Initiated Copy of the database file %s from the assets folder.",DB_NAME));
        //Open your local db as the input stream.
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty database
        String outFileName = String.format("%s%s", DB_PATH, DB_NAME);
        Log.d("COPYDATABASE",String.format("Asset file %s found so attmepting to copy to %s",DB_NAME,outFileName));
        // getDatabasePath gives the same file that DB_PATH plus DB_NAME names in openDataBase, so
        // the copy and the open use one location.
        File dbFileUsingContext = new File(context.getDatabasePath(DB_NAME).toString());
        Log.d("DBPATH","path is "+dbFileUsingContext.getPath());
        // Sentry's file instrumentation wraps the plain FileOutputStream; the bytes still go to
        // the same file.
        OutputStream myOutput = SentryFileOutputStream.Factory.create(new FileOutputStream(dbFileUsingContext),dbFileUsingContext);
        //transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length ;
        // read returns -1 at the end of the stream. Example: a 2500-byte asset is copied as blocks
        // of 1024, 1024 and 452 bytes, leaving bytes_copied at 2500 and blocks_copied at 3.
        while ((length = myInput.read(buffer)) > 0) {
            Log.d("COPYDATABASE",String.format("Ateempting copy of block %d which has %d bytes.",++this.blocks_copied,length));
            myOutput.write(buffer, 0, length);
            this.bytes_copied = this.bytes_copied + length;
        }
        //Close the streams
        Log.d("COPYDATABASE",String.format(
                "Finished copying Database %s from the assets folder, to  %s" +
                        "%dwere copied, in %d blocks of size %d.",
                DB_NAME,
                outFileName,
                this.bytes_copied,
                this.blocks_copied,
                buffer.length
        ));
        // Flushing and closing before returning puts the whole file on disk before openDataBase
        // opens it.
        myOutput.flush();
        myOutput.close();
        myInput.close();
        Log.d("COPYDATABASE","All Streams have been flushed and closed.");
    }

    /**
     * Open the database, so we can query it.
     * @throws SQLException #
     */
    private void openDataBase() throws SQLException {
        // DB_PATH is the databases directory from getDatabasePath, with a trailing separator, so
        // this opens the file that the copy and the existence check use. Opening directly bypasses
        // SQLiteOpenHelper's version check, so onCreate and onUpgrade run only through
        // getWritableDatabase or getReadableDatabase.
        String mPath = String.format("%s%s", DB_PATH, DB_NAME);
        database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
        // Logs the file's stored version next to DATABASE_VERSION; nothing here acts when the two
        // differ.
        Log.d("ACTUAL_DB_VERSION",String.valueOf(database.getVersion()));
        Log.d("NEW_DB_VERSION",String.valueOf(InternalDBHelper.DATABASE_VERSION));
    }

    /**
     * Close the database,
     */
    @Override
    public synchronized void close() {
        // The handle opened in openDataBase is separate from any that SQLiteOpenHelper opens, so
        // it has to be closed here as well.
        if (database != null) {
            database.close();
        }

        // super.close closes only a database that SQLiteOpenHelper opened itself.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //The schema comes with the database copied from assets, so nothing is created here.
    }

    /**
     * Drops six tables by name and then calls onCreate, which is empty, so those tables are not
     * recreated; CHILD, MEASUREMENTS and POSITIONS are left alone.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //  Drop the tables
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "GRAPH"));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "GRAPH_TYPES"));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "CENTILES"));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "MEASUREMENT_TYPE"));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "SEX"));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", "TIME_TYPE"));
        onCreate(db);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Log.d("DBCONFIGURE","Database has been configured ");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d("DBOPENED", "Database has been opened.");
    }

    //  CODE TO ACCESS THE FILE ENDS HERE :)

    private long getMaxPosition() {
        // MAX over POSITIONS always returns exactly one row, so a single moveToNext lands on it;
        // when the table has no rows, that value is SQL NULL.
        long position;
        try (Cursor positionsCursor = database.query(POSITIONS,
                new String[]{String.format("MAX(%s)", P_POSITION)},
                null,
                null,
                null,
                null,
                null)) {
            positionsCursor.moveToNext();
            position = positionsCursor.getLong(0);
        }

        return position;
    }

    /**
     * Inserts the child row and then appends it after the highest current position, so a new child
     * always goes to the end of the display order. Returns the id that insert gave.
     */
    public long addChild(Child child) {
        //Fill in childs' values.
        String date = this.dateFormat.format(child.getDate_of_birth());
        Date current_date = new Date();
        String creation_date = this.dateFormat.format(current_date);
        ContentValues childValues = new ContentValues();
        // Sex is stored as 1 for BOY and 2 for anything else; getChildForId reads 1 as BOY and any
        // other value as GIRL.
        int sexValue = child.getSex() == Child.Sex.BOY ? 1 : 2;
        childValues.put(C_FIRST_NAME, child.getFirst_name());
        childValues.put(C_LAST_NAME, child.getLast_name());
        childValues.put(C_DATE_OF_BIRTH, date);
        childValues.put(C_SEX, sexValue);
        childValues.put(C_PHOTO, child.getPhoto());
        // An empty string marks a child with no measurements; updateLastDataUpdate writes the
        // first date over it.
        childValues.put(C_LAST_DATA_UPDATE, "");
        childValues.put(C_CREATION_DATE, creation_date);

        //Insert child values into database and retrieve id.
        long childId = database.insert(CHILD, null, childValues);

        //Get last position in database.
        long position = getMaxPosition();
        // Example: if the positions are 1, 2 and 3, the maximum is 3 and the new child gets 4.
        position += 1;

        //Fill in positions values.
        ContentValues positionValues = new ContentValues();
        positionValues.put(P_CHILD, childId);
        positionValues.put(P_POSITION, position);

        //Insert position into database.
        database.insert(POSITIONS, null, positionValues);

        return childId;
    }

    /**
     * Stores the values as given and the date in the shared pattern; containsMeasurement and
     * deleteMeasurement must pass the date in that exact text form to match this row. Returns the
     * id from insert.
     */
    public long addMeasurement(Measurement measurement) {
        //Fill in measurement values.
        String date = this.dateFormat.format(measurement.getDate());
        ContentValues measurementValues = new ContentValues();
        measurementValues.put(M_DATE, date);
        measurementValues.put(M_CHILD, measurement.getChild().getId());
        measurementValues.put(M_HEIGHT, measurement.getHeight());
        measurementValues.put(M_WEIGHT, measurement.getWeight());
        measurementValues.put(M_BMI, measurement.getBmi());
        measurementValues.put(M_HEAD_CIRCUMFERENCE, measurement.getHeadCircumference());

        return database.insert(MEASUREMENTS, null, measurementValues);
    }

    public void updatePhoto(Child child, String path) {
        updateChildColumn(child, C_PHOTO, path);
    }

    /**
     * Sets one text column of the CHILD row whose id matches; updatePhoto and
     * updateLastDataUpdatePrivate both write through this method.
     */
    private void updateChildColumn(Child child, String column, String value) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        database.update(CHILD,
                cv,
                String.format("%s = ?", C_ID),
                new String[]{String.valueOf(child.getId())});
    }

    /**
     * Writes the given date only when the stored value is empty or strictly earlier, so the column
     * keeps the latest date seen. Example: if the stored day is the 10th and the given day is the
     * 3rd of the same month, after() is false and nothing is written; an equal date is not written
     * either.
     */
    public void updateLastDataUpdate(Child child, Date last_update_date) {
        try (Cursor cursor = database.query(
                false,
                CHILD,
                new String[]{C_LAST_DATA_UPDATE},
                String.format("%s = ?", C_ID),
                new String[]{
                        String.valueOf(child.getId()),
                },
                null, null, null, null)) {
            // Loops over the rows that match the id; when no row has that id, nothing is written.
            while (cursor.moveToNext()) {
                String last_data_update = cursor.getString(0);
                if (last_data_update.isEmpty()) {
                    updateLastDataUpdatePrivate(child, last_update_date);
                } else {
                    Date last_data_update_date;
                    try {
                        last_data_update_date = this.dateFormat.parse(last_data_update);
                        if (last_update_date.after(last_data_update_date)) {
                            updateLastDataUpdatePrivate(child, last_update_date);
                        }
                    } catch (ParseException e) {
                        // A stored value that fails to parse is left unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void updateLastDataUpdatePrivate(Child child, Date last_update) {
        String updatedDate = this.dateFormat.format(last_update);
        updateChildColumn(child, C_LAST_DATA_UPDATE, updatedDate);
    }

    /**
     * Recomputes the last-update value from the measurements that remain: an empty string when
     * there are none, otherwise the latest measurement date. The same string goes to the
     * singleton's selected child, so memory and table agree only when child is the selected one.
     */
    public void updateLastDataUpdateDelete(Child child) {
        ArrayList<Measurement> measurements = getMeasurementsForChild(child);
        if (measurements.isEmpty()) {
            String updatedDate = "";
            ContentValues cv = new ContentValues();
            cv.put(C_LAST_DATA_UPDATE, updatedDate);
            database.update(CHILD,
                    cv,
                    String.format("%s = ?", C_ID),
                    new String[]{String.valueOf(child.getId())});
            singletonChildren.updateLastDataUpdateForSelected(updatedDate);
        } else {
            Date last_update_date = null;
            // Keeps the largest date; when two dates are equal, the one seen first is kept.
            for (Measurement measurement : measurements) {
                if (last_update_date == null) {
                    last_update_date = measurement.getDate();
                } else {
                    if (measurement.getDate().after(last_update_date))
                        last_update_date = measurement.getDate();
                }
            }

            String updatedDate = this.dateFormat.format(last_update_date);
            ContentValues cv = new ContentValues();
            cv.put(C_LAST_DATA_UPDATE, updatedDate);
            database.update(CHILD,
                    cv,
                    String.format("%s = ?", C_ID),
                    new String[]{String.valueOf(child.getId())});
            singletonChildren.updateLastDataUpdateForSelected(updatedDate);
        }
    }

    /**
     * Builds one Measurement that holds, for each of weight, height, BMI and head circumference,
     * the value from the latest-dated row where that value is non-empty, along with that row's
     * date. With no rows it returns empty values dated now; if any date fails to parse, it returns
     * null.
     */
    public Measurement getNewestMeasurement(Child child) {
        // Sorts by the date text, which in day-first form is not calendar order; the loop below
        // compares parsed dates, so the result does not depend on this order.
        try (Cursor cursor = database.query(
                false,
                MEASUREMENTS,
                null,
                String.format("%s = ?", M_CHILD),
                new String[]{
                        String.valueOf(child.getId())
                },
                null,
                null,
                String.format("%s desc", M_DATE),
                null)) {
            Measurement newestMeasurement;
            if (cursor.getCount() == 0) {
                // A child with no measurements gets four empty values dated with the current time
                // instead of null.
                newestMeasurement = new Measurement("", "", "", "", new Date(), child);
                return newestMeasurement;
            }

            Date currentDate;
            try {
                // Starting every value as empty makes the first row fill each field, whatever that
                // row holds.
                newestMeasurement = new Measurement("","","","", null, child);

                while(cursor.moveToNext()) {
                    currentDate = this.dateFormat.parse(cursor.getString(cursor.getColumnIndex(M_DATE)));
                    //Iterate over the attributes of newest measurement and fill in all known values.
                    //The overall date is taken from the child's last data update.
                    newestMeasurement.setDate(this.dateFormat.parse(child.getLast_data_update()));
                    String curWeight = cursor.getString(cursor.getColumnIndex(M_WEIGHT));
                    // While a field is empty, any row's value is taken, even an empty one; after
                    // that, only a non-empty value with a strictly later date replaces it.
                    // Example: a row on day 3 with weight 12 and a row on day 7 with an empty
                    // weight give weight 12 dated day 3, in either order.
                    if (newestMeasurement.getWeight().isEmpty() ||
                            (!curWeight.isEmpty() && currentDate.after(newestMeasurement.getWeightDate()))) {
                        newestMeasurement.setWeight(curWeight);
                        newestMeasurement.setWeightDate(currentDate);
                    }
                    String curHeight = cursor.getString(cursor.getColumnIndex(M_HEIGHT));
                    if (newestMeasurement.getHeight().isEmpty() ||
                            (!curHeight.isEmpty() && currentDate.after(newestMeasurement.getHeightDate()))) {
                        newestMeasurement.setHeight(curHeight);
                        newestMeasurement.setHeightDate(currentDate);
                    }
                    String curBMI = cursor.getString(cursor.getColumnIndex(M_BMI));
                    if (newestMeasurement.getBmi().isEmpty() ||
                            (!curBMI.isEmpty() && currentDate.after(newestMeasurement.getBmiDate()))) {
                        newestMeasurement.setBmi(curBMI);
                        newestMeasurement.setBmiDate(currentDate);
                    }
                    String curHeadCircumference = cursor.getString(cursor.getColumnIndex(M_HEAD_CIRCUMFERENCE));
                    if (newestMeasurement.getHeadCircumference().isEmpty() ||
                            (!curHeadCircumference.isEmpty() &&
                                    currentDate.after(newestMeasurement.getHeadDate()))) {
                        newestMeasurement.setHeadCircumference(curHeadCircumference);
                        newestMeasurement.setHeadDate(currentDate);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // This is also reached when the child's last-update text cannot be parsed, for
                // example when it is empty while rows exist.
                return null;
            }

            return newestMeasurement;
        }
    }

    /**
     * Returns -1 when the child has no POSITIONS row; if there are several distinct positions, the
     * last one read wins.
     */
    private int getPositionForChild(Child child) {
        int position = -1;
        try (Cursor cursor = database.query(true,
                POSITIONS,
                new String[]{P_POSITION},
                String.format("%s = ?", P_CHILD),
                new String[]{String.valueOf(child.getId())},
                null, null, null, null)) {
            while (cursor.moveToNext()) {
                position = cursor.getInt(cursor.getColumnIndex(P_POSITION));
            }
        }

        return position;
    }

    /**
     * Reads the position before deleting its row, then shifts every later position down by one.
     * Example: with positions 1 to 4, deleting the child at 2 turns 3 and 4 into 2 and 3. The
     * child row and all of its measurements are deleted after that.
     */
    public void deleteChild(Child selectedChild) {
        int position = getPositionForChild(selectedChild);

        //Delete child position from table.
        database.delete(POSITIONS,
                String.format("%s = ?", P_CHILD),
                new String[]{String.valueOf(selectedChild.getId())});
        //Shift the positions of the following children down by one.
        database.execSQL(String.format(
                Utils.PL,
                "UPDATE %s SET %s = %s - 1 WHERE %s > %d",
                POSITIONS,
                P_POSITION,
                P_POSITION,
                P_POSITION,
                position));

        //Delete child and measurements.
        database.delete(CHILD,
                String.format("%s = ?", C_ID),
                new String[]{String.valueOf(selectedChild.getId())});
        // Deletes every measurement row for the child id, so no orphaned measurements are left
        // behind.
        database.delete(MEASUREMENTS,
                String.format("%s = ?", M_CHILD),
                new String[]{String.valueOf(selectedChild.getId())});
    }

    /**
     * Returns the rows in the order the query gives them, with no sorting; a row whose date does
     * not parse is skipped rather than failing the whole list.
     */
    public ArrayList<Measurement> getMeasurementsForChild(Child child) {
        ArrayList<Measurement> measurements = new ArrayList<>();

        try (Cursor cursor = database.query(
                false,
                MEASUREMENTS,
                null,
                String.format("%s = ?", M_CHILD),
                new String[]{String.valueOf(child.getId())},
                null, null, null, null)) {
            while (cursor.moveToNext()) {
                Measurement measurement;
                try {
                    measurement = new Measurement(
                            cursor.getString(cursor.getColumnIndex(M_HEIGHT)),
                            cursor.getString(cursor.getColumnIndex(M_WEIGHT)),
                            cursor.getString(cursor.getColumnIndex(M_HEAD_CIRCUMFERENCE)),
                            cursor.getString(cursor.getColumnIndex(M_BMI)),
                            this.dateFormat.parse(cursor.getString(cursor.getColumnIndex(M_DATE))),
                            child);
                    measurements.add(measurement);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        return measurements;
    }

    /**
     * True when at least one row for this child has exactly this date text, so the caller must
     * format the date with the same dd.MM.yyyy pattern.
     */
    public boolean containsMeasurement(Child child, String date) {
        boolean contains;
        try (Cursor cursor = database.query(
                false,
                MEASUREMENTS,
                null,
                String.format("%s = ? AND %s = ?", M_DATE, M_CHILD),
                new String[]{date, String.valueOf(child.getId())},
                null, null, null, null)) {
            contains = cursor.getCount() != 0;
        }

        return contains;
    }

    /**
     * Removes every row for the child with that date text; the CHILD last-update column is not
     * changed here, and updateLastDataUpdateDelete recomputes it from the rows left.
     */
    public void deleteMeasurement(Child child, String date) {
        database.delete(MEASUREMENTS,
                String.format("%s = ? AND %s = ?", M_CHILD, M_DATE),
                new String[]{String.valueOf(child.getId()), date});
    }

    /**
     * Reads the first matching CHILD row into a Child, passing 0.0F for its four float fields. If
     * the birth date fails to parse, dateOfBirth stays null and the child is still built.
     */
    private Child getChildForId(int id) {
        Child child;
        try (Cursor cursor = database.query(true,
                CHILD,
                null,
                String.format("%s = ?", C_ID),
                new String[]{String.valueOf(id)},
                null, null, null, null)) {
            cursor.moveToNext();
            Date dateOfBirth = null;
            try {
                dateOfBirth = this.dateFormat.parse(cursor.getString(cursor.getColumnIndex(C_DATE_OF_BIRTH)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int columnIndex = cursor.getColumnIndex(C_ID);
            long childId = cursor.getLong(columnIndex);
            columnIndex = cursor.getColumnIndex(C_FIRST_NAME);
            String firstName = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex(C_LAST_NAME);
            String lastName = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex(C_SEX);
            Child.Sex sex = cursor.getInt(columnIndex) == 1 ? Child.Sex.BOY : Child.Sex.GIRL;
            columnIndex = cursor.getColumnIndex(C_PHOTO);
            String photo = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex(C_LAST_DATA_UPDATE);
            String last_data_update = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex(C_CREATION_DATE);
            String creation_date = cursor.getString(columnIndex);

            child = new Child(
                    childId,
                    firstName,
                    lastName,
                    dateOfBirth,
                    sex,
                    0.0F,
                    0.0F,
                    0.0F,
                    0.0F,
                    photo,
                    last_data_update,
                    creation_date);
        }

        return child;
    }

    /**
     * The TreeMap is keyed by position, so iterating it visits positions in ascending order and
     * the children are added to the singleton in display order. If two rows share a position, the
     * child id read last replaces the earlier one.
     */
    public void copyAtStart() {
        Map<Integer, Integer> positionIdMap = new TreeMap<>();
        try (Cursor cursor = database.rawQuery(
                String.format("select * from %s", POSITIONS),
                new String[]{})) {
            while (cursor.moveToNext()) {
                positionIdMap.put(
                        cursor.getInt(cursor.getColumnIndex(P_POSITION)),
                        cursor.getInt(cursor.getColumnIndex(P_CHILD))
                );
            }
        }

        for (Map.Entry<Integer, Integer> child_id : positionIdMap.entrySet()) {
            Child child = getChildForId(child_id.getValue());
            this.singletonChildren.addChild(child);
        }
    }

    /**
     * This method just switch the positions of two children provided as params
     * @param firstChildId index of the first child in the children list
     * @param secondChildId index of the second child in the children list
     */
    public void swapPositions(int firstChildId, int secondChildId) {
        // The arguments are indices into the singleton list, so that list must match the stored
        // order for the right children to be swapped.
        Child firstChild = this.singletonChildren.getChildAt(firstChildId);
        Child secondChild = this.singletonChildren.getChildAt(secondChildId);
        // Both positions are read before either write, so the second update uses the first child's
        // original position. Example: if A is at 2 and B is at 5, afterwards A is at 5 and B is at
        // 2; the in-memory list is not reordered here.
        int firstChildPosition = getPositionForChild(firstChild);
        int secondChildPosition = getPositionForChild(secondChild);

        //Insert values in database.
        ContentValues values = new ContentValues();
        values.put(P_POSITION, secondChildPosition);
        database.update(POSITIONS,
                values,
                String.format("%s = ?", P_CHILD),
                new String[]{String.valueOf(firstChild.getId())});
        values = new ContentValues();
        values.put(P_POSITION, firstChildPosition);
        database.update(POSITIONS,
                values,
                String.format("%s = ?", P_CHILD),
                new String[]{String.valueOf(secondChild.getId())});
    }
}
