/*
 * Static pass-throughs to android.util.Log at debug, warning and error priority. The variants that
 * take a Throwable also log its stack trace.
 */
package logging;

import android.util.Log;

/** Writes the camera code's log lines. */
public final class Logger {
  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void warnWithError(String tag, String message, Throwable error) {
    Log.w(tag, message, error);
  }

  public static void error(String tag, String message, Throwable error) {
    Log.e(tag, message, error);
  }
}
