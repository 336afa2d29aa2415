/*
 * Holds what recording needs to build encoders: a provider that maps an encoder source and
 * settings to an encoder, the given executor, and a sequential executor wrapping it. Each surface
 * request is passed to that sequential executor as a kind 8 CallbackTask aimed at a
 * SurfaceRequestHandler for this recorder.
 */
package videorecord;

import app.camera.task.CallbackTask;
import camerabase.SurfaceTimebase;
import core.SurfaceRequestHandle;
import executors.SequentialExecutor;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import recording.EncoderSession;
import videosettings.EncoderSettings;

/** Records video; each surface request gets an encoder session, configured on the sequential executor. */
public class VideoRecorder {
  public final BiFunction<EncoderSource, EncoderSettings, Object> encoderProvider;
  public final Executor executor;
  public final SequentialExecutor sequentialExecutor;
  public final Object outputSpec;
  public final EncoderSettings encoderSettings;
  public EncoderSession encoderSession;
  public Object encoder;
  public SurfaceRequestHandle activeSurfaceRequest;
  public SurfaceTimebase surfaceTimebase;

  public VideoRecorder(
      BiFunction<EncoderSource, EncoderSettings, Object> encoderProvider,
      Executor executor,
      Object outputSpec,
      EncoderSettings encoderSettings) {
    this.encoderProvider = encoderProvider;
    this.executor = executor;
    this.outputSpec = outputSpec;
    this.encoderSettings = encoderSettings;
    sequentialExecutor = new SequentialExecutor(executor);
    // A session exists from construction, built from the provider and both executors, so the first
    // surface request already finds one to configure or replace.
    encoderSession = new EncoderSession(encoderProvider, sequentialExecutor, executor);
  }

  public static EncoderSource encoderSourceOf(Object outputSpec) {
    return new EncoderSource(outputSpec);
  }

  /** Configures an encoder session for the request; the flag is not used. */
  public void handleSurfaceRequest(
      SurfaceRequestHandle request, SurfaceTimebase timebase, boolean unused) {
    // The flag is dropped here; only the request and timebase reach the task.
    sequentialExecutor.execute(
        new CallbackTask(new SurfaceRequestHandler(this), request, timebase, 8));
  }
}
