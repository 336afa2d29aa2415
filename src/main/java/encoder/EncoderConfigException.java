package encoder;

/** An encoder configuration that the device cannot serve. */
public class EncoderConfigException extends Exception {
  /**
   * Carries only a message, such as the mime type lacking an encoder.
   */
  public EncoderConfigException(String message) {
    super(message);
  }
}
