/*
 * Resolves a future by creating the session's encoder off the calling thread. attachCompleter
 * schedules work on the session's background executor, and that work asks the encoder provider for
 * an encoder built from the source and settings. On success the request is marked serviced, the
 * session moves to state 3, and both the session's ready completer and the given completer receive
 * the encoder. If the provider throws a RuntimeException, only the given completer fails.
 */
package sessiontasks;

import camerabase.SurfaceTimebase;
import completion.FutureCompleter;
import core.SurfaceRequestHandle;
import recording.EncoderSession;
import support.FutureAdapter;
import videorecord.EncoderSource;
import videosettings.EncoderSettings;

/**
 * Creates the session's encoder on the background executor; the encoder serves the surface
 * request, and the session is ready (state 3). The timebase is not used.
 */
public class ConfigureSessionTask implements FutureAdapter.Resolver {
  public final EncoderSession session;
  public final SurfaceRequestHandle request;
  public final EncoderSettings settings;
  public final EncoderSource source;

  public ConfigureSessionTask(
      EncoderSession session,
      SurfaceRequestHandle request,
      SurfaceTimebase unusedTimebase,
      EncoderSettings settings,
      EncoderSource source) {
    this.session = session;
    this.request = request;
    this.settings = settings;
    this.source = source;
  }

  @Override
  public void attachCompleter(FutureCompleter completer) {
    session.backgroundExecutor.execute(
        () -> {
          Object encoder;
          try {
            encoder = session.encoderProvider.apply(source, settings);
          } catch (RuntimeException error) {
            completer.setException(error);
            return;
          }
          // The request and state are updated before either completer is set, so code that runs on
          // completion sees the request serviced and the session in state 3, which StateNames
          // calls READY.
          request.serviced = true;
          session.state = 3;
          // session.readyCompleter must be set before this task runs, because it is dereferenced
          // here on the background thread.
          session.readyCompleter.set(encoder);
          completer.set(encoder);
        });
  }
}
