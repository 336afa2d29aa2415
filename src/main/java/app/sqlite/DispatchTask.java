/*
 * Runs one of several unrelated jobs, chosen by the kind fixed at construction, and reads its
 * inputs from the three untyped fields subject, callback and owner, whose meaning changes with
 * kind. Kinds 0 and 3 close a database under a shared lock and then report success. Kind 1 hands
 * an event to a named transport backend, and kind 2 serves a secure key-value storage call. Kind 4
 * updates a view, kind 5 fills in metadata for a telemetry log entry and sends it, and any other
 * kind runs a background call and posts its result to a handler.
 */
package app.sqlite;

import analytics.EventMetadata;
import analytics.LocaleUtils;
import analytics.LogEntry;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import async.BackgroundCall;

import backends.Backend;

import common.TransportTask;

import config.AlgorithmConfig;

import consumers.ResultConsumer;

import eventdata.EventPayload;

import events.EventContext;
import events.EventRecord;

import init.Initializer;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import locale.LocaleSet;

import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

import results.DeliveryTask;

import scheduling.EventScheduler;

import securestorage.SecureStorage;
import securestorage.SecureStorageHandler;

import storage.StorageDatabase;
import storage.StoragePlugin;

import support.InitToken;

import telemetry.BaseList;
import telemetry.EventType;
import telemetry.FixedList;
import telemetry.ListCursor;
import telemetry.SdkInfo;
import telemetry.TelemetryLogger;

import transport.DefaultBackend;

