package recording;

import completion.AdapterFuture;
import completion.FutureCompleter;
import core.SurfaceRequestHandle;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import videorecord.EncoderSource;
import videosettings.EncoderSettings;

/**
 * One encoder's life for one surface request; names.StateNames names its states. The encoder is
 * created on the background executor, the session's own work runs on its sequential executor.
 */
public class EncoderSession {
  /**
   * Called on backgroundExecutor; a RuntimeException it throws fails the configure.
   */
  public final BiFunction<EncoderSource, EncoderSettings, Object> encoderProvider;
  public final Executor executor;
  public final Executor backgroundExecutor;
  /**
   * Defaults to 0, the first name in StateNames; ConfigureSessionTask sets 3.
   */
  public int state;
  public SurfaceRequestHandle surfaceRequest;
  public AdapterFuture readyFuture;
  public AdapterFuture releaseFuture;
  /**
   * Must be set before configuring; ConfigureSessionTask completes it with the encoder.
   */
  public FutureCompleter readyCompleter;
  public FutureCompleter releaseCompleter;

  public EncoderSession(
      BiFunction<EncoderSource, EncoderSettings, Object> encoderProvider,
      Executor executor,
      Executor backgroundExecutor) {
    this.encoderProvider = encoderProvider;
    this.executor = executor;
    this.backgroundExecutor = backgroundExecutor;
  }
}
