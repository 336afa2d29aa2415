package encoder;

/** An error while encoding. */
public class EncodeFailure extends Exception {
  /**
   * Keeps the cause so callbacks can see the codec's own error.
   */
  public EncodeFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
