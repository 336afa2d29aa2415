/*
 * Registers and unregisters an AudioRecordingCallback on an audio record. These AudioRecord
 * methods exist only from API 29, so callers must check the level first.
 */
package audiocompat;

import android.media.AudioManager.AudioRecordingCallback;
import android.media.AudioRecord;
import java.util.concurrent.Executor;

/** Recording callbacks of an audio record (API 29 and later). */
public final class AudioRecordCompat {
  public static void registerCallback(
      AudioRecord record, Executor executor, AudioRecordingCallback callback) {
    record.registerAudioRecordingCallback(executor, callback);
  }

  /**
   * Pass the same callback object that was registered.
   */
  public static void unregisterCallback(AudioRecord record, AudioRecordingCallback callback) {
    record.unregisterAudioRecordingCallback(callback);
  }
}
