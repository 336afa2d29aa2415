package futureutil;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A value that its loader loads once this future is run. */
public class LoadingFuture extends FutureTask<Object> {
  /**
   * The loader runs at most once; get() blocks until run() has finished.
   */
  public LoadingFuture(Callable<Object> loader) {
    super(loader);
  }
}
