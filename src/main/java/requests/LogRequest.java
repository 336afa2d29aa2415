package requests;

import analytics.EventMetadata;

/** An analytics request: a payload and the metadata added before it is sent. */
public class LogRequest {
    /**
     * Null until added; the constructor sets only the payload.
     */
    public EventMetadata metadata;
    public final Object payload;

    public LogRequest(Object payload) {
        this.payload = payload;
    }
}
