package preconditions;

/** Checks of an object's state. */
public final class StateChecks {
  /**
   * Message first, then condition; throws only when the condition is false.
   */
  public static void checkState(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
