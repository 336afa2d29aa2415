package completion;

/** Completes its future; only the first call counts. */
public class FutureCompleter {
  public final AdapterFuture future = new AdapterFuture();

  /**
   * Returns false when the future was already completed.
   */
  public boolean set(Object value) {
    return future.complete(value);
  }

  public boolean setException(Throwable error) {
    return future.completeExceptionally(error);
  }
}
