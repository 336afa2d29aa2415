/*
 * Checks CameraXHandler as a bridge between CameraX objects and Dart. It registers objects in an
 * InstanceManager under identifiers and announces new ones over pigeon channels on a DartExecutor.
 * listen installs a handler on dev.flutter.pigeon.<api>.create that decodes each message with
 * LiveDataFlutterApiCodec and records it in sent, so tests can count announcements and read their
 * fields. CameraXHandler is built with a different argument list in each test, and each form is
 * checked only for the behaviour asserted there.
 */
package plugins.camerax;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.*;
import androidx.camera.core.impl.*;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.lifecycle.LiveData;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.RecordingMethodCallHandler;
import io.flutter.plugins.camerax.*;
import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class CameraApiTest {
    private final DartExecutor messenger = new DartExecutor();
    private final InstanceManager manager = new InstanceManager();
    private final List<List<?>> sent = new ArrayList<>();

    private void listen(String api) {
        // Each create message is recorded, then answered with null so the sender's reply callback
        // completes.
        messenger.setMessageHandler("dev.flutter.pigeon." + api + ".create", (message, reply) -> {
            sent.add((List<?>) LiveDataFlutterApiCodec.INSTANCE.decodeMessage(message));
            reply.reply(null);
        });
    }

    @Test
    public void focusMeteringResultIsAnnouncedOnceAndItsIdentifierReplied() {
        listen("FocusMeteringResultFlutterApi");
        ProxyApiRegistrar registrar = new ProxyApiRegistrar();
        registrar.binaryMessenger = messenger;
        registrar.instanceManager = manager;
        Result reply = new Result();
        CameraXHandler handler = new CameraXHandler(reply, registrar, 0, false);
        FocusMeteringResult result = new FocusMeteringResult();
        // Reporting the same result twice must announce it only once, carrying just its
        // identifier. That identifier also becomes the value of the reply.
        handler.onResult(result);
        handler.onResult(result);
        assertEquals(List.of(List.of(manager.getIdentifierForStrongReference(result))), sent);
        assertEquals(manager.getIdentifierForStrongReference(result), reply.value);
    }

    @Test
    public void surfaceProducerIsSizedAndItsSurfaceHandedToTheRequest() {
        // The producer wraps a real Surface over a SurfaceTexture so the test can check that this
        // exact object reaches the request.
        Surface surface = new Surface(new SurfaceTexture(0));
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer(surface);
        SurfaceRequest request = new SurfaceRequest(new Size(1920, 1080));
        // Handling the request sizes the producer to the requested 1920 by 1080. It gives the
        // request the producer's surface and installs a callback on the producer that targets the
        // request.
        new CameraXHandler(producer, null, 0, false).onSurfaceRequested(request);
        assertEquals(List.of(1920, 1080), List.of(producer.width, producer.height));
        assertSame(surface, request.surface);
        assertSame(request, ((RecordingMethodCallHandler) producer.callback).target);
    }

    @Test
    public void liveDataIsCreatedOnceWithItsType() {
        listen("LiveDataFlutterApi");
        CameraXHandler handler = new CameraXHandler(messenger, manager, 19);
        LiveData liveData = new LiveData();
        // The second call for the same LiveData must not send another message.
        handler.createLiveData(liveData, new FlutterApiReply(0));
        handler.createLiveData(liveData, new FlutterApiReply(0));
        assertEquals(1, sent.size());
        assertEquals(manager.getIdentifierForStrongReference(liveData), sent.get(0).get(0));
        // The second field of the message is the supported-type data, expected to hold 1 for this
        // LiveData.
        assertEquals(1, ((LiveDataSupportedTypeData) sent.get(0).get(1)).value);
    }

    @Test
    public void meteringPointTakesTheGivenSizeOrFallsBackTo015() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        ((DisplayHelper) handler.secondary).context =
                RuntimeEnvironment.getApplication().createDisplayContext(ShadowDisplay.getDefaultDisplay());
        manager.addDartCreatedInstance(1L, new CameraInfoInternal(1));
        // The size is null, so the point falls back to 0.15 while x and y keep 0.5 and 0.25. The
        // point is stored under identifier 2, and identifier 1 names the camera info.
        handler.createFocusMeteringAction(2L, 0.5, 0.25, null, 1L);
        MeteringPoint point = (MeteringPoint) manager.getInstance(2L);
        assertEquals(List.of(0.5f, 0.25f, 0.15f), List.of(point.x, point.y, point.size));
    }

    @Test
    public void camera2ControlIsRegisteredOnlyForACamera2Implementation() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        Camera2CameraControl camera2Control = new Camera2CameraControl();
        CameraControlInternal control = new CameraControlInternal();
        control.implementation = new Camera2CameraControlImpl(camera2Control);
        manager.addDartCreatedInstance(1L, control);
        manager.addDartCreatedInstance(2L, new CameraControlInternal());
        // Control 1 wraps a Camera2CameraControlImpl, so its Camera2CameraControl is registered
        // under 3. Control 2 has no such implementation and is rejected with the message checked
        // below.
        handler.getCamera2CameraControl(3L, 1L);
        assertSame(camera2Control, manager.getInstance(3L));
        assertSame(control, handler.getCameraInfo(1L));
        assertEquals("CameraControl doesn't contain Camera2 implementation.",
                assertThrows(IllegalArgumentException.class, () -> handler.getCamera2CameraControl(4L, 2L))
                        .getMessage());
    }

    @Test
    public void imageCaptureTakesTheGivenOptionsAndCheckedFlashModes() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        CameraSelector selector = new CameraSelector();
        manager.addDartCreatedInstance(1L, selector);
        // The resulting config holds exactly flash mode 1 and the selector registered as 1. The
        // null argument adds no option.
        handler.createImageCapture(2L, 1L, null, 1L);
        ImageCapture capture = (ImageCapture) manager.getInstance(2L);
        assertEquals(Map.of(UseCaseConfig.OPTION_FLASH_MODE, 1, UseCaseConfig.OPTION_CAMERA_SELECTOR, selector), capture.config);
        // Mode 2 is accepted directly. Mode 3 is rejected until the capture's screen flash holder
        // has a screen flash, after which it is stored. Mode 7 is always rejected.
        handler.setFlashMode(2L, 2L);
        assertThrows(IllegalArgumentException.class, () -> handler.setFlashMode(2L, 3L));
        capture.screenFlashHolder.screenFlash = new Object();
        handler.setFlashMode(2L, 3L);
        assertEquals(3, capture.config.get(UseCaseConfig.OPTION_FLASH_MODE));
        assertEquals("Invalid flash mode: 7",
                assertThrows(IllegalArgumentException.class, () -> handler.setFlashMode(2L, 7L)).getMessage());
    }

    @Test
    public void resolutionStrategyNeedsABoundForAFallbackRule() {
        CameraXHandler handler = new CameraXHandler(manager, 23);
        // With no size and no rule, the handler registers the shared HIGHEST_AVAILABLE_STRATEGY
        // instance instead of building a new strategy.
        handler.setResolutionStrategy(1L, null, null);
        handler.setResolutionStrategy(2L, new ResolutionInfo(1280L, 720L), 3L);
        assertSame(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY, manager.getInstance(1L));
        ResolutionStrategy strategy = (ResolutionStrategy) manager.getInstance(2L);
        assertEquals(new Size(1280, 720), strategy.size);
        assertEquals(3, strategy.fallbackRule);
        // A fallback rule without a bound size is rejected.
        assertThrows(IllegalArgumentException.class, () -> handler.setResolutionStrategy(3L, null, 1L));
    }

    @Test
    public void planesAreAnnouncedOnceWithTheirBytesAndStrides() {
        listen("PlaneProxyFlutterApi");
        CameraXHandler handler = new CameraXHandler(messenger, manager, 18);
        // A three-byte buffer with strides 4 and 1, expected back in the announcement as longs.
        PlaneProxy plane = new PlaneProxy(ByteBuffer.wrap(new byte[] {1, 2, 3}), 4, 1);
        manager.addDartCreatedInstance(1L, new ImageProxy(plane));
        // Asking twice gives the same identifier list and only one announcement. That announcement
        // carries the buffer's bytes as an array, followed by both strides.
        List<?> identifiers = handler.getPlanes(1L);
        assertEquals(identifiers, handler.getPlanes(1L));
        assertEquals(List.of(manager.getIdentifierForStrongReference(plane)), identifiers);
        assertEquals(1, sent.size());
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) sent.get(0).get(1));
        assertEquals(List.of(4L, 1L), sent.get(0).subList(2, 4));
    }
}
