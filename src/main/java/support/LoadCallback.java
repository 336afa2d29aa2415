package support;

import java.nio.ByteBuffer;

/** Told of a font load's outcome. */
public interface LoadCallback {
  /**
   * Gets the loaded font's bytes; onFailed gets the error instead.
   */
  void onLoaded(ByteBuffer font);

  void onFailed(Throwable error);
}
