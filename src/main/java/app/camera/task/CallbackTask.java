/*
 * Packs a target object, two arguments and an integer kind into one Runnable, so many unrelated
 * deferred actions can share a single class. run() switches on kind, casts target, arg1 and arg2
 * to the types that branch expects, and performs the action. The branches cover request-listener
 * cleanup, LiveData observer swaps, font loading, video surface requests and encoder sessions,
 * audio callback registration, codec stop handling, host-channel replies, web request forwarding,
 * screen flash, focus metering and zoom. All inputs live in the final fields set by the
 * constructors. The caller must pair each kind with arguments of the matching types, or the casts
 * fail with ClassCastException inside run().
 */
package app.camera.task;

import camerabase.StateObserver;
import camerabase.SurfaceTimebase;
import camerabase.SurfaceUpdateRegistry;
import camerabase.SurfaceUpdateRegistryImpl;
import camerabase.UpdateObserver;

import keys.KeyMapping;

import fontloading.FontRequestLoader;

import effects.IndexedCallback;

import videorecord.ObserverNotification;
import videorecord.SessionStep;
import videorecord.SurfaceRequestHandler;
import videorecord.SurfaceUpdateListener;
import videorecord.VideoRecorder;

import zoom.ZoomController;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.LiveData;

import encoder.CodecEncoder;
import encoder.EncoderCallbackTask;
import encoder.ObserverRegistry;
import encoder.SurfaceInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import hostapi.InstanceRegistry;
import hostapi.NoOpReply;

import logging.Logger;

import webbridge.CompatWebClientProxy;

import support.FontProviders;
import support.FutureAdapter;
import support.LoadCallback;
import support.Threads;

import camera2.EnumOrdinals;
import camera2.FocusMeteringHelper;

/** Runs one of several small callbacks; {@code kind} selects which one. */
public final class CallbackTask implements Runnable {
  /**
   * Receiver of the action; which type it must have depends on kind.
   */
  public final Object target;
  /**
   * First and second arguments; their meaning and required type change with kind.
   */
  public final Object arg1;
  public final Object arg2;
  /**
   * Selects the branch in run(); any value outside 0 to 22 reaches the default branch.
   */
  public final int kind;

