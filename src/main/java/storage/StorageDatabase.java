package storage;

import app.sqlite.Database;

/** An SQLite database file that a StoragePlugin holds open. */
public class StorageDatabase extends Database {
    public StorageDatabase(String path) {
        // The path goes on unchanged to the database plug-in.
        super(path);
    }
}
