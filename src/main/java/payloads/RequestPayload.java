package payloads;

import analytics.EventKind;
import analytics.SdkDetails;

/** The body of an analytics request. */
public class RequestPayload {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public EventKind eventKind;
    public final SdkDetails sdkDetails;

    public RequestPayload(SdkDetails sdkDetails) {
        this.sdkDetails = sdkDetails;
    }
}
