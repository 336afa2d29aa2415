package dispatch;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import recording.RecordingEntry;

/** Hands a recording entry to one listener of a listener-to-executor map, on its executor. */
public class EntryDispatcher {
  public void dispatch(
      RecordingEntry entry, Map.Entry<Consumer<RecordingEntry>, Executor> listener) {
    // The listener runs on its own executor; dispatch returns without waiting for it.
    listener.getValue().execute(() -> listener.getKey().accept(entry));
  }
}
