/*
 * Gives read-only SQL access to a database shipped in the app's assets. The constructor copies the
 * file into the databases folder when no copy exists yet, then opens it read-only, and execute
 * runs raw queries on that connection.
 */
package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only database embedded in the app's assets. It is copied to the databases folder on first
 * use and opened from there.
 */
public class DB {
    private static final String DB_NAME = "centyle.db";
    private final SQLiteDatabase database;

    public DB(Context context) {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing copy is reused as it is, so a changed asset is not copied over an earlier
        // copy.
        if (!dbFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dbFile.getParentFile().mkdirs();
            // If the copy fails, the partial file is deleted so the next construction starts over,
            // and the error is rethrown unchecked.
            try (InputStream input = context.getAssets().open(DB_NAME);
                 OutputStream output = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                // Copies 8 KB blocks until read returns no more bytes.
                while ((length = input.read(buffer)) > 0)
                    output.write(buffer, 0, length);
            } catch (IOException e) {
                //noinspection ResultOfMethodCallIgnored
                dbFile.delete();
                throw new RuntimeException("Error copying the embedded database", e);
            }
        }
        database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor execute(Context context, String query) {
        // Runs the query text exactly as given, with no selection arguments.
        return database.rawQuery(query, null);
    }
}
