package plugins.camerax;

/** The reply side of one method call: exactly one of these is called, once. */
public interface CallResult {
    void success(Object result);

    /**
     * details comes first here, unlike the error envelope's argument order.
     */
    void error(Object details, String code, String message);

    void notImplemented();
}
