/*
 * Pairs a camera controller with its zoom implementation and pushes zoom snapshots to the
 * observers of its zoom state; zoom tasks check active before applying a ratio.
 */
package zoom;

import androidx.lifecycle.LiveData;
import camera2.CameraController;
import camera2.ZoomImpl;
import camera2.ZoomStateHolder;
import camerabase.StateObserver;
import capture.ZoomSnapshot;
import java.util.ArrayList;

/** Zoom for one camera: applies ratios while the camera is active and publishes the zoom state. */
public class ZoomController {
  public final CameraController cameraControl;
  public final ZoomImpl zoomImpl;
  public final ZoomStateHolder stateHolder = new ZoomStateHolder();
  public final LiveData zoomState = new LiveData();
  public boolean active;

  public ZoomController(CameraController cameraControl, ZoomImpl zoomImpl) {
    this.cameraControl = cameraControl;
    this.zoomImpl = zoomImpl;
  }

  public void publishState(ZoomSnapshot snapshot) {
    // A copy is iterated so observers added or removed during onChanged don't disturb the loop.
    for (StateObserver observer : new ArrayList<>(zoomState.observers)) {
      observer.onChanged(snapshot);
    }
  }
}
