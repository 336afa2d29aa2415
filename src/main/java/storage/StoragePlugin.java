package storage;

import app.sqlite.DatabasePlugin;

/** The storage plug-in's databases; lock, id, log level and closing are the database plug-in's. */
public class StoragePlugin extends DatabasePlugin {
}
