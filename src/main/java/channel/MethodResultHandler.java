package channel;

/** The replies a method call handler gives: a value or an error. */
public interface MethodResultHandler {
    /**
     * Details comes first here, before code and message.
     */
    void error(Object details, String code, String message);

    void success(Object value);
}
