package plugins.camerax;

import A0.E_2;
import A0.a0_2;

import D.D_2;
import D.K_2;
import D.Y_2;
import D.c0_2;
import D.i0_2;
import D.k0_2;
import D.o_2;
import D.y0_2;

import F.b0_2;
import F.e0_2;
import F.l0_2;
import F.z_2;

import P.q_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.A_2;

import b1.F_2;

import com.google.android.gms.location.LocationRequest;

import g4.s_2;
import g4.t_2;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import k4.C_2;
import k4.L_2;
import k4.O_2;
import k4.S_2;
import k4.T_2;
import k4.r_2;
import k4.v_2;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q2.x_2;

import w.n_2;

/**
 * One class serves many unrelated roles, chosen by kind. What primary and secondary hold, and
 * which methods apply, depends on the constructor used, so every cast below is only valid for the
 * kind that set these fields.
 */
public final class CameraXHandler implements g4.c_2, g4.d_2, b3.a_2,
        k0_2, p1.h_2, X1.m_2 {
    public static q_2 registry;
    public final int kind;
    public Object primary;
    public Object secondary;

    @Override
    public void a(Object arg) {
        D_2 resultToBeSent = (D_2) arg;
        d3.m_2 pigeonRegistrar =
                (d3.m_2) secondary;
        g4.f_2 binaryMessenger = (g4.f_2) pigeonRegistrar.s;
        S_2 instanceManager = (S_2) pigeonRegistrar.N;
        A0.h_2 callback =
                new A0.h_2(23);
        // The Flutter side is told to create its proxy only the first time this result is seen. A
        // result that is already tracked keeps its existing identifier and is not announced again.
        if (!instanceManager
                .d(resultToBeSent)) {
            Long identifier =
                    instanceManager.b(resultToBeSent);
            new J0.m_2(
                    binaryMessenger,
                    "dev.flutter.pigeon.FocusMeteringResultFlutterApi.create",
                    new s_2(),
                    null)
                    .U(
                            new ArrayList<Object>(Collections.singletonList(identifier)),
                            new v_2(4, callback));
        }
        // The identifier is read back after the optional create, so it is the same one whether or
        // not the create message was just sent.
        Long identifierArg =
                ((S_2) pigeonRegistrar.N).e(arg);
        ((k4.k_2) primary).c(identifierArg);
    }

    @Override
    public void b(y0_2 useCaseHandle) {
        F_2 onSurfaceReleased =
                new F_2(21, useCaseHandle);

        // The release callback is registered before the surface is fetched, so a surface that is
        // later released is routed back to this request's handle.
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) primary;
        surfaceProducer.setCallback(onSurfaceReleased);
        int width = useCaseHandle.b.getWidth();
        int height = useCaseHandle.b.getHeight();
        // The producer is sized to the resolution the use case asked for. If a 1920x1080 request
        // is given a surface of another size, frames would not match what the camera writes.
        surfaceProducer.setSize(width, height);
        Surface surface = surfaceProducer.getSurface();
        // Each request gets its own single-thread executor, so the completion callback for this
        // surface runs off the caller's thread.
        useCaseHandle.b(surface, Executors.newSingleThreadExecutor(),
                new K.d_2 (this, surface));
    }

    public CameraXHandler(S_2 instanceManager, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                C3.b_2 resolutionStrategyFactory =
                        new C3.b_2(12);

                primary = instanceManager;
                secondary = resolutionStrategyFactory;
                break;

            default:
                T_2 displayHelper =
                        new T_2();
                primary = instanceManager;
                secondary = displayHelper;
                break;
        }
    }

    public CameraXHandler(I3.j messenger, PackageManager packageManager) {
        kind = 0;
        T0.L_2 processTextHandler = new T0.L_2(22, this);
        primary = packageManager;
        J0.m_2 channel = new J0.m_2(messenger, "flutter/processtext", t_2.a, null);
        channel.W(processTextHandler);
    }

    public  CameraXHandler(I3.j messenger) {
        kind = 2;
        F_2 handler = new F_2(13, this);
        J0.m_2 channel = new J0.m_2(messenger, "flutter/textinput", g4.k_2.a, null);
        primary = channel;
        channel.W(handler);
    }

    public CameraXHandler(i4.a_2 flutterInjector, T0.L_2 pigeonEventChannelWrapper) {
        this.kind = 8;
        this.primary = flutterInjector;
        this.secondary = pigeonEventChannelWrapper;
        ((T0.L_2) this.secondary).N = new F_2(15, this);
    }

    public CameraXHandler(g4.f_2 binaryMessenger, S_2 manager,
                          int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                primary = manager;
                secondary = new k4.h_2(binaryMessenger);
                break;
            case 18:
                primary = manager;
                secondary = new CameraXHandler(binaryMessenger, manager, 21);
                break;
            case 19:
                primary = manager;
                secondary = new r_2(binaryMessenger);
                break;
            case 21:
                primary = manager;
                secondary = new r_2(binaryMessenger);
                break;
            default:
                primary = manager;
                secondary =
                        new k4.h_2(binaryMessenger);
                break;
        }
    }

    public CameraXHandler(g4.f_2 binaryMessenger,
                          S_2 manager, W3.d_2 requestPermissionsResultListener) {
        kind = 14;
        d3.m_2 registrar = new d3.m_2();
        primary = manager;
        secondary = registrar;
        registrar.O = requestPermissionsResultListener;
        registrar.N = manager;
        registrar.s = binaryMessenger;
    }

    public CameraXHandler(S_2 instanceManager, W3.d_2 pigeonInternalProxyApiRegistrar) {
        kind = 12;
        I1.c_2 proxyApi = new I1.c_2();

        primary = instanceManager;
        secondary = proxyApi;
        proxyApi.a = pigeonInternalProxyApiRegistrar;
    }

    public CameraXHandler(p1.b_2 flutterShellArgs) {
        kind = 26;
        CameraXHandler lockedMap = new CameraXHandler(25);
        primary = flutterShellArgs;
        secondary = lockedMap;
    }

    public CameraXHandler(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public CameraXHandler(Object primary, Object secondary, int kind,
                          boolean unused) {

        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public CameraXHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 25 pairs a lock with an insertion-ordered map. Every other kind gets two empty hash
     * maps.
     */
    public CameraXHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                primary = new ReentrantLock();
                secondary = new LinkedHashMap();
                break;
            default:
                primary = new HashMap();
                secondary = new HashMap();
                break;

        }
    }

    public CameraXHandler(j3.l_2 builder) {
        this.kind = 9;

        // The maps are copied from the builder, so later changes to the builder do not affect this
        // registry.
        primary = new HashMap(builder.a);
        secondary = new HashMap(builder.b);
    }

    // Colors with their positions between 0 and 1.
    public CameraXHandler(ArrayList colors, ArrayList positions) {
        // Positions must hold at least as many entries as colors, or get throws. Each entry is
        // unboxed, so nulls throw.
        this.kind = 29;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) primary)[index] = (Integer) colors.get(index);
            ((float[]) secondary)[index] = (Float) positions.get(index);
        }
    }

    /**
     * Two colors are placed at positions 0 and 1.
     */
    public CameraXHandler(int startColor, int endColor) {
        this.kind = 29;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * The centre color sits exactly halfway, at 0.5.
     */
    public CameraXHandler(int startColor, int centerColor, int endColor) {
        this.kind = 29;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    @Override
    public void d(Throwable error) {
        // An o_2 error resolves the pending call with null instead of failing it. Every other
        // throwable is passed on as a failure.
        if (error instanceof o_2) {
            ((k4.k_2) this.primary).c(null);
        } else {
            ((k4.k_2) this.primary).b(error);
        }
    }

    @Override
    public void e(Object result) {
        // Kind 1 finishes a queued settings configuration. Kinds other than 1 forward an encoded
        // reply.
        switch (kind) {
            case 1:
                QueuedConfiguration configuration = ((QueuedConfiguration) primary);

                d3.m_2 settingsChannel =
                        (d3.m_2) secondary;
                ConcurrentLinkedQueue pendingConfigurations =
                        (ConcurrentLinkedQueue) settingsChannel
                                .O;
                // The finished configuration is removed by identity. If other configurations are
                // still queued after that, the generation is logged.
                pendingConfigurations.remove(configuration);

                if (!
                        ((ConcurrentLinkedQueue) settingsChannel
                                .O).isEmpty()) {
                    Log.e("SettingsChannel",
                            "The queue becomes empty after removing config generation "
                                    + String.valueOf(configuration.a));
                }
                break;

            default:
                // The result is encoded with the codec of the channel held by the wrapped handler,
                // so the reply bytes match what that channel's caller decodes.
                ByteBuffer reply = ((g4.l_2) ((J0.m_2) ((CameraXHandler) secondary).secondary)
                        .O)
                        .b(result);
                ((Y3.e_2) primary).a(reply);
                break;
        }
    }

    public void createLiveData(A_2 liveData, A0.h_2 callback) {
        S_2 instanceManager = (S_2) primary;

        // The create message is sent only for live data not yet tracked, so a repeated call does
        // not duplicate the Flutter-side instance.
        if (!instanceManager.d(liveData)) {
            Long identifier =
                    instanceManager.b(liveData);
            C_2 pigeonInstanceArg =
                    new C_2();
            // The live data instance is sent with its type field set to 1.
            pigeonInstanceArg.a = 1;

            r_2 flutterApi = (r_2) secondary;
            Object ignored = J0.m_2.Q;
            g4.f_2 binaryMessenger = flutterApi.a;
            J0.m_2 creationChannel =
                    new J0.m_2(binaryMessenger, "dev.flutter.pigeon.LiveDataFlutterApi.create",
                            k4.s_2.i,
                            null);

            ArrayList<Object> args = new ArrayList<>(Arrays.asList(identifier, pigeonInstanceArg));

            creationChannel.U(args, new v_2(10, callback));
        }
    }

    public void createFocusMeteringAction(Long identifier,
                                          Double x, Double y, Double size, Long cameraInfoId) {
        S_2 instanceManager = (S_2) primary;
        // Unboxing throws NullPointerException when no camera info id is given. The looked-up
        // instance must also exist, or requireNonNull throws.
        Object cameraInfoInstance =
                instanceManager.f(cameraInfoId);
        Objects.requireNonNull(cameraInfoInstance);
        F.A_2 cameraInfo = (F.A_2) cameraInfoInstance;

        int SDK_INT = Build.VERSION.SDK_INT;

        T_2 displayHelper = (T_2) secondary;
        Display mainDisplay;

        // From API 30 the display comes from the context itself. Older releases have to ask the
        // window service for the default display.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            mainDisplay =
                    displayHelper.a.getDisplay();
        } else {
            WindowManager windowManager =
                    (WindowManager) displayHelper
                            .a
                            .getSystemService("window");
            mainDisplay =
                    windowManager.getDefaultDisplay();
        }

        A.g_2 pointFactory =
                new A.g_2(mainDisplay, 3, cameraInfo);

        i0_2 meteringPoint;
        // When no size is given the point falls back to 0.15, so a tap at (0.5, 0.5) meters a
        // region 0.15 wide around the centre.
        if (size == null) {
            // use default size if size is not set
            meteringPoint = pointFactory.n(x.floatValue(),
                    y.floatValue(),
                    0.15F);
        } else {
            meteringPoint = pointFactory.n(x.floatValue(),
                    y.floatValue(),
                    size.floatValue());
        }

        instanceManager.a(identifier, meteringPoint);
    }

    public void getCamera2CameraControl(Long identifier,
                                        Long cameraControlIdentifier) {
        S_2 instanceManager = (S_2) primary;

        Object cameraControlInstance = instanceManager.f(cameraControlIdentifier);
        Objects.requireNonNull(cameraControlInstance);

        z_2 camera2CameraControlImpl =
                ((z_2) cameraControlInstance).b();

        // This asserts that the control wraps the Camera2 implementation before the cast below.
        // Any other control type fails with this message.
        z0.e_2.a(
                "CameraControl doesn't contain Camera2 implementation.",
                camera2CameraControlImpl instanceof n_2);

        C.e_2 camera2CameraControl = ((n_2) camera2CameraControlImpl).m;

        instanceManager.a(identifier, camera2CameraControl);
    }

    public void createImageCapture(Long identifier,
                                   Long targetFlashMode, Long targetCaptureMode,
                                   Long cameraSelectorIdentifier) {

        K_2 builder = new K_2(1);

        l0_2 configBuilder = builder.b;

        // Each option is written into the config only when it is supplied, so null leaves the
        // builder's default in place.
        if (targetFlashMode != null) {
            int flash = targetFlashMode.intValue();
            configBuilder.g(e0_2.j, flash);
        }

        if (targetCaptureMode != null) {
            int captureMode = targetCaptureMode.intValue();
            configBuilder.g(b0_2.O, captureMode);
        }

        // A camera selector id, when given, must resolve to a live instance, or requireNonNull
        // throws.
        if (cameraSelectorIdentifier != null) {
            Object cameraSelector =
                    ((S_2) primary).f(cameraSelectorIdentifier);
            Objects.requireNonNull(cameraSelector);
            S.b_2 cameraSelectorInstance =
                    (S.b_2) cameraSelector;

            configBuilder.g(e0_2.q,
                    cameraSelectorInstance);
        }

        Y_2 pigeonInstance = builder.c();

        ((S_2) primary).a(identifier, pigeonInstance);
    }

    public void setResolutionStrategy(Long identifier,
                                      L_2 boundSize,
                                      Long fallbackRule) {

        S.c_2 resolutionStrategy =
                S.c_2.c;

        // With no bound and no fallback the default strategy is used. A fallback without a bound
        // is rejected. When a bound is given, fallbackRule must also be non-null, because it is
        // unboxed.
        if (boundSize == null && fallbackRule == null) {
            resolutionStrategy = S.c_2.c;
        } else if (boundSize == null) {
            throw new IllegalArgumentException("A bound size must be specified if a non-null fallback rule is "
                    + "specified to create a valid ResolutionStrategy.");
        } else {
            int boundSizeWidth = boundSize.a.intValue();
            int boundSizeHeight = boundSize.b.intValue();

            // The bound becomes the preferred resolution. For example, a bound of 1280 by 720
            // becomes Size(1280, 720) and is paired with the fallback rule.
            Size bestResolution = new Size(boundSizeWidth, boundSizeHeight);

            C3.b_2 resolutionStrategyFactory =
                    (C3.b_2) secondary;

            resolutionStrategyFactory.getClass();

            int fallbackRuleValue = fallbackRule.intValue();

            resolutionStrategy = new S.c_2(bestResolution,
                    fallbackRuleValue);
        }

        ((S_2) primary).a(identifier, resolutionStrategy);
    }

    public z_2 getCameraInfo(Long identifier) {
        Object pigeonInstance = ((S_2) primary).f(identifier);
        Objects.requireNonNull(pigeonInstance);
        return (z_2) pigeonInstance;
    }

    /**
     * This returns one identifier per plane, in the same order as the image's planes. Each plane's
     * bytes are sent to the Flutter side only when that plane is first seen.
     */
    public ArrayList getPlanes(Long identifier) {
        S_2 instanceManager = (S_2) primary;
        Object result = instanceManager.f(identifier);
        Objects.requireNonNull(result);
        c0_2 image = (c0_2) result;

        X3.h_2[] planes = image.f();

        ArrayList<Object> planeArray = new ArrayList();

        for (X3.h_2 plane: planes) {
            ByteBuffer buffer = plane.p0();

            // Only the bytes from the buffer's position to its limit are copied. Reading them
            // advances the position, so a second read of the same buffer yields nothing.
            int bufferSize = buffer.remaining();
            byte[] bufferArray = new byte[bufferSize];
            buffer.get(bufferArray, 0, bufferSize);

            Long rowStride = (long) plane.r0();
            Long pixelStride = (long) plane.s0();

            k4.F_2 callback =
                    new k4.F_2(1);

            S_2 nestedInstanceManager =
                    (S_2) ((CameraXHandler) secondary).primary;

            // The plane proxy registry lives in the nested handler (its primary). The plane's
            // identifier is then read from this handler's own manager.
            if (!nestedInstanceManager.d(plane)) {
                Long identifierArg =
                        nestedInstanceManager.b(plane);
                r_2 planeProxyApi =
                        (r_2) ((CameraXHandler) secondary).secondary;
                Object ignored = J0.m_2.Q;
                g4.f_2 binaryMessenger = planeProxyApi.a;
                J0.m_2 planeProxyApiChannel =
                        new J0.m_2(binaryMessenger, "dev.flutter.pigeon.PlaneProxyFlutterApi.create",
                                new s_2(),
                                null);

                ArrayList<Object> args = new ArrayList<>(Arrays.asList(identifierArg, bufferArray, rowStride, pixelStride));

                planeProxyApiChannel.U(args,
                                new v_2(15, callback));
            }

            Long pigeonIdentifierArg = instanceManager.e(plane);
            planeArray.add(pigeonIdentifierArg);
        }

        return planeArray;
    }

    public void setFlashMode(Long identifier, Long flashMode) {
        Y_2 imageCaptureInstance =
                (Y_2) ((S_2) primary)
                        .f(identifier);

        Objects.requireNonNull(imageCaptureInstance);

        int flashModeArg = flashMode.intValue();

        String TAG = "ImageCapture";

        r2.s_2.a(TAG, "setFlashMode: flashMode = " + flashModeArg);

        // Modes 0 to 2 are accepted without further checks. Mode 3 needs a screen flash to be set
        // and, when a camera is bound, a front camera whose facing value is 0. Any other value
        // throws.
        if (flashModeArg != 0 && flashModeArg != 1 && flashModeArg != 2) {
            if (flashModeArg != 3) {
                throw new IllegalArgumentException(O_2.c(flashModeArg, "Invalid flash mode: "));
            }
            if (imageCaptureInstance.t.a == null) {
                throw new IllegalArgumentException("ScreenFlash not set for FLASH_MODE_SCREEN");
            }
            if (imageCaptureInstance.c() != null) {
                D.n_2 camera = imageCaptureInstance.c();
                // An unbound capture reports -1 here, but the outer check only runs when a camera
                // is bound.
                if ((camera != null ? camera.a().d() : -1) != 0) {
                    throw new IllegalArgumentException("Not a front camera despite setting FLASH_MODE_SCREEN");
                }
            }
        }

        Y_2 imageCapture = imageCaptureInstance;
        Object internalFlashModeLock =
                imageCapture.p;

        // The mode is stored and applied under the capture's own lock, so a concurrent capture
        // sees either the old mode or the new one, never a half-updated state.
        synchronized (internalFlashModeLock) {
            imageCapture.r = flashModeArg;
            imageCapture.I();
        }
    }

    @Override
    public void u(ByteBuffer message, Y3.e_2 reply) {

        switch (this.kind) {
            // Kind 4 handles a basic message. A runtime failure is logged and answered with null,
            // so the sender is never left without a reply.
            case 4: {
                J0.m_2 channel =
                        (J0.m_2) this.secondary;
                try {
                    Object input = ((g4.l_2) channel.O).a(message);
                    g4.b_2 handler = (g4.b_2) this.primary;
                    handler.p(input, new CameraXHandler(this, 3, reply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + (String) channel.N, "Failed to handle message", e);
                    reply.a(null);
                }
                break;
            }

            // For method calls, a runtime failure is answered with an error envelope. The envelope
            // holds the exception message as the code and the stack trace as the details.
            default: {
                J0.m_2 channel =
                        (J0.m_2) this.secondary;

                CameraXHandler methodCall = ((g4.o_2) channel.O)
                        .b(message);
                try {

                    g4.m_2 handler = (g4.m_2) this.primary;
                    handler.h(methodCall, new MethodReply(this, 1, reply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + (String) channel.N, "Failed to handle method call", e);
                    String errorCode = e.getMessage();
                    String errorMessage = Log.getStackTraceString(e);
                    Object error = ((g4.o_2) channel.O)
                            .e(errorCode, errorMessage);
                    reply.a(error);
                }
                break;
            }
        }


    }

    /**
     * A null backing object reads as an absent key. Only Map and JSONObject are supported; any
     * other type throws ClassCastException.
     */
    public Object getValue(String key) {
        if (this.secondary == null) {
            return null;
        }
        if (this.secondary instanceof Map) {
            return ((Map) this.secondary).get(key);
        } else {
            if (this.secondary instanceof JSONObject) {
                return ((JSONObject) this.secondary).opt(key);
            } else {
                throw new ClassCastException();
            }
        }
    }

    /**
     * This follows the same rules as getValue: null means false, and unsupported types throw.
     */
    public boolean hasKey(String key) {
        if (this.secondary == null) {
            return false;
        }
        if (this.secondary instanceof Map) {
            return ((Map) this.secondary).containsKey(key);
        } else {
            if (this.secondary instanceof JSONObject) {
                return ((JSONObject) this.secondary).has(key);
            } else {
                throw new ClassCastException();
            }
        }
    }


    /**
     * The selection and composing start positions are stored under the keys selectionBase and
     * composingBase.
     */
    public static HashMap createTextEditingState(String text, int selectionStart, int selectionExtent, int composingStart, int composingExtent) {
        HashMap state = new HashMap();
        state.put("text", text);
        state.put("selectionBase", selectionStart);
        state.put("selectionExtent", selectionExtent);
        state.put("composingBase", composingStart);
        state.put("composingExtent", composingExtent);
        return state;
    }


    /**
     * The wrapped callback is told the mode ended first. After that, any pending show runnable is
     * dropped and the previous animation is cancelled before the bar fades to alpha 0.
     */
    public void onActionModeDestroyed(n.a_2 mode) {


        J0.m_2 callbackWrapper =
                (J0.m_2) this.primary;

        n.f_2 supportActionMode =
                callbackWrapper.x(mode);

        Object wrappedCallback =
                callbackWrapper.s;

        ((ActionMode.Callback) wrappedCallback).onDestroyActionMode(supportActionMode);

        i.A_2 systemAppCompatDelegate =
                (i.A_2) this.secondary;


        if (systemAppCompatDelegate.i0 != null) {
            Window window = systemAppCompatDelegate.X;
            View decorView = window.getDecorView();
            decorView.removeCallbacks(systemAppCompatDelegate.j0);
        }

        if (systemAppCompatDelegate.h0 != null) {
            a0_2 previousAnimation =
                    systemAppCompatDelegate.k0;
            if (previousAnimation != null) {
                previousAnimation.b();
            }
            a0_2 animate = A0.S_2.a(
                    systemAppCompatDelegate.h0);
            animate.a(0.0f);
            systemAppCompatDelegate.k0 = animate;
            animate.d(new i.q_2(2, this));
        }

        // The mode reference is cleared before the insets are re-requested and the delegate
        // refreshes.
        systemAppCompatDelegate.g0 = null;
        ViewGroup viewGroup =
                systemAppCompatDelegate.n0;

        WeakHashMap weakHashMap =
                A0.S_2.a;
        E_2.c(viewGroup);

        systemAppCompatDelegate.I();
    }

    public boolean prepareActionMode(n.a_2 actionMode, o.l_2 menu) {
        i.A_2 systemAppCompatDelegate =
                (i.A_2) this.secondary;

        ViewGroup viewGroup =
                systemAppCompatDelegate.n0;


        WeakHashMap weakHashMap =
                A0.S_2.a;
        E_2.c(viewGroup);

        J0.m_2 callbackWrapper =
                (J0.m_2) this.primary;

        n.f_2 supportActionMode =
                callbackWrapper.x(actionMode);

        f0.k_2 menuMap =
                (f0.k_2) callbackWrapper.P;
        // Menu wrappers are cached per framework menu, so repeated prepares reuse the same wrapper
        // instead of building a new one each time.
        Menu supportMenu = (Menu) menuMap.getOrDefault(menu,
                null);
        if (supportMenu == null) {
            supportMenu = new o.C_2((Context)
                    callbackWrapper.N,
                    menu);
            menuMap.put(menu, supportMenu);
        }

        Object wrappedCallback =
                callbackWrapper.s;

        return
                ((ActionMode.Callback) wrappedCallback).onPrepareActionMode(supportActionMode,
                        supportMenu);
    }

    /**
     * Only the first id attribute is handled. Once it is seen the whole set is parsed, stored
     * under that id, and the method returns, so later attributes are ignored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        int id = -1;
        l0.l_2 state = new l0.l_2();

        int count = parser.getAttributeCount();

        for (int i = 0; i < count; i++) {
            String attr = parser.getAttributeName(i);

            if ("id".equals(attr)) {
                String val = parser.getAttributeValue(i);
                // An id of the form "@+id/name" is resolved by name in this package. Any other id
                // of two or more characters is parsed as a number after its first character.
                if (val.contains("/")) {
                    id = context.getResources().getIdentifier(val.substring(val.indexOf('/') + 1), "id",
                            context.getPackageName());
                } else if (id == -1) {
                    if (val.length() > 1) {
                        id = Integer.parseInt(val.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");

                    }
                }

                // Parse errors are printed and not rethrown, so the set is still stored with
                // whatever constraints were complete.
                try {

                    int eventType = parser.getEventType();
                    l0.g_2 constraint = null;
                    parsing:
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {

                            case XmlPullParser.START_DOCUMENT:
                                parser.getName();
                                break;

                            case XmlPullParser.START_TAG:
                                String tagName = parser.getName();
                                switch (tagName) {
                                    case "Constraint":
                                        constraint = l0.l_2.d(context,
                                                Xml.asAttributeSet(parser));
                                        break;
                                    case "Guideline":
                                        constraint = l0.l_2.d(context,
                                                Xml.asAttributeSet(parser));
                                        constraint.d.a = true;
                                        break;
                                    case "Barrier":
                                        constraint = l0.l_2.d(context,
                                                Xml.asAttributeSet(parser));
                                        constraint.d.c0 = 1;
                                        break;
                                    case "PropertySet":
                                        // These child tags are only valid inside an open
                                        // Constraint. If none is open, parsing fails with the line
                                        // number.
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.b.a(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Layout":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.d.a(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.e.a(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.c.a(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "CustomAttribute":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            l0.a_2.a(context, parser, constraint.f);
                                        }
                                        break;
                                }
                                break;
                            case XmlPullParser.TEXT:
                                break;
                            case XmlPullParser.END_TAG:
                                tagName = parser.getName();
                                // The closing ConstraintSet tag ends parsing even if the document
                                // continues.
                                if ("ConstraintSet".equals(tagName)) {
                                    break parsing;
                                }
                                if (tagName.equalsIgnoreCase("Constraint")) {
                                    // A finished Constraint is stored under its own id, and then
                                    // the slot is cleared for the next one.
                                    state.c.put(constraint.a, constraint);
                                    constraint = null;
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((SparseArray) this.secondary).put(id, state);
                return;
            }
        }
    }


    /**
     * Registration is idempotent only for equal constructors, checked in both directions.
     * Registering a different constructor for the same key throws.
     */
    public void registerPrimitiveConstructor(j3.j constructor) throws GeneralSecurityException {
        j3.k_2 key = new j3.k_2(
                constructor.a, k3.g_2.class);
        HashMap constructors = (HashMap) this.primary;
        if (constructors.containsKey(key)) {
            j3.j existing =
                    (j3.j) ((HashMap) this.primary).get(key);
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for"
                        + " already existing object of type: " + key);
            }
        } else {
            ((HashMap) this.primary).put(key, constructor);
        }
    }

    @Override
    public void s(Object client, Object callback) {

        z2.f_2 completionSource = (z2.f_2) callback;
        q2.h_2 baseGmsClient = (q2.h_2) client;

        D.d_2 listenerHolder =
                (D.d_2) this.primary;
        LocationRequest locationRequest =
                (LocationRequest) this.secondary;
        baseGmsClient.getClass();

        O0.f_2 listenerWrapper = listenerHolder.p();
        X1.i_2 listenerKey = (X1.i_2) listenerWrapper.c;
        Objects.requireNonNull(listenerKey);
        V1.c_2[] features = baseGmsClient.b();
        // The callback path is used only if the client advertises "location_updates_with_callback"
        // at version 1 or higher.
        boolean supportsCallback = false;
        if (features != null) {
            int i = 0;
            V1.c_2 callbackFeature;
            while (true) {
                if (i >= features.length) {
                    callbackFeature = null;
                    break;
                }
                callbackFeature = features[i];
                if ("location_updates_with_callback".equals(callbackFeature.s)) {
                    break;
                }
                i++;
            }
            if (callbackFeature != null && callbackFeature.b() >= 1L) {
                supportsCallback = true;
            }
        }
        // Listener lookup and replacement happen under the client's listener map lock, so two
        // requests with the same key cannot both install a listener.
        synchronized (baseGmsClient.z) {
            q2.g_2 previousListener = (q2.g_2) baseGmsClient.z.getOrDefault(listenerKey, null);
            q2.g_2 listener;
            // Without callback support, an existing listener is reused with the new wrapper and
            // previousListener is cleared, so it is not treated as a separate old listener.
            if (previousListener != null && !supportsCallback) {
                previousListener.i(listenerWrapper);
                listener = previousListener;
                previousListener = null;
            } else {
                listener = new q2.g_2(listenerHolder);
                baseGmsClient.z.put(listenerKey, listener);
            }
            if (supportsCallback) {
                x_2 service = (x_2) baseGmsClient.q();
                int identityHashCode = System.identityHashCode(listenerKey.a);
                // The tag is the listener key's name plus the identity hash of its listener, so
                // two different listeners with the same name still get distinct tags.
                String tag = listenerKey.b + "@" + identityHashCode;
                q2.j registration = new q2.j(2,
                        previousListener == null ? null : previousListener, listener, null,
                        tag);
                q2.e_2 resultCallback = new q2.e_2(null, completionSource);
                Parcel parcel = service.h();
                q2.b_2.b(parcel, registration);
                q2.b_2.b(parcel, locationRequest);
                parcel.writeStrongBinder(resultCallback);
                // The callback path sends the registration, the request, and a result binder using
                // transaction code 88.
                service.k(parcel, 88);
                return;
            }
            x_2 service = (x_2) baseGmsClient.q();
            q2.k_2 requestInternal =
                    new q2.k_2(locationRequest, null, false, false,
                            false, false, Long.MAX_VALUE);
            q2.c_2 resultCallback = new q2.c_2(completionSource, listener);
            int identityHashCode = System.identityHashCode(listenerKey.a);
            String tag = listenerKey.b + "@" + identityHashCode;
            q2.l_2 updateRequest = new q2.l_2(1,
                    requestInternal, null, listener, null, resultCallback, tag);
            Parcel parcel = service.h();
            q2.b_2.b(parcel, updateRequest);
            service.k(parcel, 59);
        }
    }

    /**
     * This follows the same rule as constructors: an equal re-registration is a no-op, while a
     * non-equal wrapper for the same input class throws.
     */
    public void registerPrimitiveWrapper(c3.m_2 wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass =
                wrapper.c();

        HashMap wrappers = (HashMap) this.secondary;

        if (wrappers.containsKey(inputClass)) {
            c3.m_2 existing =
                    (c3.m_2) ((HashMap) this.secondary).get(inputClass);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input"
                        + " class object for already existing object of type" + inputClass);
            }
        } else {
            ((HashMap) this.secondary).put(inputClass, wrapper);
        }
    }
}
