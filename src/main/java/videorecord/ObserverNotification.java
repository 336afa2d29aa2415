package videorecord;

import camerabase.UpdateObserver;

/** Hands a snapshot to an observer; the int is not used. */
public class ObserverNotification implements Runnable {
  public final UpdateObserver observer;
  public final Object snapshot;

  /**
   * The int argument is dropped.
   */
  public ObserverNotification(UpdateObserver observer, int unused, Object snapshot) {
    this.observer = observer;
    this.snapshot = snapshot;
  }

  @Override
  public void run() {
    // Runs on whichever thread executes this task, with the snapshot captured at construction.
    observer.onChanged(snapshot);
  }
}
