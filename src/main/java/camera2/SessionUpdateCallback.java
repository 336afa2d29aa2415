package camera2;

import android.hardware.camera2.CaptureResult;

/** Follows the session for one focus request, from the session update that applied it. */
public class SessionUpdateCallback {
  public final FocusMeteringHelper helper;
  public final boolean autoFocus;
  public final long sessionUpdateId;

  public SessionUpdateCallback(FocusMeteringHelper helper, boolean autoFocus, long sessionUpdateId) {
    this.helper = helper;
    this.autoFocus = autoFocus;
    this.sessionUpdateId = sessionUpdateId;
  }

  /**
   * Reads a result that follows the session update; returns true once the focus has ended. A
   * camera without auto focus, or a result without an AF state, counts as focused.
   */
  public boolean onCaptureResult(CaptureResult result) {
    // Without an AF request, any result ends the focus and focusSucceeded stays as it was.
    if (helper.afRequested) {
      Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
      boolean focused =
          !autoFocus || afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
      // Any other AF state means the scan goes on; wait for the next result.
      if (!focused && afState != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
        return false;
      }
      helper.focusSucceeded = focused;
    }
    // The focus ended in time, so the pending timeout must not end it again.
    if (helper.timeoutFuture != null) {
      helper.timeoutFuture.cancel(true);
      helper.timeoutFuture = null;
    }
    helper.completeFocus();
    return true;
  }
}
