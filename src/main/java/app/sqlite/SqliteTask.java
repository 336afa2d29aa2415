/*
 * Runs one job, picked by kind, using four untyped slots filled by its constructors. The jobs are:
 * deleting a database file for either of two plugins, forwarding an error to a wrapped CallResult,
 * closing a popup menu and opening a submenu, or filling in metadata for an analytics log request
 * and queuing it. The two error kinds are the tasks that ResultWrapper.error posts to the main
 * looper, so the wrapped result is called on that thread.
 */
package app.sqlite;

import analytics.AnalyticsLogger;
import analytics.EventKind;
import analytics.EventMetadata;
import analytics.LocaleUtils;
import analytics.SdkDetails;
import analytics.TagList;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import checks.Checks;

import collections.ListBuilder;

import init.Initializer;

import java.io.File;
import java.util.Locale;

import locale.LocaleSet;

import logging.LogLevel;

import menu.MenuContainer;
import menu.MenuEntry;
import menu.MenuInfo;

import payloads.RequestPayload;

import plugins.camerax.CallResult;

import requests.LogRequest;

import storage.StorageDatabase;
import storage.StorageLogLevel;
import storage.StoragePlugin;

import support.InitToken;

import widget.HoverListener;

public final class SqliteTask implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object target;
    public final Object detail;
    public final Object owner;

    /**
     * General form: the caller must put each object in the slot its kind casts; the parameter
     * order is owner, subject, detail, target.
     */
    public SqliteTask(Object owner, Object subject, Object detail, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                deleteDatabase();
                return;
            case 1:
                ((ResultWrapper) this.target).result.error(this.owner, (String) this.detail, (String) this.subject);
                return;
            case 2:
                ((ResultWrapper) this.owner).result.error(this.target, (String) this.detail, (String) this.subject);
                return;
            case 3:
                deleteStorageDatabase();
                return;
            case 4:
                MenuInfo menuInfo = (MenuInfo) this.subject;
                if (menuInfo != null) {
                    // closeImmediately is raised only around menu.close(false) and cleared right
                    // after, so the flag affects only this close.
                    HoverListener listener = (HoverListener) this.owner;
                    listener.popup.closeImmediately = true;
                    menuInfo.menu.close(false);
                    listener.popup.closeImmediately = false;
                }
                MenuEntry item = (MenuEntry) this.detail;
                // The item action runs only for an enabled item that has a submenu; a null
                // menuInfo skips the close but still reaches this check.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuContainer) this.target).performItemAction(item, null, 4);
                    return;
                }
                return;
            default:
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.subject;
                LogRequest request = (LogRequest) this.target;
                EventKind eventKind = (EventKind) this.owner;
                String eventSource = (String) this.detail;
                RequestPayload payload = (RequestPayload) request.payload;
                payload.eventKind = eventKind;
                SdkDetails details = payload.sdkDetails;
                String sdkVersion;
                // A present, non-empty SDK version is kept and checked again by
                // Checks.checkNotEmpty; null details, or a null or empty version, become "NA".
                if (details != null && (sdkVersion = details.version) != null && !sdkVersion.isEmpty()) {
                    Checks.checkNotEmpty(sdkVersion);
                } else {
                    sdkVersion = "NA";
                }
                EventMetadata metadata = new EventMetadata();
                metadata.appId = analyticsLogger.appId;
                metadata.appVersion = analyticsLogger.appVersion;
                TagList languages;
                // Builds the shared list of system language tags on first use.
                synchronized (AnalyticsLogger.class) {
                    // The tag list is cached in a static field under the class lock, so it is
                    // built once from the system locales and then reused.
                    languages = AnalyticsLogger.languages;
                    if (languages == null) {
                        LocaleSet localeSet = LocaleUtils.getLocales(Resources.getSystem().getConfiguration());
                        ListBuilder builder = new ListBuilder();
                        for (int index = 0; index < localeSet.locales.size(); index++) {
                            Locale locale = localeSet.locales.get(index);
                            InitToken token = Initializer.INSTANCE;
                            builder.add(locale.toLanguageTag());
                        }
                        // The builder holds the tags in the same order as the system locale list.
                        languages = builder.build();
                        AnalyticsLogger.languages = languages;
                    }
                }
                metadata.languages = languages;
                metadata.firstParty = Boolean.TRUE;
                metadata.sdkVersion = sdkVersion;
                metadata.eventSource = eventSource;
                // An explicit version override wins over asking the version source.
                metadata.libraryVersion = analyticsLogger.versionOverride.isPresent()
                        ? analyticsLogger.versionOverride.get()
                        : analyticsLogger.versionSource.getVersion();
                metadata.schemaVersion = 10;
                metadata.buildInfo = analyticsLogger.buildInfo;
                request.metadata = metadata;
                // The request is passed to the sender's enqueue with the metadata attached, not
                // sent inline here.
                analyticsLogger.sender.enqueue(request);
                return;
        }
    }

    /**
     * Closes the open handle, if there is one, and deletes the file while holding DatabasePlugin's
     * lock, so no other guarded database work runs in between. Failures are only logged with the
     * plugin's databaseId, and success is reported after the lock is released even when the
     * deletion failed.
     */
    private final void deleteDatabase() {
        String path;
        synchronized (DatabasePlugin.databaseLock) {
            Database database = (Database) this.subject;
            if (database != null) {
                DatabasePlugin.closeDatabase((DatabasePlugin) this.owner, database);
            }
            try {
                // The path is read in both branches; verbose logging only adds a debug line naming
                // it.
                if (LogLevel.hasVerboseLevel(DatabasePlugin.logLevel)) {
                    StringBuilder sb = new StringBuilder("delete database ");
                    path = (String) this.detail;
                    sb.append(path);
                    Log.d("Sqflite", sb.toString());
                } else {
                    path = (String) this.detail;
                }
                Database.deleteDatabase(path);
            } catch (Exception e) {
                Log.e("Sqflite", "error " + e + " while closing database " + DatabasePlugin.databaseId);
            }
        }
        ((ResultWrapper) this.target).success(null);
    }

    /**
     * Storage-plugin counterpart of deleteDatabase: same order under StoragePlugin's lock,
     * deleting the path as a File with SQLiteDatabase.deleteDatabase, then reporting success on
     * the CallResult whether or not the deletion succeeded.
     */
    private final void deleteStorageDatabase() {
        String path;
        synchronized (StoragePlugin.databaseLock) {
            StorageDatabase database = (StorageDatabase) this.subject;
            if (database != null) {
                StoragePlugin.closeDatabase((StoragePlugin) this.owner, database);
            }
            try {
                if (StorageLogLevel.hasVerboseLevel(StoragePlugin.logLevel)) {
                    StringBuilder sb = new StringBuilder("delete database ");
                    path = (String) this.detail;
                    sb.append(path);
                    Log.d("Sqflite", sb.toString());
                } else {
                    path = (String) this.detail;
                }
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception e) {
                Log.e("Sqflite", "error " + e + " while closing database " + StoragePlugin.databaseId);
            }
        }
        ((CallResult) this.target).success(null);
    }

    /**
     * The byte parameter only selects this overload, which gives kind 2 with the wrapper in owner
     * and the details in target.
     */
    public SqliteTask(ResultWrapper resultWrapper, String code, String message, Object details, byte marker) {
        this.kind = 2;
        this.owner = resultWrapper;
        this.detail = code;
        this.subject = message;
        this.target = details;
    }

    /**
     * Kind 1 layout: the wrapper goes in target and the details in owner.
     */
    public SqliteTask(ResultWrapper resultWrapper, String code, String message, Object details) {
        this.kind = 1;
        this.target = resultWrapper;
        this.detail = code;
        this.subject = message;
        this.owner = details;
    }

    /**
     * Kind 5 is handled by the default branch of run().
     */
    public SqliteTask(AnalyticsLogger analyticsLogger, LogRequest request, EventKind eventKind, String eventSource) {
        this.kind = 5;
        this.subject = analyticsLogger;
        this.target = request;
        this.owner = eventKind;
        this.detail = eventSource;
    }
}
