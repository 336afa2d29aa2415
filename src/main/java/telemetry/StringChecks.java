package telemetry;

/** String checks of telemetry; reading INIT makes sure the class has loaded. */
public final class StringChecks {
    public static final int INIT = 0;
}
