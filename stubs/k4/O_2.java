// Stand-in for a string helper of the camera plug-in.
package k4;

public class O_2 {
    public static String c(int value, String prefix) {
        return prefix + value;
    }
}
