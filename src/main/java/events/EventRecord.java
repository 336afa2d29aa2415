package events;

import java.util.Map;

/** An event to send: its payload and metadata. */
public class EventRecord {
    public final Object payload;
    /**
     * The map is kept as given, so later changes to it show here.
     */
    public final Map<String, String> metadata;

    public EventRecord(Object payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
