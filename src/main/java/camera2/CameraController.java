package camera2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import zoom.ZoomController;

/** One camera's controls: its characteristics, zoom, AF triggers and repeating session updates. */
public class CameraController {
  public final Map<CameraCharacteristics.Key<?>, Object> characteristics;
  public final ZoomController zoomControl;
  public final List<SessionUpdateCallback> sessionCallbacks = new ArrayList<>();
  public final List<Integer> afTriggers = new ArrayList<>();
  /**
   * Counts session updates; it starts at 0, before any update.
   */
  public long sessionUpdateId;

  public CameraController(Map<CameraCharacteristics.Key<?>, Object> characteristics) {
    this.characteristics = characteristics;
    Rect sensorRect = (Rect) characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    zoomControl = new ZoomController(this, new ZoomImpl(sensorRect));
  }

  public void addSessionCallback(SessionUpdateCallback callback) {
    sessionCallbacks.add(callback);
  }

  public void removeSessionCallback(SessionUpdateCallback callback) {
    sessionCallbacks.remove(callback);
  }

  /** Called by the session's capture callback for each result; a callback that is done leaves. */
  public void onCaptureCompleted(CaptureResult result) {
    // removeIf runs every callback and drops those returning true; a callback must not change the
    // list from inside onCaptureResult, or ArrayList throws ConcurrentModificationException.
    sessionCallbacks.removeIf(callback -> callback.onCaptureResult(result));
  }

  /** Sends the repeating request again with the current parameters; returns its update id. */
  public long updateSession() {
    // Pre-increment: the first update returns 1, so 0 never names an update.
    return ++sessionUpdateId;
  }

  public void submitAfTrigger(int trigger) {
    // Triggers are only queued here, in the order they are submitted.
    afTriggers.add(trigger);
  }

  /** The mode if the camera has it, else auto focus if it has that, else off. */
  public int supportedAfMode(int mode) {
    if (hasAfMode(mode)) {
      return mode;
    }
    return hasAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO)
        ? CameraMetadata.CONTROL_AF_MODE_AUTO
        : CameraMetadata.CONTROL_AF_MODE_OFF;
  }

  private boolean hasAfMode(int mode) {
    // A missing key gives null, which counts as no modes, so supportedAfMode then gives off.
    int[] modes = (int[]) characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    for (int available : modes == null ? new int[0] : modes) {
      if (available == mode) {
        return true;
      }
    }
    return false;
  }
}
