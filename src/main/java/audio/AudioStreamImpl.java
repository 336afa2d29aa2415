/*
 * Holds an audio record, its started and released flags, and the silence callback and executor
 * that a RecordingCallbackImpl reads when the system reports recording changes.
 */
package audio;

import android.media.AudioRecord;
import app.camera.task.AudioStreamCallback;
import executors.SequentialExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import preconditions.StateChecks;

/** A stream of audio read from an audio record. */
public class AudioStreamImpl {
  public final AudioRecord audioRecord;
  /**
   * AtomicBoolean lets these flags be set and read across threads without a lock.
   */
  public final AtomicBoolean started = new AtomicBoolean();
  public final AtomicBoolean released = new AtomicBoolean();
  public AudioStreamCallback callback;
  public SequentialExecutor callbackExecutor;
  public RecordingCallbackImpl recordingCallback;

  public AudioStreamImpl(AudioRecord audioRecord) {
    this.audioRecord = audioRecord;
  }

  public void checkNotReleased() {
    // Passes the not-released condition to StateChecks, together with the message used on failure.
    StateChecks.checkState("AudioStream has been released.", !released.get());
  }
}
