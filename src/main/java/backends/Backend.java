package backends;

/** A transport backend that events are scheduled for. */
public interface Backend {
}
