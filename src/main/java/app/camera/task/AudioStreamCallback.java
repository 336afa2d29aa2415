package app.camera.task;

/** Told when the system silences or unsilences an audio stream. */
public interface AudioStreamCallback {
  /**
   * True while the system silences the stream's recording, false once it stops.
   */
  void onSilenceStateChanged(boolean silenced);
}
