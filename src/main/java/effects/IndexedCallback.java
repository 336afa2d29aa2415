package effects;

import futureutil.FutureChains;
import logging.Logger;
import recording.EncoderSession;

/** Watches an encoder session's configuration: a failure releases the session. The int is not used. */
public class IndexedCallback implements FutureChains.Callback {
  public final EncoderSession session;

  public IndexedCallback(int unused, EncoderSession session) {
    this.session = session;
  }

  @Override
  public void onSuccess(Object encoder) {
    // Success needs nothing beyond the log line.
    Logger.debug("VideoEncoderSession", "VideoEncoder configured: " + encoder);
  }

  @Override
  public void onFailure(Throwable error) {
    Logger.warnWithError("VideoEncoderSession", "VideoEncoder configuration failed.", error);
    // Set before the release completes, so code waiting on the release finds state 4.
    session.state = 4;
    session.releaseCompleter.set(null);
  }
}