import ui.ViewUpdater;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); because it is final, one instance always performs the same job.
     */
    public final int kind;
    /**
     * The three slots are untyped and are cast in run() according to kind, so a mismatch between
     * kind and the stored objects only shows up as a ClassCastException when the task runs.
     */
    public Object subject;
    public Object callback;
    public Object owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The close runs while holding the plugin-wide lock, so it cannot interleave with
                // other database work guarded by the same lock; success is reported only after the
                // lock is released, and ResultWrapper posts it to the main thread.
                synchronized (DatabasePlugin.databaseLock) {
                    DatabasePlugin.closeDatabase((DatabasePlugin) this.owner, (Database) this.subject);
                }
                ((ResultWrapper) this.callback).success(null);
                return;
            case 1:
                EventScheduler scheduler = (EventScheduler) this.subject;
                EventContext context = (EventContext) this.callback;
                // The backend is looked up by the name carried in the event context.
                String backendName = context.backendName;
                EventRecord event = (EventRecord) this.owner;
                Logger logger = EventScheduler.logger;
                try {
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    // An unknown name ends the task with only a warning logged, so the event
                    // reaches no backend.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(message);
                        // The exception is created but neither thrown nor reported.
                        new IllegalArgumentException(message);
                        return;
                    }
                    // The backend decorates the event before it is wrapped in a TransportTask of
                    // kind 9, which runs inside the scheduler's guarded critical section.
                    scheduler.guard.runCriticalSection(
                            new TransportTask(scheduler, context, ((DefaultBackend) backend).decorate(event), 9));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case 2:
                CameraXHandler call = (CameraXHandler) this.subject;
                ResultWrapper resultWrapper = (ResultWrapper) this.callback;
                SecureStorageHandler handler = (SecureStorageHandler) this.owner;
                // Stays false until the options have been applied and read, so an exception raised
                // before that point is reported as a plain error instead of triggering a reset.
                boolean resetOnError = false;
                try {
                    // The call arguments are a map whose "options" entry replaces the storage
                    // options before the call is handled, so each call can change the storage
                    // configuration.
                    handler.storage.options = (Map) ((Map) call.secondary).get("options");
                    handler.storage.applyOptions();
                    SecureStorage configured = handler.storage;
                    // Only the exact string "true" enables the reset; any other value, including a
                    // Boolean true, leaves it off because the comparison is against a String.
                    if (configured.options.containsKey("resetOnError")
                            && configured.options.get("resetOnError").equals("true")) {
                        resetOnError = true;
                    }
                    String method = (String) call.primary;
                    int action;
                    // Maps the method name to an action number; an unrecognised name yields -1 and
                    // ends in notifyEnd().
                    switch (method) {
                        case "write":
                            action = 0;
                            break;
                        case "deleteAll":
                            action = 1;
                            break;
                        case "containsKey":
                            action = 2;
                            break;
                        case "delete":
                            action = 3;
                            break;
                        case "read":
                            action = 4;
                            break;
                        case "readAll":
                            action = 5;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    if (action == 0) {
                        String key = SecureStorageHandler.getKeyFromCall(handler, call);
                        String storedValue = (String) ((Map) call.secondary).get("value");
                        // A null value is answered with error(null, "null", null), and nothing is
                        // written.
                        if (storedValue != null) {
                            handler.storage.write(key, storedValue);
                            resultWrapper.success(null);
                            return;
                        }
                        resultWrapper.error(null, "null", null);
                        return;
                    } else if (action == 1) {
                        SecureStorage storage = handler.storage;
                        storage.ensureInitialized();
                        // Clearing removes every entry; when encrypted preferences are not in use,
                        // the two algorithm-name entries are written back in the same edit, so the
                        // stored cipher choice survives the wipe.
                        SharedPreferences.Editor editor = storage.preferences.edit();
                        editor.clear();
                        if (!storage.usesEncryptedPreferences()) {
                            AlgorithmConfig cipherConfig = storage.cipherConfig;
                            editor.putString("FlutterSecureSAlgorithmKey", cipherConfig.keyAlgorithm.name());
                            editor.putString("FlutterSecureSAlgorithmStorage", cipherConfig.storageAlgorithm.name());
                        }
                        // apply() commits asynchronously, and success is reported without waiting
                        // for the disk write.
                        editor.apply();
                        resultWrapper.success(null);
                        return;
                    } else if (action == 2) {
                        String key = SecureStorageHandler.getKeyFromCall(handler, call);
                        SecureStorage storage = handler.storage;
                        storage.ensureInitialized();
                        // Answers only whether the key is present, without reading or decoding its
                        // value.
                        resultWrapper.success(Boolean.valueOf(storage.preferences.contains(key)));
                        return;
                    } else if (action == 3) {
                        String key = SecureStorageHandler.getKeyFromCall(handler, call);
                        SecureStorage storage = handler.storage;
                        storage.ensureInitialized();
                        SharedPreferences.Editor editor = storage.preferences.edit();
                        editor.remove(key);
                        editor.apply();
                        resultWrapper.success(null);
                        return;
                    } else if (action == 4) {
                        String key = SecureStorageHandler.getKeyFromCall(handler, call);
                        SecureStorage storage = handler.storage;
                        storage.ensureInitialized();
                        // A missing key is answered with null; a present value is passed through
                        // decodeRawValue only when encrypted preferences are not used, and is
                        // otherwise returned as stored.
                        if (storage.preferences.contains(key)) {
                            storage.ensureInitialized();
                            String rawValue = storage.preferences.getString(key, null);
                            resultWrapper.success(!storage.usesEncryptedPreferences() ? storage.decodeRawValue(rawValue) : rawValue);
                            return;
                        }
                        resultWrapper.success(null);
                        return;
                    } else if (action == 5) {
                        resultWrapper.success(handler.storage.readAll());
                        return;
                    } else {
                        // An unknown method name gets notifyEnd() instead of success or error.
                        resultWrapper.notifyEnd();
                        return;
                    }
                } catch (FileNotFoundException e) {
                    Log.i("Creating sharedPrefs", e.getLocalizedMessage());
                    resultWrapper.error(e.getLocalizedMessage(), "Exception encountered", (String) call.primary);
                    return;
                } catch (Exception e) {
                    // With resetOnError, any other failure is answered by wiping storage the same
                    // way as deleteAll and reporting success with "Data has been reset"; if the
                    // wipe itself fails, its stack trace is reported instead of the original
                    // failure's.
                    if (resetOnError) {
                        try {
                            SecureStorage storage = handler.storage;
                            storage.ensureInitialized();
                            SharedPreferences.Editor editor = storage.preferences.edit();
                            editor.clear();
                            if (!storage.usesEncryptedPreferences()) {
                                AlgorithmConfig cipherConfig = storage.cipherConfig;
                                editor.putString("FlutterSecureSAlgorithmKey", cipherConfig.keyAlgorithm.name());
                                editor.putString("FlutterSecureSAlgorithmStorage", cipherConfig.storageAlgorithm.name());
                            }
                            editor.apply();
                            resultWrapper.success("Data has been reset");
                            return;
                        } catch (Exception resetError) {
                            StringWriter stringWriter = new StringWriter();
                            resetError.printStackTrace(new PrintWriter(stringWriter));
                            resultWrapper.error(stringWriter.toString(), "Exception encountered", (String) call.primary);
                            return;
                        }
                    } else {
                        // Without reset, the full stack trace text becomes the error details.
                        StringWriter stringWriter = new StringWriter();
                        e.printStackTrace(new PrintWriter(stringWriter));
                        resultWrapper.error(stringWriter.toString(), "Exception encountered", (String) call.primary);
                        return;
                    }
                }
            case 3:
                closeDatabase();
                return;
            case 4:
                // Delegates to ViewUpdater.update with the owner's host and the two views held in
                // subject and callback.
                ViewUpdater.update(((ViewUpdater) this.owner).host, (View) this.subject, (View) this.callback);
                return;
            case 5:
                TelemetryLogger telemetryLogger = (TelemetryLogger) this.subject;
                LogEntry logEntry = (LogEntry) this.callback;
                String eventSource = (String) this.owner;
                EventPayload payload = (EventPayload) logEntry.payload;
                // The payload's event type is always overwritten with INPUT_IMAGE_CONSTRUCTION,
                // whatever the entry carried.
                payload.eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
                SdkInfo sdkInfo = payload.sdkInfo;
                String sdkVersion;
                // A missing SdkInfo, a null version or an empty version all become "NA".
                if (sdkInfo != null) {
                    sdkVersion = sdkInfo.version;
                    if (sdkVersion == null || sdkVersion.isEmpty()) {
                        sdkVersion = "NA";
                    }
                } else {
                    sdkVersion = "NA";
                }
                EventMetadata metadata = new EventMetadata();
                metadata.appId = telemetryLogger.appId;
                metadata.appVersion = telemetryLogger.appVersion;
                FixedList languages;
                // Builds the shared list of system language tags on first use.
                synchronized (TelemetryLogger.class) {
                    // The class lock lets only the first caller build the list; later calls reuse
                    // the cached list, so the system locales are not read again.
                    languages = TelemetryLogger.languages;
                    if (languages == null) {
                        LocaleSet localeSet = LocaleUtils.getLocales(Resources.getSystem().getConfiguration());
                        // Tags are collected into a growable array that starts with four slots.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < localeSet.locales.size(); index++) {
                            Locale locale = localeSet.locales.get(index);
                            InitToken token = Initializer.INSTANCE;
                            String tag = locale.toLanguageTag();
                            int needed = count + 1;
                            int length = tags.length;
                            if (length < needed) {
                                // Grows by about half plus one: with four slots, adding a fifth
                                // tag gives 4 + 2 + 1 = 7 slots.
                                int newLength = length + (length >> 1) + 1;
                                // Fallback for when the grown size is still too small: twice the
                                // highest power of two not above count.
                                if (newLength < needed) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                // An int overflow makes the size negative, so it is clamped to
                                // Integer.MAX_VALUE.
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            count = needed;
                        }
                        ListCursor emptyCursor = BaseList.EMPTY_CURSOR;
                        // No locales gives the shared empty list; otherwise FixedList receives the
                        // count together with the array, which may have spare slots beyond count.
                        if (count == 0) {
                            languages = FixedList.EMPTY;
                        } else {
                            languages = new FixedList(count, tags);
                        }
                        TelemetryLogger.languages = languages;
                    }
                }
                metadata.languages = languages;
                metadata.firstParty = Boolean.TRUE;
                metadata.sdkVersion = sdkVersion;
                metadata.eventSource = eventSource;
                // An explicit version override wins; otherwise the version source is asked on each
                // send.
                metadata.libraryVersion = telemetryLogger.versionOverride.isPresent()
                        ? telemetryLogger.versionOverride.get()
                        : telemetryLogger.versionSource.getVersion();
                metadata.schemaVersion = 10;
                metadata.buildInfo = telemetryLogger.buildInfo;
                logEntry.metadata = metadata;
                // The entry is handed to the sender with the metadata built above attached.
                telemetryLogger.sender.send(logEntry);
                return;
            default:
                Object value = null;
                // Any exception from the call is discarded and value stays null, so the consumer
                // still gets a delivery, where null means either failure or a null result.
                try {
                    value = ((BackgroundCall) this.subject).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.owner).post(new DeliveryTask((ResultConsumer) this.callback, 13, value));
                return;
        }
    }

    /**
     * Kind 3 counterpart of kind 0 for the storage plugin: it closes under StoragePlugin's lock,
     * then reports success directly to the CallResult outside the lock.
     */
    private final void closeDatabase() {
        synchronized (StoragePlugin.databaseLock) {
            StoragePlugin.closeDatabase((StoragePlugin) this.owner, (StorageDatabase) this.subject);
        }
        ((CallResult) this.callback).success(null);
    }

    /**
     * Leaves all three slots null; they are public and must be assigned before run(), which casts
     * them as the default branch for kind 6 expects.
     */
    public DispatchTask() {
        this.kind = 6;
    }

    /**
     * Kind 1 layout: the scheduler, event context and event record go into the slots that the
     * transport branch reads.
     */
    public DispatchTask(EventScheduler scheduler, EventContext context, EventRecord event) {
        this.kind = 1;
        this.subject = scheduler;
        this.callback = context;
        this.owner = event;
    }

    /**
     * General form: the caller picks the kind and must put each object in the slot that kind's
     * branch casts; note that the parameter order is owner, subject, callback.
     */
    public DispatchTask(Object owner, Object subject, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    /**
     * Kind 5 layout: the telemetry logger, the entry to send and the event source string.
     */
    public DispatchTask(TelemetryLogger telemetryLogger, LogEntry logEntry, String eventSource) {
        this.kind = 5;
        this.subject = telemetryLogger;
        this.callback = logEntry;
        this.owner = eventSource;
    }
}
