package camera2;

import android.graphics.Rect;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import completion.FutureCompleter;
import core.MeteringPoint;
import executors.ScheduledHandlerExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** Tap to focus: turns metering points into session regions and follows the AF result. */
public class FocusMeteringHelper {
  /**
   * Assigned to clear the regions of a kind; being empty, one instance can be shared.
   */
  public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
  public final CameraController cameraControl;
  public final ScheduledHandlerExecutor scheduler;
  public boolean active;
  public Rational previewAspectRatio;
  public MeteringRectangle[] afRects = EMPTY_RECTANGLES;
  public MeteringRectangle[] aeRects = EMPTY_RECTANGLES;
  public MeteringRectangle[] awbRects = EMPTY_RECTANGLES;
  public boolean afRequested;
  public boolean focusDone;
  public boolean focusSucceeded;
  public int retryCount;
  /**
   * Tasks compare their own sequence with this and do nothing on a mismatch.
   */
  public long focusSequence;
  public FutureCompleter focusCompleter;
  public FutureCompleter cancelCompleter;
  public SessionUpdateCallback sessionCallback;
  public SessionUpdateCallback cancelCallback;
  public Future<?> autoCancelFuture;
  public Future<?> timeoutFuture;

  public FocusMeteringHelper(CameraController cameraControl, ScheduledHandlerExecutor scheduler) {
    this.cameraControl = cameraControl;
    this.scheduler = scheduler;
  }

  /**
   * Regions for the first maxRegions points with x and y in [0, 1]. A point is placed in the part
   * of the crop region that a preview of the given aspect ratio shows; its size is a share of that
   * part, and the region is clipped to the crop region. Kind (1 AF, 2 AE, 4 AWB) builds them alike.
   */
  public List<MeteringRectangle> meteringRegions(
      List<MeteringPoint> points, int maxRegions, Rational aspectRatio, Rect cropRegion, int kind) {
    Rect visible = new Rect(cropRegion);
    float aspect = aspectRatio.floatValue();
    // A preview wider than the crop trims top and bottom, else the sides. Example: a 4000x3000
    // crop at 16/9 shows height round(4000 / 1.778) = 2250, so 375 is inset at top and at bottom.
    if (aspect > (float) cropRegion.width() / cropRegion.height()) {
      visible.inset(0, (cropRegion.height() - Math.round(cropRegion.width() / aspect)) / 2);
    } else {
      visible.inset((cropRegion.width() - Math.round(cropRegion.height() * aspect)) / 2, 0);
    }
    List<MeteringRectangle> regions = new ArrayList<>();
    for (MeteringPoint point : points) {
      // Counts regions added, so points skipped below don't use up the limit.
      if (regions.size() >= maxRegions) {
        break;
      }
      // Points out of range are skipped, not clamped.
      if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
        continue;
      }
      int centerX = visible.left + Math.round(point.x * visible.width());
      int centerY = visible.top + Math.round(point.y * visible.height());
      // Example: size 0.15 on a visible width of 4000 gives halfWidth 300.
      int halfWidth = Math.round(point.size * visible.width() / 2);
      int halfHeight = Math.round(point.size * visible.height() / 2);
      Rect region =
          new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
      // intersect clips the region to the crop in place; a region wholly outside gives false and
      // is dropped.
      if (region.intersect(cropRegion)) {
        regions.add(new MeteringRectangle(region, point.weight));
      }
    }
    return regions;
  }

  /** Ends the focus request: marks it done and completes its completer with the focus result. */
  public void completeFocus() {
    focusDone = true;
    // Cleared after set, so a second call completes nothing, though focusDone is set again.
    if (focusCompleter != null) {
      focusCompleter.set(focusSucceeded);
      focusCompleter = null;
    }
  }

  /** Starts an AF scan, or cancels one, with an AF trigger on the session. */
  public void triggerAf(boolean start) {
    cameraControl.submitAfTrigger(
        start ? CameraMetadata.CONTROL_AF_TRIGGER_START : CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
  }
}
