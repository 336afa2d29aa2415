package encoder;

/** What an encoder must encode. */
public class EncoderConfigSpec {
  /**
   * Compared with equals against each codec's supported types in CodecLookup.
   */
  public final String mimeType;

  public EncoderConfigSpec(String mimeType) {
    this.mimeType = mimeType;
  }
}
