// Stand-in for CameraX's logger.
package r2;

import android.util.Log;

public class s_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
