/*
 * Checks CallbackTask kinds for video recording, audio sources, encoder callbacks, codec stopping
 * and observers, plus ResultMapper, under Robolectric. The shared SequentialExecutor wraps a
 * direct executor and the tests expect its work done by the next assertion; callbacks record into
 * seen.
 */
package app.camera.task;

import static org.junit.Assert.*;

import android.media.*;
import android.media.MediaCodecInfo.CodecCapabilities;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import audio.*;
import callbacks.ResultCallback;
import camerabase.*;
import core.SurfaceRequestHandle;
import encoder.*;
import executors.SequentialExecutor;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import quirks.QuirkRegistry;
import recording.EncoderSession;
import videorecord.*;
import videosettings.EncoderSettings;

@RunWith(RobolectricTestRunner.class)
public class RecorderTaskTest {
  private final List<Object> seen = new ArrayList<>();
  private final SequentialExecutor executor = new SequentialExecutor(Runnable::run);

  private static void run(Object target, Object arg1, Object arg2, int kind) {
    new CallbackTask(target, arg1, arg2, kind).run();
  }

  @Test
  public void surfaceRequestIsStoredAndConfiguresNewSession() {
    VideoRecorder recorder =
        new VideoRecorder((source, settings) -> "encoder", Runnable::run, "spec", new EncoderSettings());
    SurfaceRequestHandle previous = new SurfaceRequestHandle();
    recorder.activeSurfaceRequest = previous;
    SurfaceRequestHandle request = new SurfaceRequestHandle();
    // Kind 7 on the recorder must decline the previous request, keep the new request and timebase,
    // hand the request to the session and create the encoder from the provider.
    run(recorder, request, SurfaceTimebase.UPTIME, 7);
    assertTrue(previous.declined && recorder.surfaceTimebase == SurfaceTimebase.UPTIME);
    assertSame(request, recorder.activeSurfaceRequest);
    assertSame(request, recorder.encoderSession.surfaceRequest);
    assertEquals("encoder", recorder.encoder);

    EncoderSession configured = recorder.encoderSession;
    SurfaceRequestHandler handler = new SurfaceRequestHandler(recorder);
    // Kind 8 with the already configured request keeps the same session.
    run(handler, request, SurfaceTimebase.UPTIME, 8);
    assertSame(configured, recorder.encoderSession);
    // The same request again while its encoder is still being created keeps the initializing session.
    List<Runnable> queued = new ArrayList<>();
    // Tasks given to this executor are only queued, never run.
    handler = new SurfaceRequestHandler(new VideoRecorder((source, settings) -> "encoder", queued::add, "spec", new EncoderSettings()));
    run(handler, request = new SurfaceRequestHandle(), SurfaceTimebase.UPTIME, 8);
    configured = handler.recorder.encoderSession;
    run(handler, request, SurfaceTimebase.UPTIME, 8);
    assertSame(configured, handler.recorder.encoderSession);
  }

  @Test
  public void audioCallbacksAreSetOnlyBeforeStart() {
    AudioRecordSource source = new AudioRecordSource();
    ResultCallback callback = new ResultCallback(null, null, 4, false);
    // Kind 11 sets the callback while state is 0; at state 1 it fails with an AssertionError.
    run(source, executor, callback, 11);
    assertSame(callback, source.callback);
    source.state = 1;
    assertThrows(AssertionError.class, () -> run(source, executor, null, 11));

    // A mono, 16-bit, 44100 Hz microphone record with a 4096-byte buffer.
    AudioStreamImpl stream = new AudioStreamImpl(new AudioRecord(MediaRecorder.AudioSource.MIC,
        44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096));
    AudioStreamWrapper wrapper = new AudioStreamWrapper(stream);
    AudioStreamCallback streamCallback = seen::add;
    // Setting the same callback twice is allowed before start; once started is true, kind 12
    // throws IllegalStateException.
    run(wrapper, streamCallback, executor, 12);
    run(wrapper, streamCallback, executor, 12);
    assertSame(streamCallback, stream.callback);
    assertNotNull(stream.recordingCallback);
    stream.started.set(true);
    assertThrows(IllegalStateException.class, () -> run(wrapper, streamCallback, executor, 12));
  }

