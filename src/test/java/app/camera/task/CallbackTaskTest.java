/*
 * Runs CallbackTask, which acts on a target and two arguments chosen by an integer kind, across
 * many unrelated kinds under Robolectric. listen decodes each message sent through the in-memory
 * transport into the shared seen list, where the test callbacks also record, so one ordered
 * assertion covers both what was sent and what was called back.
 */
package app.camera.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.lifecycle.LiveData;
import callbacks.CameraProviderHandle;
import camerabase.*;
import channels.MessageChannel;
import completion.AdapterFuture;
import effects.*;
import futureutil.LoadingFuture;
import hostapi.*;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import messaging.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recording.RecordingEntry;
import support.*;
import videorecord.SurfaceUpdateListener;
import webbridge.WebClientProxy;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final MessageTransport transport = new MessageTransport();
  private final InstanceRegistry registry = new InstanceRegistry();
  private final List<Object> seen = new ArrayList<>();

  /**
   * Each task runs synchronously on the calling thread, which under Robolectric is the main
   * thread.
   */
  private static void run(Object target, Object arg1, Object arg2, int kind) {
    new CallbackTask(target, arg1, arg2, kind).run();
  }

  private void listen(String channel) {
    transport.setMessageHandler(channel, (message, reply) -> seen.add(new MessageCodecImpl().decodeMessage(message)));
  }

  /**
   * Kind 0 must remove the finished future from the monitor's listeners, and kind 1 must replace
   * the previous observer with the next one on the bound LiveData.
   */
  @Test
  public void finishedRequestLeavesMonitorAndObserversSwap() {
    CaptureRequestMonitor monitor = new CaptureRequestMonitor();
    AdapterFuture future = new AdapterFuture();
    monitor.requestListeners.add(future);
    run(monitor, new RequestListener() {}, future, 0);
    assertTrue(monitor.requestListeners.isEmpty());

    LiveData state = new LiveData();
    StateObserver previous = seen::add;
    StateObserver next = seen::add;
    state.observeForever(previous);
    run(new StateBinding(state), previous, next, 1);
    assertEquals(List.of(next), state.observers);
  }

  /**
   * awaitTermination returns true only once the executor has been shut down and gone idle, so the
   * assertion requires the load task to shut this single-thread executor down itself after
   * reporting.
   */
  private void loadFont() throws Exception {
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    LoadCallback callback = new LoadCallback() {
      @Override
      public void onLoaded(ByteBuffer font) {
        seen.add(font.get());
      }

      @Override
      public void onFailed(Throwable error) {
        seen.add(error.getClass());
      }
    };
    run(new emoji.FontMetadataLoader(context), callback, executor, 2);
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
  }

  @Test
  public void fontLoadsThroughProviderOrFailsWithoutOne() throws Exception {
    // With no font provider installed, the first load reports a RuntimeException to onFailed.
    loadFont();
    ResolveInfo provider = new ResolveInfo();
    provider.providerInfo = new ProviderInfo();
    provider.providerInfo.authority = "fonts.test";
    // Registering a resolver for the emoji-font intent with authority fonts.test and a one-byte
    // content stream lets the second load read that byte.
    shadowOf(context.getPackageManager())
        .addResolveInfoForIntent(new Intent(FontProviders.ACTION_LOAD_EMOJI_FONT), provider);
    shadowOf(context.getContentResolver())
        .registerInputStream(Uri.parse("content://fonts.test"), new ByteArrayInputStream(new byte[] {7}));
    loadFont();
    // The cast matters: ByteBuffer.get returns a byte, which boxes to Byte and would not equal an
    // Integer 7.
    assertEquals(List.of(RuntimeException.class, (byte) 7), seen);
  }

  @Test
  public void selectorsDispatcherAndEffectsRunWhatTheyName() {
    // True and false selectors make kinds 3 and 5 run the first and second runnable respectively,
    // so only 1 and 2 are recorded.
    run(new recording.RunnableSelector(true), (Runnable) () -> seen.add(1), (Runnable) () -> seen.add(0), 3);
    run(new selection.BranchSelector(false), (Runnable) () -> seen.add(0), (Runnable) () -> seen.add(2), 5);
    RecordingEntry entry = new RecordingEntry();
    Consumer<RecordingEntry> listener = seen::add;
    run(new dispatch.EntryDispatcher(), entry, new AbstractMap.SimpleEntry<>(listener, (Executor) Runnable::run), 4);
    assertEquals(List.of(1, 2, entry), seen);

    FrameLayout container = new FrameLayout(context);
    View child = new View(context);
    // The child is put in a view transition before kind 6 runs on the container, child and effect;
    // the effect must then leave the controller's running list.
    container.startViewTransition(child);
    EffectController controller = new EffectController();
    TransitionEffect effect = new TransitionEffect(new EffectOperation(controller));
    controller.runningEffects.add(effect);
    run(container, child, effect, 6);
    assertTrue(controller.runningEffects.isEmpty());
  }

  @Test
  public void surfaceUpdateCancelsOnMainThreadOnly() {
    SurfaceUpdateRegistryImpl updates = new SurfaceUpdateRegistryImpl();
    SurfaceUpdateListener listener = new SurfaceUpdateListener() {};
    updates.config.listeners.add(listener);
    updates.pendingListeners.add(listener);
    AtomicBoolean cancelled = new AtomicBoolean();
    // On the main thread kind 9 sets the flag and removes the listener from both the config and
    // the pending list.
    run(cancelled, updates, listener, 9);
    assertTrue(cancelled.get() && updates.config.listeners.isEmpty() && updates.pendingListeners.isEmpty());

    // Running on a fresh thread makes the main-thread check fail; the FutureTask captures the
    // IllegalStateException so the test thread sees it wrapped in an ExecutionException.
    FutureTask<Object> offMain = new FutureTask<>(() -> run(new AtomicBoolean(), updates, listener, 9), null);
    new Thread(offMain).start();
    assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);
  }

  @Test
  public void keyAndPreparedSurfaceReachTheirReceivers() {
    listen("flutter/keydata");
    KeyEvent event = new KeyEvent(1234L, 1234L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0);
    // Kind 10 sends the key event with the mapping to flutter/keydata; the decoded message holds
    // the event time, false, and the two mapping values.
    run(new keyevents.KeyEventDispatcher(transport), new keys.KeyMapping(0x70004L, 0x61L), event, 10);
    CameraCaptureSession.StateCallback delegate = new CameraCaptureSession.StateCallback() {
      @Override
      public void onConfigured(CameraCaptureSession session) {}

      @Override
      public void onConfigureFailed(CameraCaptureSession session) {}

      @Override
      public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        seen.add("prepared");
      }
    };
    // Kind 23 with null arguments must reach the delegate's onSurfacePrepared.
    run(new sessioncompat.SessionStateCallbackAdapter(delegate), null, null, 23);
    assertEquals(List.of(List.of(1234L, false, 0x70004L, 0x61L), "prepared"), seen);
  }

  @Test
  public void loadedProviderIsAnnouncedOnceAndFailureReachesSink() {
    listen("dev.flutter.pigeon.ProcessCameraProviderFlutterApi.create");
    MessageChannel channel = new MessageChannel(transport, "host", new MessageCodecImpl(), null);
    channel.registry = registry;
    CameraProviderHandle provider = new CameraProviderHandle();
    LoadingFuture loaded = new LoadingFuture(() -> provider);
    LoadingFuture failed = new LoadingFuture(() -> { throw new IllegalStateException(); });
    loaded.run();
    failed.run();
    ResultSink sink = new ResultSink() {
      @Override
      public void success(Object result) {
        seen.add(result);
      }

      @Override
      public void error(Exception error) {
        seen.add(error.getCause().getClass());
      }
    };
    // The first kind 17 run announces the provider on the create channel and reports its
    // identifier, the second only reports it; the failed future reaches error with the
    // IllegalStateException as cause.
    run(channel, loaded, sink, 17);
    run(channel, loaded, sink, 17);
    run(channel, failed, sink, 17);
    // The identifier is read after the runs because the provider is registered during the first
    // one.
    Long identifier = registry.identifierOf(provider);
    assertEquals(List.of(List.of(identifier), identifier, identifier, IllegalStateException.class), seen);
  }

  @Test
  public void webRequestsGoToProxyApi() {
    listen("webbridge.WebViewClient.requestLoading");
    var api = new webbridge.WebClientApi(transport, registry);
    WebClientProxy proxy = new WebClientProxy(api);
    WebClientProxy compatProxy = new webbridge.CompatWebClientProxy(api);
    WebView view = new WebView(context);
    Long proxyId = registry.register(proxy);
    Long compatId = registry.register(compatProxy);
    Long viewId = registry.register(view);
    // Kinds 18 and 19 forward from the plain and the compat proxy, each with a null request.
    run(proxy, view, null, 18);
    run(compatProxy, view, null, 19);
    assertEquals(List.of(proxyId, viewId), ((List<?>) seen.get(0)).subList(0, 2));
    // The third element is the identifier the registry gives null.
    assertEquals(List.of(compatId, viewId, registry.identifierOf(null)), seen.get(1));
  }
}
