package camera2;

/**
 * Kind 1 ends a focus that timed out, any other kind cancels focus and metering; a task of an
 * older request (another sequence) does nothing.
 */
public class FocusTimeoutTask implements Runnable {
  public final int kind;
  public final long sequence;
  public final FocusMeteringHelper helper;

  public FocusTimeoutTask(int kind, long sequence, FocusMeteringHelper helper) {
    this.kind = kind;
    this.sequence = sequence;
    this.helper = helper;
  }

  @Override
  public void run() {
    // A newer request has changed focusSequence, so this stale task leaves all state alone.
    if (sequence != helper.focusSequence) {
      return;
    }
    if (kind == 1) {
      helper.completeFocus();
    } else {
      // The regions are cleared before the update, so the updated session sends none.
      helper.afRects = FocusMeteringHelper.EMPTY_RECTANGLES;
      helper.aeRects = FocusMeteringHelper.EMPTY_RECTANGLES;
      helper.awbRects = FocusMeteringHelper.EMPTY_RECTANGLES;
      helper.triggerAf(false);
      helper.cameraControl.updateSession();
    }
  }
}
