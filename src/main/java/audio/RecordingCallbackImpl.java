/*
 * Filters the system's recording configuration changes down to this stream's audio session. It
 * forwards each matching silenced state to the stream's callback, on the stream's callback
 * executor.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import java.util.List;

/** Tells the stream's callback, on its executor, when the system silences its recording or not. */
public class RecordingCallbackImpl extends AudioManager.AudioRecordingCallback {
  public final AudioStreamImpl stream;

  public RecordingCallbackImpl(AudioStreamImpl stream) {
    this.stream = stream;
  }

  @Override
  public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configurations) {
    for (AudioRecordingConfiguration configuration : configurations) {
      // Only configurations whose client session id equals this record's session id belong to this
      // stream, so those of other recordings are skipped.
      if (configuration.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
        // Read now, on the calling thread, so the posted task carries a plain value rather than
        // the configuration.
        boolean silenced = configuration.isClientSilenced();
        // The callback and executor are read from the stream at this moment, so both must be set
        // before this callback is registered.
        stream.callbackExecutor.execute(() -> stream.callback.onSilenceStateChanged(silenced));
      }
    }
  }
}
