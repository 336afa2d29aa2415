package callbacks;

import futureutil.FutureChains;
import logging.Logger;
import recording.EncoderSession;
import videorecord.SurfaceRequestHandler;
import videorecord.VideoRecorder;

/**
 * Takes the outcome of configuring an encoder session: the recorder keeps the new encoder while
 * the session is still its own. The int and the flag are not used.
 */
public class ResultCallback implements FutureChains.Callback {
  public final SurfaceRequestHandler handler;
  public final EncoderSession session;

  public ResultCallback(
      SurfaceRequestHandler handler, EncoderSession session, int unused, boolean unusedFlag) {
    this.handler = handler;
    this.session = session;
  }

  @Override
  public void onSuccess(Object encoder) {
    VideoRecorder recorder = handler.recorder;
    // A session that was replaced meanwhile must not install its encoder on the recorder.
    if (recorder.encoderSession == session) {
      recorder.encoder = encoder;
    }
  }

  @Override
  public void onFailure(Throwable error) {
    // A failure is only logged; the recorder's encoder stays as it was.
    Logger.warn("Recorder", "VideoEncoder Setup error: " + error);
  }
}
