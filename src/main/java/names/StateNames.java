/*
 * Maps a session state number to its name by array index.
 */
package names;

/** Names of encoder session states. */
public final class StateNames {
  private static final String[] NAMES = {
    "NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"
  };

  public static String nameOf(int state) {
    // Out-of-range numbers such as -1 or 5 yield "UNKNOWN(-1)" or "UNKNOWN(5)" instead of
    // throwing.
    return state >= 0 && state < NAMES.length ? NAMES[state] : "UNKNOWN(" + state + ")";
  }
}
