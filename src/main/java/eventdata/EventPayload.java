package eventdata;

import telemetry.EventType;
import telemetry.SdkInfo;

/** The body of a telemetry log entry. */
public class EventPayload {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public EventType eventType;
    public final SdkInfo sdkInfo;

    public EventPayload(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
