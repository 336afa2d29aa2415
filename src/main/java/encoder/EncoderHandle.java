package encoder;

/** A handle on an encoder for its users. */
public class EncoderHandle {
  /**
   * Users reach the encoder and its state only through this field.
   */
  public final CodecEncoder encoder;

  public EncoderHandle(CodecEncoder encoder) {
    this.encoder = encoder;
  }
}
