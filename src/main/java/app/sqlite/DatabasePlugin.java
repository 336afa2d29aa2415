package app.sqlite;

import java.util.ArrayList;
import java.util.List;

/** Keeps the databases a plug-in has open; databaseLock guards closing them. */
public class DatabasePlugin {
    public static final Object databaseLock = new Object();
    public static int databaseId;
    public static int logLevel;
    public final List<Database> openDatabases = new ArrayList<>();

    /**
     * Takes no lock itself; the database is closed first, then dropped from the list.
     */
    public static void closeDatabase(DatabasePlugin plugin, Database database) {
        database.sqliteDatabase.close();
        plugin.openDatabases.remove(database);
    }
}
