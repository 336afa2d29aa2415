package futureutil;

import listenable.PendingResult;

/** A result that has already failed; the int is not used. */
public class FailedResult extends PendingResult {
  public FailedResult(int unused, Throwable error) {
    // Fails in the constructor, so listeners added later run at once.
    completeExceptionally(error);
  }
}
