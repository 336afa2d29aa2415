package fontloading;

import support.LoadCallback;

/** Loads the emoji metadata and reports to the callback. */
public interface MetadataRepoLoader {
  /**
   * Implementations may report on another thread, as FontRequestLoader does.
   */
  void load(LoadCallback callback);
}
