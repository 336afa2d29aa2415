package camerabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import videorecord.SurfaceUpdateListener;

/** The listeners of surface updates: those in the configuration and those still pending. */
public abstract class SurfaceUpdateRegistry {
  public final Config config = new Config();
  /**
   * A HashSet, so a listener is pending at most once, in no order; the configured list keeps order
   * and duplicates.
   */
  public final Set<SurfaceUpdateListener> pendingListeners = new HashSet<>();

  /** The configured side of the registry. */
  public static class Config {
    public final ArrayList<SurfaceUpdateListener> listeners = new ArrayList<>();
  }
}
