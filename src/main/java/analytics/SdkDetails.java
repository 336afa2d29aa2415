package analytics;

/** The SDK that made a request; version may be null or empty when unknown. */
public class SdkDetails {
    public final String version;

    /**
     * Null and empty are both kept as given, and both mean unknown.
     */
    public SdkDetails(String version) {
        this.version = version;
    }
}
