package videorecord;

/** Handles the surface requests of a recorder. */
public class SurfaceRequestHandler {
  public final VideoRecorder recorder;

  public SurfaceRequestHandler(VideoRecorder recorder) {
    // Only holds the recorder; VideoRecorder submits this handler as CallbackTask kind 8.
    this.recorder = recorder;
  }
}
