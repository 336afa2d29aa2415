package encoder;

import camerabase.UpdateObserver;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** The observers of an encoder's state, each with its executor, and the latest snapshot. */
public class ObserverRegistry {
  /**
   * Insertion ordered; adding an observer again replaces its executor but keeps its place.
   */
  public final Map<UpdateObserver, Executor> observers = new LinkedHashMap<>();
  public Object snapshot;
}