  /**
   * Stores the four values unchanged and checks nothing, so a kind paired with the wrong argument
   * types only fails once run() casts them.
   */
  public CallbackTask(Object target, Object arg1, Object arg2, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  @Override
  public final void run() {
    // Each branch reinterprets the three Object fields, so arg1 and arg2 mean something different
    // in every case.
    switch (this.kind) {
      case 0:
        {
          CaptureRequestMonitor monitor = (CaptureRequestMonitor) this.target;
          // getClass() throws NullPointerException here if the monitor is null, before anything is
          // logged or removed.
          monitor.getClass();
          Log.d("RequestMonitor", "RequestListener " + ((RequestListener) arg1) + " done " + monitor);
          // Removes the finished future from the monitor's outstanding listeners; arg1 appears
          // only in the log message.
          monitor.requestListeners.remove((completion.AdapterFuture) arg2);
          break;
        }
      case 1:
        {
          LiveData state = ((StateBinding) target).state;
          StateObserver previous = (StateObserver) arg1;
          // The old observer is detached first, so the LiveData never delivers to both; a null
          // previous means this is the first binding.
          if (previous != null) {
            state.removeObserver(previous);
          }
          StateObserver next = (StateObserver) arg2;
          // observeForever attaches with no lifecycle owner, so the observer stays until a later
          // swap removes it.
          state.observeForever(next);
          break;
        }
      case 2:
        {
          emoji.FontMetadataLoader loaderTask = (emoji.FontMetadataLoader) target;
          LoadCallback callback = (LoadCallback) arg1;
          ThreadPoolExecutor executor = (ThreadPoolExecutor) arg2;
          loaderTask.getClass();
          try {
            // A null provider entry is turned into an exception so it takes the same failure path
            // as any other load error.
            fontloading.FontProviderEntry providerEntry = FontProviders.lookup(loaderTask.context);
            if (providerEntry == null) {
              throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontRequestLoader fontLoader =
                (FontRequestLoader) providerEntry.loader;
            // The executor is assigned while holding the loader's lock, so code that reads it
            // under the same lock sees the new value.
            synchronized (fontLoader.lock) {
              fontLoader.executor = executor;
            }
            // Starts loading with a relay built from the callback and executor passed in.
            providerEntry.loader
                .load(new fontloading.LoadCallbackRelay(callback, executor));
          } catch (Throwable error) {
            // Any Throwable from the lookup, the cast or the load call is reported to the
            // callback, and the executor is shut down so it takes no new work.
            callback.onFailed(error);
            executor.shutdown();
          }
          break;
        }
      case 3:
        {
          recording.RunnableSelector selector = (recording.RunnableSelector) target;
          // runFirst chooses which of the two runnables executes; exactly one runs.
          if (selector.runFirst) {
            ((Runnable) arg1).run();
          } else {
            ((Runnable) arg2).run();
          }
          break;
        }
      case 4:
        ((dispatch.EntryDispatcher) target).dispatch((recording.RecordingEntry) arg1, (Map.Entry) arg2);
        break;
      case 5:
        {
          selection.BranchSelector branch = (selection.BranchSelector) target;
          // Same selection as case 3: runFirst picks arg1, otherwise arg2 runs.
          if (branch.runFirst) {
            ((Runnable) arg1).run();
          } else {
            ((Runnable) arg2).run();
          }
          break;
        }
      case 6:
        {
          ViewGroup container = (ViewGroup) target;
          // Both null checks run before any side effect, so a missing container or effect fails
          // without ending the transition.
          paramchecks.ParameterChecks.checkNotNull(container, "$container");
          effects.TransitionEffect effect = (effects.TransitionEffect) arg2;
          paramchecks.ParameterChecks.checkNotNull(effect, "this$0");
          // Ends the view's pending transition in its container, then tells the effect's
          // controller that this effect is complete.
          container.endViewTransition((View) arg1);
          effect.operation.controller.completeEffect(effect);
          break;
        }
      case 7:
        {
          VideoRecorder recorder = (VideoRecorder) target;
          // A previous request that was never serviced is declined before it is replaced, so its
          // requester gets an answer; a serviced one is simply dropped.
          if (recorder.activeSurfaceRequest != null && !recorder.activeSurfaceRequest.isServiced()) {
            recorder.activeSurfaceRequest.decline();
          }
          recorder.activeSurfaceRequest = (core.SurfaceRequestHandle) arg1;
          SurfaceTimebase timebase = (SurfaceTimebase) arg2;
          recorder.surfaceTimebase = timebase;
          // The request and timebase are stored on the recorder first, then passed on with true as
          // the final argument.
          recorder.handleSurfaceRequest(recorder.activeSurfaceRequest, timebase, true);
          break;
        }
      case 8:
       {
        SurfaceRequestHandler handler = (SurfaceRequestHandler) target;
        handler.getClass();
        core.SurfaceRequestHandle surfaceRequest = (core.SurfaceRequestHandle) arg1;

        // A request that is already serviced is only logged and ignored.
        if (!surfaceRequest.isServiced()) {
            // The current session's state ordinal decides whether a new session is built for this
            // request.
            recording.EncoderSession currentSession = handler.recorder.encoderSession;
            int state = EnumOrdinals.ordinal(currentSession.state);
            boolean skip = false;

            // Ordinals 0, 2 and 4 always build a new session. Ordinals 1 and 3 skip only when the
            // current session holds this same request object, compared by reference. Any other
            // ordinal throws.
            switch (state) {
                case 0:
                case 2:
                case 4:
                    break;
                case 1:
                case 3:
                    if (currentSession.surfaceRequest == surfaceRequest) {
                        skip = true;
                    }
                    break;
                default:
                    throw new IllegalStateException(
                            "State " + names.StateNames.nameOf(currentSession.state) + " is not handled");
            }

            if (!skip) {
                // A fresh session is built from the recorder's encoder provider and both
                // executors; it replaces the current session below even if configuration fails.
                recording.EncoderSession newSession =
                        new recording.EncoderSession(
                                handler.recorder.encoderProvider,
                                handler.recorder.sequentialExecutor,
                                handler.recorder.executor);
                videorecord.EncoderSource encoderSource =
                        VideoRecorder.encoderSourceOf(handler.recorder.outputSpec);
                videosettings.EncoderSettings settings =
                        handler.recorder.encoderSettings;

                listenable.PendingResult result;

                // A newly built session is expected at ordinal 0; any other state yields an
                // already-failed result instead of configuring.
                if (EnumOrdinals.ordinal(newSession.state) != 0) {
                    result =
                            new futureutil.FailedResult(
                                    1,
                                    new IllegalStateException("configure() shouldn't be called in "
                                            .concat(names.StateNames.nameOf(newSession.state))));
                } else {
                    // State and request are set before the futures are created, so the session
                    // steps observe the initializing state.
                    newSession.state = 1;
                    newSession.surfaceRequest = surfaceRequest;
                    Logger.debug(
                            "VideoEncoderSession",
                            "Create VideoEncoderSession: " + newSession);
                    // Ready and release futures come from session steps 0 and 1 of the new
                    // session.
                    newSession.readyFuture = FutureAdapter.getFuture(new SessionStep(newSession, 0));
                    newSession.releaseFuture = FutureAdapter.getFuture(new SessionStep(newSession, 1));
                    SurfaceTimebase timebase = (SurfaceTimebase) arg2;
                    // Configuration runs as its own future. Indexed callback 3 is attached to it
                    // on the session's sequential executor, and the same future is wrapped as the
                    // result used below.
                    completion.AdapterFuture configureFut =
                            FutureAdapter.getFuture(
                                    new sessiontasks.ConfigureSessionTask(
                                            newSession, surfaceRequest, timebase, settings, encoderSource));
                    futureutil.FutureChains.addCallback(
                            configureFut,
                            new IndexedCallback(3, newSession),
                            (executors.SequentialExecutor) newSession.executor);
                    result = futureutil.FutureChains.asPendingResult(configureFut);
                }

                // The new session is installed before its result completes, so a later request is
                // compared against it.
                handler.recorder.encoderSession = newSession;

                // The result callback runs on the recorder's sequential executor whether
                // configuration succeeded or failed.
                futureutil.FutureChains.addCallback(
                        result,
                        new callbacks.ResultCallback(
                                handler,
                                newSession,
                                4,
                                false),
                        handler.recorder.sequentialExecutor);
                // Returning here skips the warning, which is reached only for an already serviced
                // request or a skipped duplicate.
                return;
            }
        }

        Logger.warn(
                "Recorder",
                "Ignore the SurfaceRequest "
                        + surfaceRequest
                        + " isServiced: "
                        + surfaceRequest.isServiced()
                        + " VideoEncoderSession: "
                        + handler.recorder.encoderSession
                        + " has been configured with a persistent in-progress"
                        + " recording.");
        return;
    }
      case 9:
        // checkState fails unless this runs on the main thread, before the flag or any listener
        // list changes.
        preconditions.StateChecks.checkState(
            "Surface update cancellation should only occur on main thread.",
            Threads.isMainThread());
        ((AtomicBoolean) target).set(true);
        SurfaceUpdateListener updateListener = (SurfaceUpdateListener) arg2;
        SurfaceUpdateRegistry updateRegistry = (SurfaceUpdateRegistryImpl) arg1;
        // After the flag is set, the listener is removed from both the configured listeners and
        // the pending ones, so neither list can deliver to it again.
        updateRegistry.config.listeners.remove(updateListener);
        updateRegistry.pendingListeners.remove(updateListener);
        break;
      // Forwards a key with false as the first flag, the mapping's primary and secondary keys, and
      // the event's own timestamp.
      case 10:
        ((keyevents.KeyEventDispatcher) target).dispatchKey(false, ((KeyMapping) arg1).primaryKey, ((KeyMapping) arg1).secondaryKey, ((KeyEvent) arg2).getEventTime());
        break;
      case 11:
        {
          audio.AudioRecordSource source = (audio.AudioRecordSource) target;
          // A callback is accepted only at ordinal 0. Ordinals 1 and 2 raise an AssertionError,
          // and any higher ordinal stores nothing and throws nothing.
          int sourceState = EnumOrdinals.ordinal(source.state);
          if (sourceState != 0) {
            if (sourceState == 1 || sourceState == 2) {
              throw new AssertionError(
                  "The audio recording callback must be registered before the audio source is"
                      + " started.");
            }
          } else {
            source.callbackExecutor = (executors.SequentialExecutor) arg1;
            source.callback = (callbacks.ResultCallback) arg2;
          }
          break;
        }
      case 12:
        // Setting a callback on a started stream fails this check before any field changes.
        preconditions.StateChecks.checkState(
            "AudioStream can not be started when setCallback.",
            !((audio.AudioStreamWrapper) target).stream.started.get());
        AudioStreamCallback streamCallback =
            (AudioStreamCallback) arg1;
        executors.SequentialExecutor callbackExecutor =
            (executors.SequentialExecutor) arg2;

        audio.AudioStreamImpl stream =
            ((audio.AudioStreamWrapper) target).stream;
        // checkNotReleased runs before the callback fields are written.
        stream.checkNotReleased();

        stream.callback = streamCallback;
        stream.callbackExecutor = callbackExecutor;

        // Recording callbacks are registered with the AudioRecord only on API 29 (Q) and later; on
        // older releases only the two fields change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          audio.RecordingCallbackImpl currentCallback =
              stream.recordingCallback;

          // The existing callback is unregistered before it is registered again, so the
          // AudioRecord does not hold it twice.
          if (currentCallback != null) {
            audiocompat.AudioRecordCompat.unregisterCallback(stream.audioRecord, currentCallback);
          }

          // The callback object is created once and reused on later calls; only the executor
          // passed at registration changes.
          if (stream.recordingCallback == null) {
            stream.recordingCallback =
                new audio.RecordingCallbackImpl(stream);
          }

          audiocompat.AudioRecordCompat.registerCallback(stream.audioRecord, callbackExecutor, stream.recordingCallback);
        }
        break;
      case 13:
        // Wraps the message and cause in a failure and reports it; this is the kind that the
        // four-argument constructor sets.
        encoder.EncodeFailure failure = new encoder.EncodeFailure((String) arg1, (Throwable) arg2);
        ((encoder.EncoderCallback) target).onEncodeError(failure);
        break;
      case 14:
        CodecEncoder codecEncoder = (CodecEncoder) target;
        ArrayList buffers = (ArrayList) arg1;
        Runnable onStopped = (Runnable) arg2;
        // In state 8 the codec is neither flushed nor stopped, but onStopped and the state
        // handling below still run.
        if (codecEncoder.state != 8) {
          if (!buffers.isEmpty()) {
            Logger.debug(codecEncoder.tag, "encoded data and input buffers are returned");
          }

          // For surface input, with no stop requested and the media-server quirk absent, the codec
          // is flushed and marked as flushed instead of stopped; in every other case it is
          // stopped.
          if ((codecEncoder.input instanceof SurfaceInput)
              && !codecEncoder.stopRequested
              && quirks.QuirkRegistry.current.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
            codecEncoder.codec.flush();
            codecEncoder.codecFlushed = true;
          } else {
            codecEncoder.codec.stop();
          }
        }
        // onStopped runs after the codec has been flushed or stopped.
        onStopped.run();
        // The state read after onStopped decides what follows. State 7 releases the codec. Any
        // other state resets it unless it was flushed, then moves to state 1. For states 5 and 6
        // the codec is started again, and for 6 it is paused again.
        int previousState = codecEncoder.state;
        if (previousState == 7) {
          codecEncoder.releaseCodec();
        } else {
          if (!codecEncoder.codecFlushed) {
            codecEncoder.resetCodec();
          }
          codecEncoder.setState(1);
          if (previousState == 5 || previousState == 6) {
            codecEncoder.startCodec();
            if (previousState == 6) {
              codecEncoder.pauseCodec();
            }
          }
        }
        break;
      case 15:
        UpdateObserver observer = (UpdateObserver) arg1;
        // Both getClass() calls throw NullPointerException on a null observer or executor before
        // the registry is touched.
        observer.getClass();
        Executor observerExecutor = (Executor) arg2;
        observerExecutor.getClass();
        ((ObserverRegistry) target).observers.put(observer, observerExecutor);
        // The observer immediately receives the registry's current snapshot, with code 9, on its
        // own executor.
        observerExecutor.execute(
            new ObserverNotification(
                observer, 9, ((ObserverRegistry) target).snapshot));
        break;
      case 16:
        {
          Executor exec = (Executor) arg1;

          encoder.EncoderCallback encoderCallback = (encoder.EncoderCallback) arg2;

          CodecEncoder targetEncoder = ((encoder.EncoderHandle) target).encoder;

          // Nothing is posted once the encoder is in state 8.
          if (targetEncoder.state != 8) {
            try {
              // A null callback throws NullPointerException, which the RejectedExecutionException
              // handler does not catch, so it propagates.
              Objects.requireNonNull(encoderCallback);

              exec.execute(
                  new EncoderCallbackTask(encoderCallback, 1));

            } catch (RejectedExecutionException rejected) {
              // A rejected post is logged and dropped.
              Logger.error(targetEncoder.tag, "Unable to post to the supplied executor.", rejected);
            }
          }
          break;
        }
      case 17:
        {
          futureutil.LoadingFuture pending = (futureutil.LoadingFuture) arg1;
          hostapi.ResultSink resultSink = (hostapi.ResultSink) arg2;
          channels.MessageChannel channel = (channels.MessageChannel) target;
          InstanceRegistry instances = channel.registry;

          try {
            // Any exception from reading the pending result, or from the calls below, is passed to
            // resultSink.error.
            callbacks.CameraProviderHandle cameraProvider = (callbacks.CameraProviderHandle) pending.get();
            messaging.MessageTransport messenger = (messaging.MessageTransport) channel.messenger;
            // An unregistered provider is registered, and its new identifier is sent through a
            // create message on a new channel; an already registered provider is not announced
            // again.
            if (!instances.isRegistered(cameraProvider)) {
              NoOpReply reply = new NoOpReply(9);
              Long identifier = instances.register(cameraProvider);

              channels.MessageChannel createChannel = new channels.MessageChannel(messenger, "dev.flutter.pigeon.ProcessCameraProviderFlutterApi.create", new messaging.MessageCodecImpl(), null);
              createChannel.send(new ArrayList<>(Collections.singletonList(identifier)), new hostapi.ReplyAdapter(16, reply));
            }

            // Replies with the provider's identifier whether it was just registered or already
            // known.
            resultSink.success(instances.identifierOf(cameraProvider));
          } catch (Exception loadError) {
            resultSink.error(loadError);
          }
          break;
        }
      // Each web proxy forwards the view and request to its api with a fresh reply stub; cases 18
      // and 19 differ only in proxy type and stub code.
      case 18:
        webbridge.ReplyStub reply = new webbridge.ReplyStub(2);
        webbridge.WebClientProxy clientProxy = (webbridge.WebClientProxy) target;
        clientProxy.api.forwardRequest(clientProxy, (WebView) arg1, (WebResourceRequest) arg2, reply);
        break;
      case 19:
        webbridge.ReplyStub compatReply = new webbridge.ReplyStub(3);
        CompatWebClientProxy compatProxy = (CompatWebClientProxy) target;
        compatProxy.api.forwardRequest(compatProxy, (WebView) arg1, (WebResourceRequest) arg2, compatReply);
        break;
      case 20:
        ((camera2.ScreenFlashStep) target).getClass();
        Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
        // The release time is wall-clock now plus three seconds, in milliseconds.
        long releaseTime =
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3L);

        // The listener is read from the shared reference at run time, so the value stored last is
        // used. The completer is set to null right after the flash is applied.
        capture.ScreenFlashListener screenFlashListener =
            (capture.ScreenFlashListener) ((AtomicReference) arg1).get();

        ((camera2.ScreenFlashStep) target)
            .screenFlash
            .apply(releaseTime, screenFlashListener);

        ((completion.FutureCompleter) arg2).set(null);
        break;
      case 21:
        {
          FocusMeteringHelper tapToFocusLogic =
              (FocusMeteringHelper) target;
          completion.FutureCompleter completer =
             (completion.FutureCompleter) arg1;

          core.FocusMeteringRequest request = (core.FocusMeteringRequest) arg2;

          // An inactive camera completes the future with OperationCancelledError and changes no
          // focus state.
          if (!tapToFocusLogic.active) {
            completer.setException(new core.OperationCancelledError("Camera is not active."));

            return;
          }

          // All metering regions are computed against the current zoom crop rectangle.
          Rect cropRegion =
              tapToFocusLogic.cameraControl.zoomControl.zoomImpl
                  .cropRect();

          // Uses the preview aspect ratio when it is known, otherwise the crop rectangle's own
          // ratio; a 4000x3000 crop gives 4000/3000.
          Rational defaultRatio;
          if (tapToFocusLogic.previewAspectRatio != null) {
            defaultRatio = tapToFocusLogic.previewAspectRatio;
          } else {
            Rect cropRect =
                tapToFocusLogic.cameraControl.zoomControl.zoomImpl
                    .cropRect();
            defaultRatio =
                new Rational(cropRect.width(), cropRect.height());
          }

          // A missing region maximum counts as 0. The last argument differs per list: 1 for AF, 2
          // for AE and 4 for AWB.
          Integer maxAfRegions =
              (Integer)
                  tapToFocusLogic.cameraControl.characteristics.get(
                      CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
          java.util.List afRegions =
              tapToFocusLogic.meteringRegions(
                  request.afPoints,
                  maxAfRegions == null ? 0 : maxAfRegions.intValue(),
                  defaultRatio,
                  cropRegion,
                  1);

          Integer maxAeRegions =
              (Integer)
                  tapToFocusLogic.cameraControl.characteristics.get(
                      CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
          java.util.List aeRegions =
              tapToFocusLogic.meteringRegions(
                  request.aePoints,
                  maxAeRegions == null ? 0 : maxAeRegions.intValue(),
                  defaultRatio,
                  cropRegion,
                  2);

          Integer maxAwbRegions =
              (Integer)
                  tapToFocusLogic.cameraControl.characteristics.get(
                      CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
          java.util.List awbRegions =
              tapToFocusLogic.meteringRegions(
                  request.awbPoints,
                  maxAwbRegions == null ? 0 : maxAwbRegions.intValue(),
                  defaultRatio,
                  cropRegion,
                  4);

          // If no point survives in any of the three lists, the request fails with
          // IllegalArgumentException before earlier operations are cancelled.
          if (afRegions.isEmpty()
              && aeRegions.isEmpty()
              && awbRegions.isEmpty()) {
            completer.setException(
                new IllegalArgumentException(
                    "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));

            return;
          }
          // A new request supersedes earlier ones: their session callbacks are removed and their
          // pending completers fail with OperationCancelledError.
          tapToFocusLogic.cameraControl.removeSessionCallback(
              tapToFocusLogic.sessionCallback);
          if (tapToFocusLogic.focusCompleter != null) {
            tapToFocusLogic.focusCompleter.setException(
                new core.OperationCancelledError("Cancelled by another startFocusAndMetering()"));
            tapToFocusLogic.focusCompleter = null;
          }

          tapToFocusLogic.cameraControl.removeSessionCallback(
              tapToFocusLogic.cancelCallback);
          if (tapToFocusLogic.cancelCompleter != null) {
            tapToFocusLogic.cancelCompleter.setException(
                new core.OperationCancelledError("Cancelled by another startFocusAndMetering()"));
            tapToFocusLogic.cancelCompleter = null;
          }

          // A pending auto-cancel from an earlier request is cancelled so it cannot act on this
          // one.
          if (tapToFocusLogic.autoCancelFuture != null) {
            tapToFocusLogic.autoCancelFuture.cancel(true);
            tapToFocusLogic.autoCancelFuture = null;
          }

          // The caller's completer becomes the one that this focus run completes.
          tapToFocusLogic.focusCompleter =
              completer;

          // toArray with the shared empty array returns MeteringRectangle arrays sized to each
          // list.
          MeteringRectangle[] afRectArray =
              (MeteringRectangle[]) afRegions.toArray(
                  FocusMeteringHelper.EMPTY_RECTANGLES);

          MeteringRectangle[] aeRectArray =
              (MeteringRectangle[]) aeRegions.toArray(
                  FocusMeteringHelper.EMPTY_RECTANGLES);

          MeteringRectangle[] awbRectArray =
              (MeteringRectangle[]) awbRegions.toArray(
                  FocusMeteringHelper.EMPTY_RECTANGLES);

          camera2.SessionUpdateCallback previousCallback =
              tapToFocusLogic.sessionCallback;

          long sessionUpdateId;
          camera2.CameraController cameraControl =
              tapToFocusLogic.cameraControl;

          // Clears the previous callback and any pending auto-cancel and timeout futures before
          // the new rectangles are stored.
          cameraControl.removeSessionCallback(previousCallback);
          if (tapToFocusLogic.autoCancelFuture != null) {
            tapToFocusLogic.autoCancelFuture.cancel(true);
            tapToFocusLogic.autoCancelFuture = null;
          }
          if (tapToFocusLogic.timeoutFuture != null) {
            tapToFocusLogic.timeoutFuture.cancel(true);
            tapToFocusLogic.timeoutFuture = null;
          }

          tapToFocusLogic.afRects = afRectArray;
          tapToFocusLogic.aeRects = aeRectArray;
          tapToFocusLogic.awbRects = awbRectArray;
          // With AF regions, focus is marked pending and an AF trigger follows the session update.
          // Without them, focus counts as done but not succeeded, and no trigger is sent.
          if (afRectArray.length > 0) {
            tapToFocusLogic.afRequested = true;
            tapToFocusLogic.focusDone = false;
            tapToFocusLogic.focusSucceeded = false;

            // The id returned by updateSession is passed to the new session callback below.
            sessionUpdateId = cameraControl.updateSession();
            tapToFocusLogic.triggerAf(true);

          } else {
            tapToFocusLogic.afRequested = false;
            tapToFocusLogic.focusDone = true;
            tapToFocusLogic.focusSucceeded = false;

            sessionUpdateId = cameraControl.updateSession();
          }

          // The retry count restarts at zero for every new request.
          tapToFocusLogic.retryCount = 0;

          // autoFocus is true only when asking for AUTO returns AUTO itself.
          boolean autoFocus =
              cameraControl.supportedAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO) == CameraMetadata.CONTROL_AF_MODE_AUTO;

          camera2.SessionUpdateCallback newCallback =
              new camera2.SessionUpdateCallback(
                  tapToFocusLogic, autoFocus, sessionUpdateId);

          tapToFocusLogic.sessionCallback = newCallback;

          cameraControl.addSessionCallback(newCallback);

          // Each request increments focusSequence, and both scheduled tasks carry the new value;
          // sequence 4 becomes 5, and the tasks carry 5.
          long focusSequence = tapToFocusLogic.focusSequence + 1L;

          tapToFocusLogic.focusSequence = focusSequence;

          camera2.FocusTimeoutTask timeoutTask =
              new camera2.FocusTimeoutTask(1, focusSequence, tapToFocusLogic);

          executors.ScheduledHandlerExecutor scheduler =
              tapToFocusLogic.scheduler;

          TimeUnit unit =
              TimeUnit.MILLISECONDS;

          // A timeout task with code 1 is scheduled 5000 ms ahead on every request that gets this
          // far.
          tapToFocusLogic.timeoutFuture =
              scheduler.schedule(timeoutTask, 5000L, unit);

          long autoCancelMillis =
              request.autoCancelMillis;

          // Auto-cancel (code 2) is scheduled only for a positive autoCancelMillis; zero or a
          // negative value schedules nothing.
          if (autoCancelMillis > 0L) {
            tapToFocusLogic.autoCancelFuture =
                scheduler.schedule(
                    new camera2.FocusTimeoutTask(
                        2, focusSequence, tapToFocusLogic),
                    autoCancelMillis,
                    unit);
          }
          break;
        }
      case 22:
        applyZoomRatio();
        break;
      // Every other kind, including negative ones, forwards a prepared-surface event to the
      // session callback's delegate.
      default:
        ((sessioncompat.SessionStateCallbackAdapter) target).delegate.onSurfacePrepared((CameraCaptureSession) arg1, (Surface) arg2);
    }
  }
  /**
   * Applies the zoom value from arg2 through the controller in target, completing the completer in
   * arg1 on failure or through the zoom implementation.
   */
  private final void applyZoomRatio() {
        ZoomController zoomController = (ZoomController) target;
        completion.FutureCompleter completer = (completion.FutureCompleter) arg1;
        capture.ZoomSnapshot requestedZoom = (capture.ZoomSnapshot) arg2;

        // When inactive, the ratio is reset to 1.0 under the state holder's lock and a copy is
        // taken inside it. The copy is published after the lock is released, then the future fails
        // with OperationCancelledError.
        if (!zoomController.active) {
            capture.ZoomSnapshot resetZoom;

            synchronized (zoomController.stateHolder) {
                zoomController.stateHolder.setRatio(1.0F);
                resetZoom = capture.ZoomSnapshot.copyOf(
                        zoomController.stateHolder);
            }

            zoomController.publishState(resetZoom);
            completer.setException(new core.OperationCancelledError("Camera is not active."));

        }
        else {
            // When active, the zoom implementation takes the value and the completer, and the
            // session is then updated to apply the change.
            zoomController.zoomImpl.setZoom(requestedZoom.value, completer);
            zoomController.cameraControl.updateSession();
        }
    }
  /**
   * Shortcut constructor for kind 13; the int parameter is not stored.
   */
  public CallbackTask(encoder.EncoderCallback callback, int unused, String message, Throwable cause) {
    this.kind = 13;
    this.target = callback;
    this.arg1 = message;
    this.arg2 = cause;
  }
}
