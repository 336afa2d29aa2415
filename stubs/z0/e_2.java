// Stand-in for AndroidX Core's preconditions.
package z0;

public class e_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
