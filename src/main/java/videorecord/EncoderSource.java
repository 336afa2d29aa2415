package videorecord;

/** The source of a recording's video, as its output spec gives it. */
public class EncoderSource {
  public final Object outputSpec;

  public EncoderSource(Object outputSpec) {
    // Kept as given; encoderSourceOf only wraps its argument in this class.
    this.outputSpec = outputSpec;
  }
}
