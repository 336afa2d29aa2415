/*
 * Wraps a load callback so that the thread pool used for loading is shut down once either outcome
 * has been passed on.
 */
package fontloading;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;
import support.LoadCallback;

/** Relays a load's outcome to the callback, then shuts the loading executor down. */
public class LoadCallbackRelay implements LoadCallback {
  public final LoadCallback callback;
  public final ThreadPoolExecutor executor;

  public LoadCallbackRelay(LoadCallback callback, ThreadPoolExecutor executor) {
    this.callback = callback;
    this.executor = executor;
  }

  @Override
  public void onLoaded(ByteBuffer font) {
    try {
      callback.onLoaded(font);
    } finally {
      // The shutdown is in finally, so it happens even if the callback throws. Tasks already
      // queued still finish, but the pool accepts no new ones.
      executor.shutdown();
    }
  }

  @Override
  public void onFailed(Throwable error) {
    try {
      callback.onFailed(error);
    } finally {
      executor.shutdown();
    }
  }
}
