/*
 * Throws NullPointerException naming the parameter, for example "Parameter tag must not be null",
 * when a required argument is null.
 */
package paramchecks;

/** Checks of method parameters. */
public final class ParameterChecks {
  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter " + name + " must not be null");
    }
  }
}
