package app.camera.task;

import completion.AdapterFuture;
import java.util.ArrayList;
import java.util.List;

/** Tracks the futures of the capture requests whose listeners are not done yet. */
public class CaptureRequestMonitor {
  /**
   * A plain ArrayList, so threads sharing it must lock around it.
   */
  public final List<AdapterFuture> requestListeners = new ArrayList<>();
}
