/*
 * Rejects null or empty strings with IllegalArgumentException and returns any other value
 * unchanged.
 */
package checks;

public final class Checks {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("empty value");
        }
        return value;
    }
}
