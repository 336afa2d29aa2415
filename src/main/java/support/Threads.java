package support;

import android.os.Looper;

/** Which thread the code runs on. */
public final class Threads {
  public static boolean isMainThread() {
    // True only when called on the thread of the main looper.
    return Looper.getMainLooper().isCurrentThread();
  }
}
