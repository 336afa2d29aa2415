package videorecord;

import completion.FutureCompleter;
import recording.EncoderSession;
import support.FutureAdapter;

/** Kind 0 keeps the completer of the session's ready future, kind 1 that of its release future. */
public class SessionStep implements FutureAdapter.Resolver {
  public final EncoderSession session;
  public final int kind;

  public SessionStep(EncoderSession session, int kind) {
    this.session = session;
    this.kind = kind;
  }

  @Override
  public void attachCompleter(FutureCompleter completer) {
    // Any kind other than 0 stores the release completer, not only 1.
    if (kind == 0) {
      // Replaces any ready completer the session already held.
      session.readyCompleter = completer;
    } else {
      session.releaseCompleter = completer;
    }
  }
}
