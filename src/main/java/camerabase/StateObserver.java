package camerabase;

/** Observes the values published by a live state. */
public interface StateObserver {
  /**
   * The value is untyped, so an observer must cast it.
   */
  void onChanged(Object value);
}
