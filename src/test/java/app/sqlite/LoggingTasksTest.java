/*
 * Checks that SqliteTask and DispatchTask fill a request's metadata and hand it on when built
 * around an analytics logger, a telemetry logger or an event scheduler. Loggers pass the request
 * to a RequestSender queue, and the scheduler stores events in an EventStore. Each logger test
 * clears the static language list before changing the Robolectric system locales, because the
 * telemetry test shows that list is read once and then reused. describe joins every metadata field
 * with spaces, so one string comparison checks them all in a fixed order.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import analytics.AnalyticsLogger;
import analytics.EventMetadata;
import analytics.LibraryVersion;
import analytics.LogEntry;
import analytics.RequestSender;
import analytics.SdkDetails;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import eventdata.EventPayload;

import events.EventContext;
import events.EventRecord;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payloads.RequestPayload;

import persistence.EventStore;

import requests.LogRequest;

import scheduling.EventScheduler;

import telemetry.EventType;
import telemetry.SdkInfo;
import telemetry.TelemetryLogger;

import transport.DefaultBackend;

@RunWith(RobolectricTestRunner.class)
public class LoggingTasksTest {
    /**
     * Field order is appId, appVersion, buildInfo, eventSource, sdkVersion, libraryVersion,
     * schemaVersion, firstParty, then the language list. Every expected string below follows this
     * order.
     */
    private static String describe(EventMetadata metadata) {
        return String.join(" ", metadata.appId, metadata.appVersion, metadata.buildInfo, metadata.eventSource,
                metadata.sdkVersion, metadata.libraryVersion, metadata.schemaVersion + " " + metadata.firstParty,
                metadata.languages.toString());
    }

    /**
     * Changes the locale list on the system Resources configuration. A logger that has already
     * cached its languages does not see the change.
     */
    private static void setLocales(String tags) {
        Resources.getSystem().getConfiguration().setLocales(LocaleList.forLanguageTags(tags));
    }

    @Test
    public void analyticsRequestGetsMetadataAndIsEnqueued() {
        // Clearing the static cache makes the logger read the locales set on the next line.
        AnalyticsLogger.languages = null;
        setLocales("en-US,fr");
        RequestSender sender = new RequestSender();
        AnalyticsLogger logger = new AnalyticsLogger("app", "1.0", "build", sender, Optional.empty(),
                new LibraryVersion("2.3"));
        LogRequest request = new LogRequest(new RequestPayload(new SdkDetails("")));
        new SqliteTask(logger, request, EventType.INPUT_IMAGE_CONSTRUCTION, "source").run();
        assertSame(request, sender.poll());
        // NA fills the SDK slot. With Optional.empty() the library slot takes 2.3 from
        // LibraryVersion. Neither 10 nor true comes from a constructor argument here.
        assertEquals("app 1.0 build source NA 2.3 10 true [en-US, fr]", describe(request.metadata));
    }

    @Test
    public void telemetryEntryGetsMetadataAndIsSent() {
        TelemetryLogger.languages = null;
        setLocales("en-US,fr,de,it,es,ja");
        RequestSender sender = new RequestSender();
        // Here the Optional holds 3.1, and the expected string shows it in the library slot in
        // place of LibraryVersion's 2.3. The 1.5 from SdkInfo fills the SDK slot, and all six
        // locales are kept in order.
        TelemetryLogger logger = new TelemetryLogger("app", "1.0", "build", sender, Optional.of("3.1"),
                new LibraryVersion("2.3"));
        EventPayload payload = new EventPayload(new SdkInfo("1.5"));
        LogEntry entry = new LogEntry(payload);
        new DispatchTask(logger, entry, "source").run();
        assertSame(entry, sender.poll());
        // The task stamps INPUT_IMAGE_CONSTRUCTION on the payload although no event type was
        // passed to it.
        assertSame(EventType.INPUT_IMAGE_CONSTRUCTION, payload.eventType);
        assertEquals("app 1.0 build source 1.5 3.1 10 true [en-US, fr, de, it, es, ja]", describe(entry.metadata));
        // After the switch to nl, the next entry gets the very same list object, so the telemetry
        // logger keeps the languages it read first.
        setLocales("nl");
        LogEntry next = new LogEntry(payload);
        new DispatchTask(logger, next, "source").run();
        assertSame(entry.metadata.languages, next.metadata.languages);
    }

    @Test
    public void eventIsStoredOnlyForARegisteredBackend() {
        EventStore store = new EventStore();
        // Only the cct backend is registered, so the dispatch for backend none, which carries a
        // null record, must leave the store unchanged.
        EventScheduler scheduler = new EventScheduler(Map.of("cct", new DefaultBackend()), store);
        EventContext context = new EventContext("cct");
        new DispatchTask(scheduler, context, new EventRecord("payload", Map.of("k", "v"))).run();
        new DispatchTask(scheduler, new EventContext("none"), null).run();
        assertEquals(Set.of(context), store.events.keySet());
        Map<String, String> metadata = store.events.get(context).get(0).metadata;
        assertEquals("v", metadata.get("k"));
        // The stored metadata holds the record's own k=v pair together with device fields such as
        // the Build model.
        assertEquals(Build.MODEL, metadata.get("model"));
    }
}
