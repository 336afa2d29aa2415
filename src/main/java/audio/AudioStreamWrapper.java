package audio;

/** Wraps an audio stream for its users. */
public class AudioStreamWrapper {
  public final AudioStreamImpl stream;

  /**
   * Keeps a reference to the stream, so both share one state.
   */
  public AudioStreamWrapper(AudioStreamImpl stream) {
    this.stream = stream;
  }
}
