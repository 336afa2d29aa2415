// Stand-in for a string helper of the camera plug-in.
package io.flutter.plugins.camerax;

public class StringHelper {
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
