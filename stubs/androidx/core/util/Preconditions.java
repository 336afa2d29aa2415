// Stand-in for AndroidX Core's preconditions.
package androidx.core.util;

public class Preconditions {
    /**
     * The message comes first here, unlike AndroidX Core, which takes the condition first.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
