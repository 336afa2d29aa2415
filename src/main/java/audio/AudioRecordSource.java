package audio;

import callbacks.ResultCallback;
import executors.SequentialExecutor;

/** An audio source over an audio record; state 0 is before it starts, 1 and 2 are started. */
public class AudioRecordSource {
  /**
   * A check for started must accept both 1 and 2.
   */
  public int state;
  public SequentialExecutor callbackExecutor;
  public ResultCallback callback;
}
