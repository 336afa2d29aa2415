package telemetry;

import analytics.AnalyticsLogger;
import analytics.LibraryVersion;
import analytics.RequestSender;

import java.util.Optional;

/** Adds the app's metadata to telemetry log entries and sends them on its sender. */
public class TelemetryLogger extends AnalyticsLogger {
    /** The system language tags for telemetry, built by the first entry and shared afterwards. */
    public static FixedList languages;

    public TelemetryLogger(String appId, String appVersion, String buildInfo, RequestSender sender,
            Optional<String> versionOverride, LibraryVersion versionSource) {
        // All six arguments go to AnalyticsLogger unchanged; this class adds only the static
        // languages field.
        super(appId, appVersion, buildInfo, sender, versionOverride, versionSource);
    }
}
