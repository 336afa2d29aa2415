package app.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/** An SQLite database file that a DatabasePlugin holds open. */
public class Database {
    public final SQLiteDatabase sqliteDatabase;

    public Database(String path) {
        // Opens the file, creating it if absent, with the default cursor factory.
        this.sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    public static void deleteDatabase(String path) {
        SQLiteDatabase.deleteDatabase(new File(path));
    }
}
