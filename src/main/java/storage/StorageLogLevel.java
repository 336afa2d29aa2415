package storage;

import logging.LogLevel;

/** The storage plug-in's log levels, the same as the database plug-in's. */
public class StorageLogLevel extends LogLevel {
}
