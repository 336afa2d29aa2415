package plugins.camerax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.A_2;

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
    private final I3.j messenger = new I3.j();
    private final k4.S_2 manager = new k4.S_2();
    private final List<List<?>> sent = new ArrayList<>();

    private void listen(String api) {
        messenger.setMessageHandler("dev.flutter.pigeon." + api + ".create", (message, reply) -> {
            sent.add((List<?>) k4.s_2.i.a(message));
            reply.a(null);
        });
    }

    @Test
    public void focusMeteringResultIsAnnouncedOnceAndItsIdentifierReplied() {
        listen("FocusMeteringResultFlutterApi");
        d3.m_2 registrar = new d3.m_2();
        registrar.s = messenger;
        registrar.N = manager;
        k4.k_2 reply = new k4.k_2();
        CameraXHandler handler = new CameraXHandler(reply, registrar, 0, false);
        D.D_2 result = new D.D_2();
        handler.a(result);
        handler.a(result);
        assertEquals(List.of(List.of(manager.e(result))), sent);
        assertEquals(manager.e(result), reply.value);
    }

    @Test
    public void surfaceProducerIsSizedAndItsSurfaceHandedToTheRequest() {
        Surface surface = new Surface(new SurfaceTexture(0));
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer(surface);
        D.y0_2 request = new D.y0_2(new Size(1920, 1080));
        new CameraXHandler(producer, null, 0, false).b(request);
        assertEquals(List.of(1920, 1080), List.of(producer.width, producer.height));
        assertSame(surface, request.surface);
        assertSame(request, ((b1.F_2) producer.callback).target);
    }

    @Test
    public void liveDataIsCreatedOnceWithItsType() {
        listen("LiveDataFlutterApi");
        CameraXHandler handler = new CameraXHandler(messenger, manager, 19);
        A_2 liveData = new A_2();
        handler.createLiveData(liveData, new A0.h_2(0));
        handler.createLiveData(liveData, new A0.h_2(0));
        assertEquals(1, sent.size());
        assertEquals(manager.e(liveData), sent.get(0).get(0));
        assertEquals(1, ((k4.C_2) sent.get(0).get(1)).a);
    }

    @Test
    public void meteringPointTakesTheGivenSizeOrFallsBackTo015() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        ((k4.T_2) handler.secondary).a =
                RuntimeEnvironment.getApplication().createDisplayContext(ShadowDisplay.getDefaultDisplay());
        manager.a(1L, new F.A_2(1));
        handler.createFocusMeteringAction(2L, 0.5, 0.25, null, 1L);
        D.i0_2 point = (D.i0_2) manager.f(2L);
        assertEquals(List.of(0.5f, 0.25f, 0.15f), List.of(point.x, point.y, point.size));
    }

    @Test
    public void camera2ControlIsRegisteredOnlyForACamera2Implementation() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        C.e_2 camera2Control = new C.e_2();
        F.z_2 control = new F.z_2();
        control.implementation = new w.n_2(camera2Control);
        manager.a(1L, control);
        manager.a(2L, new F.z_2());
        handler.getCamera2CameraControl(3L, 1L);
        assertSame(camera2Control, manager.f(3L));
        assertSame(control, handler.getCameraInfo(1L));
        assertEquals("CameraControl doesn't contain Camera2 implementation.",
                assertThrows(IllegalArgumentException.class, () -> handler.getCamera2CameraControl(4L, 2L))
                        .getMessage());
    }

    @Test
    public void imageCaptureTakesTheGivenOptionsAndCheckedFlashModes() {
        CameraXHandler handler = new CameraXHandler(manager, 0);
        S.b_2 selector = new S.b_2();
        manager.a(1L, selector);
        handler.createImageCapture(2L, 1L, null, 1L);
        D.Y_2 capture = (D.Y_2) manager.f(2L);
        assertEquals(Map.of(F.e0_2.j, 1, F.e0_2.q, selector), capture.config);
        handler.setFlashMode(2L, 2L);
        assertThrows(IllegalArgumentException.class, () -> handler.setFlashMode(2L, 3L));
        capture.t.a = new Object();
        handler.setFlashMode(2L, 3L);
        assertEquals(3, capture.config.get(F.e0_2.j));
        assertEquals("Invalid flash mode: 7",
                assertThrows(IllegalArgumentException.class, () -> handler.setFlashMode(2L, 7L)).getMessage());
    }

    @Test
    public void resolutionStrategyNeedsABoundForAFallbackRule() {
        CameraXHandler handler = new CameraXHandler(manager, 23);
        handler.setResolutionStrategy(1L, null, null);
        handler.setResolutionStrategy(2L, new k4.L_2(1280L, 720L), 3L);
        assertSame(S.c_2.c, manager.f(1L));
        S.c_2 strategy = (S.c_2) manager.f(2L);
        assertEquals(new Size(1280, 720), strategy.size);
        assertEquals(3, strategy.fallbackRule);
        assertThrows(IllegalArgumentException.class, () -> handler.setResolutionStrategy(3L, null, 1L));
    }

    @Test
    public void planesAreAnnouncedOnceWithTheirBytesAndStrides() {
        listen("PlaneProxyFlutterApi");
        CameraXHandler handler = new CameraXHandler(messenger, manager, 18);
        X3.h_2 plane = new X3.h_2(ByteBuffer.wrap(new byte[] {1, 2, 3}), 4, 1);
        manager.a(1L, new D.c0_2(plane));
        List<?> identifiers = handler.getPlanes(1L);
        assertEquals(identifiers, handler.getPlanes(1L));
        assertEquals(List.of(manager.e(plane)), identifiers);
        assertEquals(1, sent.size());
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) sent.get(0).get(1));
        assertEquals(List.of(4L, 1L), sent.get(0).subList(2, 4));
    }
}
