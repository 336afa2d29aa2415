package analytics;

import java.util.Optional;

/** Adds the app's metadata to analytics requests and hands them to its sender. */
public class AnalyticsLogger {
    /** The system language tags, built by the first request and shared afterwards. */
    public static TagList languages;
    public final String appId;
    public final String appVersion;
    public final String buildInfo;
    public final RequestSender sender;
    public final Optional<String> versionOverride;
    public final LibraryVersion versionSource;

    /**
     * No argument is checked here, so a null sender or version source is kept as given.
     */
    public AnalyticsLogger(String appId, String appVersion, String buildInfo, RequestSender sender,
            Optional<String> versionOverride, LibraryVersion versionSource) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.buildInfo = buildInfo;
        this.sender = sender;
        this.versionOverride = versionOverride;
        this.versionSource = versionSource;
    }
}
