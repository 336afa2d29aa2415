package encoder;

/** Tells an encoder callback that encoding stopped; the int is not used. */
public class EncoderCallbackTask implements Runnable {
  public final EncoderCallback callback;

  public EncoderCallbackTask(EncoderCallback callback, int unused) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Runs on whatever executor the task is posted to.
    callback.onEncodeStop();
  }
}
