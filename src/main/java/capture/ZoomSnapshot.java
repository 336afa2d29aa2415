package capture;

import camera2.ZoomStateHolder;

/** A zoom ratio at one moment. */
public class ZoomSnapshot {
  public final float value;

  public ZoomSnapshot(float value) {
    this.value = value;
  }

  /**
   * Copies the ratio now; later changes to the holder don't reach the snapshot.
   */
  public static ZoomSnapshot copyOf(ZoomStateHolder holder) {
    return new ZoomSnapshot(holder.ratio);
  }
}