  @Test
  public void encoderCallbackGetsFailureAndStopUnlessReleased() {
    EncoderCallback callback = new EncoderCallback() {
      @Override
      public void onEncodeError(EncodeFailure failure) {
        seen.add(failure);
      }

      @Override
      public void onEncodeStop() {
        seen.add("stop");
      }
    };
    Throwable cause = new RuntimeException();
    // The four-argument constructor reports an EncodeFailure carrying the message and cause to
    // onEncodeError.
    new CallbackTask(callback, 0, "failed", cause).run();
    EncodeFailure failure = (EncodeFailure) seen.get(0);
    assertTrue(failure.getMessage().equals("failed") && failure.getCause() == cause);

    CodecEncoder encoder = new CodecEncoder("Encoder", new Codec(), null);
    run(new EncoderHandle(encoder), executor, callback, 16);
    // State 8 is the state stopCodec shows after release; the single stop expected comes from only
    // one of the two kind 16 runs.
    encoder.state = 8;
    run(new EncoderHandle(encoder), executor, callback, 16);
    assertEquals(List.of(failure, "stop"), seen);
  }

  /**
   * Replaces the static QuirkRegistry.current with the given quirks, runs kind 14 on an encoder in
   * the given state, requires the completion runnable to run, and returns the codec's command log
   * with the final state appended.
   */
  private List<String> stopCodec(Object input, int state, Object... quirks) {
    QuirkRegistry.current = new QuirkRegistry(List.of(quirks));
    CodecEncoder encoder = new CodecEncoder("Encoder", new Codec(), input);
    encoder.state = state;
    AtomicBoolean stopped = new AtomicBoolean();
    run(encoder, new ArrayList<>(), (Runnable) () -> stopped.set(true), 14);
    assertTrue(stopped.get());
    encoder.codec.commands.add("state " + encoder.state);
    return encoder.codec.commands;
  }

  @Test
  public void stoppedCodecIsFlushedOrStoppedThenRestoredOrReleased() {
    // Surface input in state 5 is flushed and restarted; no input in state 7 is stopped and
    // released, moving to 8; with the crash quirk, state 6 is stopped, reset, restarted and
    // paused.
    assertEquals(List.of("flush", "start", "state 5"), stopCodec(new SurfaceInput(), 5));
    assertEquals(List.of("stop", "release", "state 8"), stopCodec(null, 7));
    assertEquals(List.of("stop", "reset", "start", "pause", "state 6"),
        stopCodec(new SurfaceInput(), 6, new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk()));
  }

  @Test
  public void addedObserverGetsCurrentSnapshot() {
    ObserverRegistry registry = new ObserverRegistry();
    registry.snapshot = "snapshot";
    UpdateObserver observer = seen::add;
    Executor direct = Runnable::run;
    // Kind 15 must store the executor for the observer and deliver the current snapshot at once.
    run(registry, observer, direct, 15);
    assertSame(direct, registry.observers.get(observer));
    assertEquals(List.of("snapshot"), seen);
  }

  @Test
  public void resultMapperKinds() {
    CodecCapabilities[] types = new CodecCapabilities[2];
    for (int i = 0; i < 2; i++) {
      // Two encoder capabilities, vp8 and vp9, both with the surface color format, registered
      // under one codec named vpx.
      types[i] = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
          .setMediaFormat(MediaFormat.createVideoFormat("video/x-vnd.on2.vp" + (8 + i), 1920, 1080))
          .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatSurface}).build();
    }
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("vpx").setIsEncoder(true).setCapabilities(types).build());
    // ResultMapper(2) returns the matching capabilities for a registered mime type and null for
    // one no codec offers.
    Object info = new ResultMapper(2).apply(new EncoderConfigSpec("video/x-vnd.on2.vp9"));
    assertEquals("video/x-vnd.on2.vp9", ((CodecCapabilities) info).getMimeType());
    assertNull(new ResultMapper(2).apply(new EncoderConfigSpec("video/hevc")));
    // ResultMapper(5) gives true for [false, true] and false for an empty list.
    assertEquals(true, new ResultMapper(5).apply(Arrays.asList(false, true)));
    assertEquals(false, new ResultMapper(5).apply(List.of()));
  }
}
