package telemetry;

import analytics.EventKind;

/** What a telemetry event reports. */
public enum EventType implements EventKind {
    /**
     * This is the only constant, so every event reports this kind.
     */
    INPUT_IMAGE_CONSTRUCTION
}
