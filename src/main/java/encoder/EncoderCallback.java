package encoder;

/** Told of an encoder's errors and of its stop. */
public interface EncoderCallback {
  /**
   * Receives the failure with its cause; a stop is reported separately.
   */
  void onEncodeError(EncodeFailure failure);

  void onEncodeStop();
}
