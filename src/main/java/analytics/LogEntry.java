package analytics;

import requests.LogRequest;

/** A telemetry log entry: a payload and the metadata added before it is sent. */
public class LogEntry extends LogRequest {
    /**
     * The payload is passed to LogRequest as is.
     */
    public LogEntry(Object payload) {
        super(payload);
    }
}
