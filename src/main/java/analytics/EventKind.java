package analytics;

/** What an analytics request reports. */
public interface EventKind {
}
