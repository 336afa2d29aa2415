package analytics;

import java.util.List;

/** The app and library details attached to each logged event. */
public class EventMetadata {
    public String appId;
    public String appVersion;
    public String buildInfo;
    public String eventSource;
    /**
     * Boxed, so null means first-party status was never set.
     */
    public Boolean firstParty;
    public List<String> languages;
    public String libraryVersion;
    public int schemaVersion;
    public String sdkVersion;
}
