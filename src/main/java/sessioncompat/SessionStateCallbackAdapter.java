package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

/** Hands session state events to a delegate. */
public class SessionStateCallbackAdapter {
  /**
   * Set at construction and never replaced.
   */
  public final CameraCaptureSession.StateCallback delegate;

  public SessionStateCallbackAdapter(CameraCaptureSession.StateCallback delegate) {
    this.delegate = delegate;
  }
}
