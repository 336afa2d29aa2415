package analytics;

/** The version of the library that logs the events. */
public class LibraryVersion {
    private final String version;

    /**
     * The version is kept as given; null is not rejected.
     */
    public LibraryVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
