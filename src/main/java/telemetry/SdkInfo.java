package telemetry;

import analytics.SdkDetails;

/** The SDK that made a telemetry event. */
public class SdkInfo extends SdkDetails {
    public SdkInfo(String version) {
        // The version goes to SdkDetails unchanged; this class adds nothing else.
        super(version);
    }
}
