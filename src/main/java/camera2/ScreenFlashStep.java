package camera2;

import capture.ScreenFlash;

/** The capture pipeline step that shows the screen flash before a capture. */
public class ScreenFlashStep {
  public final ScreenFlash screenFlash;

  /**
   * The screen flash is kept as given; null is not rejected.
   */
  public ScreenFlashStep(ScreenFlash screenFlash) {
    this.screenFlash = screenFlash;
  }
}
