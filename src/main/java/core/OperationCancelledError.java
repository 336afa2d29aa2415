package core;

/** A camera operation that was cancelled before it finished. */
public class OperationCancelledError extends Exception {
  /**
   * A checked exception, so callers must catch or declare it.
   */
  public OperationCancelledError(String message) {
    super(message);
  }
}
