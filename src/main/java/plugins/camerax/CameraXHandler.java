/*
 * Routes many unrelated callbacks through one class, choosing its behavior from the integer kind
 * that each constructor sets and keeping that behavior's state in two untyped slots, primary and
 * secondary. It acts as a Flutter binary message and method-call dispatcher, as a host side of
 * CameraX APIs that creates camera objects and registers them in an InstanceManager or announces
 * host-made ones to Dart over Pigeon create channels, as a future callback that completes a
 * pending Result or BinaryReply, and as a SurfaceProvider for preview textures. It also builds
 * text editing maps, drives AppCompat action mode callbacks, parses ConstraintSet XML, registers
 * crypto primitive constructors and wrappers, stores gradient color stops and registers fused
 * location updates. Every method casts primary and secondary to the types its path expects, so it
 * must only be called on an instance built by the constructor that placed those types there;
 * otherwise it fails at the cast or at first use.
 */
package plugins.camerax;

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

import androidx.appcompat.app.ActionModeFadeOutListener;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureBuilder;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.OperationCanceledException;
import androidx.camera.core.PlaneProxy;
import androidx.camera.core.SurfaceProvider;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.Constraint;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.internal.view.SupportMenu;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompatApi20Impl;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.Codecs;
import com.google.android.gms.internal.location.FusedLocationProviderCallback;
import com.google.android.gms.internal.location.GoogleLocationManagerServiceProxy;
import com.google.android.gms.internal.location.ListenerHolderSupplier;
import com.google.android.gms.internal.location.LocationClientImpl;
import com.google.android.gms.internal.location.LocationListenerTransport;
import com.google.android.gms.internal.location.LocationReceiver;
import com.google.android.gms.internal.location.LocationRequestInternal;
import com.google.android.gms.internal.location.LocationRequestUpdateData;
import com.google.android.gms.internal.location.TaskStatusCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveConstructorIndex;
import com.google.crypto.tink.internal.PrimitiveRegistryBuilder;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.mac.ChunkedMac;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.ProcessTextMethodHandler;
import io.flutter.embedding.engine.systemchannels.RecordingMethodCallHandler;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryReply;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.MethodCallHandler;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.Reply;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.camerax.FlutterApiChannelReply;
import io.flutter.plugins.camerax.FlutterApiReply;
import io.flutter.plugins.camerax.HandlerRegistry;
import io.flutter.plugins.camerax.InstanceManager;
import io.flutter.plugins.camerax.LiveDataFlutterApiCodec;
import io.flutter.plugins.camerax.LiveDataSupportedTypeData;
import io.flutter.plugins.camerax.DisplayHelper;
import io.flutter.plugins.camerax.OtherPigeonFlutterApi;
import io.flutter.plugins.camerax.PermissionsResultListener;
import io.flutter.plugins.camerax.PigeonFlutterApi;
import io.flutter.plugins.camerax.PigeonProxyApi;
import io.flutter.plugins.camerax.PlaneProxyFlutterApiReply;
import io.flutter.plugins.camerax.ProxyApiRegistrar;
import io.flutter.plugins.camerax.ResolutionInfo;
import io.flutter.plugins.camerax.ResolutionStrategyProxy;
import io.flutter.plugins.camerax.Result;
import io.flutter.plugins.camerax.ResultCallback;
import io.flutter.plugins.camerax.StringHelper;
import io.flutter.plugins.camerax.SurfaceRequestResultListener;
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

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements several callback interfaces at once so that one instance can be handed to whichever
 * API its kind serves; only the methods that match the constructor used find the state they cast
 * to.
 */
public final class CameraXHandler implements BinaryMessageHandler, Reply, FutureCallback,
        SurfaceProvider, ResultCallback, RemoteCall {
    public static HandlerRegistry registry;
    /**
     * Selects the branch in the switch-based methods onSuccess and onMessage and records which
     * constructor built the instance; it is final, so an instance never changes role after
     * construction.
     */
    public final int kind;
    /**
     * First state slot, whose runtime type depends on kind: an InstanceManager for the CameraX
     * kinds, a Result for the future callbacks, a BinaryReply for the kind 3 reply wrapper, or a
     * map, array or channel for the other roles.
     */
    public Object primary;
    /**
     * Second state slot, holding the Flutter API, registrar, channel, map, array or nested handler
     * that works together with primary for the same kind.
     */
    public Object secondary;

    /**
     * Receives a FocusMeteringResult, makes sure Dart knows an instance for it, then completes the
     * pending Result in primary with its identifier; secondary must be a ProxyApiRegistrar
     * carrying the messenger and the manager.
     */
    @Override
    public void onResult(Object arg) {
        FocusMeteringResult resultToBeSent = (FocusMeteringResult) arg;
        ProxyApiRegistrar pigeonRegistrar =
                (ProxyApiRegistrar) secondary;
        BinaryMessenger binaryMessenger = (BinaryMessenger) pigeonRegistrar.binaryMessenger;
        InstanceManager instanceManager = (InstanceManager) pigeonRegistrar.instanceManager;
        FlutterApiReply callback =
                new FlutterApiReply(23);
        // Only an untracked result is added and announced on the create channel; a result seen
        // before keeps its identifier, so Dart never gets a second create for the same object.
        if (!instanceManager
                .containsInstance(resultToBeSent)) {
            // The new identifier returned here is the single argument of the create message sent
            // below.
            Long identifier =
                    instanceManager.addHostCreatedInstance(resultToBeSent);
            new BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.FocusMeteringResultFlutterApi.create",
                    new StandardMessageCodec(),
                    null)
                    .sendMessage(
                            new ArrayList<Object>(Collections.singletonList(identifier)),
                            new FlutterApiChannelReply(4, callback));
        }
        ((Result) primary).success(instanceManager.getIdentifierForStrongReference(arg));
    }

    /**
     * Answers a CameraX surface request with a surface from the Flutter SurfaceProducer held in
     * primary.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        RecordingMethodCallHandler onSurfaceReleased =
                new RecordingMethodCallHandler(21, request);

        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) primary;
        // The release callback wraps the request and is installed before the surface is handed
        // out, so it is in place for the whole life of that surface.
        surfaceProducer.setCallback(onSurfaceReleased);
        int width = request.resolution.getWidth();
        int height = request.resolution.getHeight();
        // The producer is sized to the requested resolution before its surface is fetched; a 1280
        // by 720 request sets a 1280 by 720 buffer.
        surfaceProducer.setSize(width, height);
        Surface surface = surfaceProducer.getSurface();
        // Each request creates a fresh single-thread executor for the result listener, which
        // receives this handler and the exact surface that was provided.
        request.provideSurface(surface, Executors.newSingleThreadExecutor(),
                new SurfaceRequestResultListener (this, surface));
    }

    /**
     * Kind 23 pairs the manager with a ResolutionStrategyProxy, the shape setResolutionStrategy
     * reads; every other kind pairs it with a DisplayHelper, the shape createFocusMeteringAction
     * reads for its context.
     */
    public CameraXHandler(InstanceManager instanceManager, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                primary = instanceManager;
                secondary = new ResolutionStrategyProxy(12);
                break;

            default:
                primary = instanceManager;
                secondary = new DisplayHelper();
                break;
        }
    }

    /**
     * Kind 0 registers a handler on the flutter/processtext channel with the standard method codec
     * and keeps the PackageManager in primary; secondary stays null.
     */
    public CameraXHandler(DartExecutor messenger, PackageManager packageManager) {
        kind = 0;
        ProcessTextMethodHandler processTextHandler = new ProcessTextMethodHandler(22, this);
        primary = packageManager;
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null);
        channel.setMethodCallHandler(processTextHandler);
    }

    /**
     * Kind 2 opens the flutter/textinput channel with the JSON method codec, keeps that channel in
     * primary and installs a handler that is given this instance.
     */
    public  CameraXHandler(DartExecutor messenger) {
        kind = 2;
        RecordingMethodCallHandler handler = new RecordingMethodCallHandler(13, this);
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "flutter/textinput", JSONMethodCodec.INSTANCE, null);
        primary = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Kind 8 keeps the injector and the text processing handler, then replaces that handler's
     * delegate with a new one built around this instance, so later calls on the handler reach back
     * here.
     */
    public CameraXHandler(FlutterInjector flutterInjector, ProcessTextMethodHandler processTextHandler) {
        this.kind = 8;
        this.primary = flutterInjector;
        this.secondary = processTextHandler;
        processTextHandler.delegate = new RecordingMethodCallHandler(15, this);
    }

    /**
     * Every branch stores the manager in primary and differs only in what goes into secondary:
     * kinds 19 and 21 get a PigeonFlutterApi, the type createLiveData casts to, and 17 and the
     * default get an OtherPigeonFlutterApi.
     */
    public CameraXHandler(BinaryMessenger binaryMessenger, InstanceManager manager,
                          int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                primary = manager;
                secondary = new OtherPigeonFlutterApi(binaryMessenger);
                break;
            case 18:
                primary = manager;
                // The nested kind 21 handler shares this manager and messenger; getPlanes reads
                // its manager through secondary.primary and its PigeonFlutterApi through
                // secondary.secondary, and relies on that manager being the same one held here.
                secondary = new CameraXHandler(binaryMessenger, manager, 21);
                break;
            case 19:
                primary = manager;
                secondary = new PigeonFlutterApi(binaryMessenger);
                break;
            case 21:
                primary = manager;
                secondary = new PigeonFlutterApi(binaryMessenger);
                break;
            default:
                primary = manager;
                secondary =
                        new OtherPigeonFlutterApi(binaryMessenger);
                break;
        }
    }

    /**
     * Kind 14 builds a ProxyApiRegistrar carrying the messenger, the manager and the listener in
     * its extra field, the registrar shape that onResult reads from secondary.
     */
    public CameraXHandler(BinaryMessenger binaryMessenger,
                          InstanceManager manager, PermissionsResultListener requestPermissionsResultListener) {
        kind = 14;
        ProxyApiRegistrar registrar = new ProxyApiRegistrar();
        primary = manager;
        secondary = registrar;
        registrar.extra = requestPermissionsResultListener;
        registrar.instanceManager = manager;
        registrar.binaryMessenger = binaryMessenger;
    }

    /**
     * Kind 12 stores the manager and a PigeonProxyApi whose registrar field is set to the given
     * listener.
     */
    public CameraXHandler(InstanceManager instanceManager, PermissionsResultListener permissionsResultListener) {
        kind = 12;
        PigeonProxyApi proxyApi = new PigeonProxyApi();

        primary = instanceManager;
        secondary = proxyApi;
        proxyApi.pigeonRegistrar = permissionsResultListener;
    }

    /**
     * Kind 26 keeps the shell args and a nested kind 25 handler, whose slots are a ReentrantLock
     * and an insertion-ordered map.
     */
    public CameraXHandler(FlutterShellArgs flutterShellArgs) {
        kind = 26;
        primary = flutterShellArgs;
        secondary = new CameraXHandler(25);
    }

    /**
     * Takes secondary before primary; onMessage uses this form for the kind 3 reply wrapper,
     * passing the parent handler as secondary and the raw BinaryReply as primary.
     */
    public CameraXHandler(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the constructor above but takes primary before secondary.
     */
    public CameraXHandler(Object primary, Object secondary, int kind,
                          boolean unused) {

        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null, so methods that cast them fail on such an instance, while getValue
     * and hasKey return null and false.
     */
    public CameraXHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 25 gets a lock and a LinkedHashMap; every other kind gets two empty HashMaps, the shape
     * registerPrimitiveConstructor and registerPrimitiveWrapper read from primary and secondary.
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

    /**
     * Kind 9 copies the builder's constructor and wrapper maps into new HashMaps, so later
     * registrations through this instance do not change the builder's maps.
     */
    public CameraXHandler(PrimitiveRegistryBuilder builder) {
        this.kind = 9;

        primary = new HashMap(builder.primitiveConstructorMap);
        secondary = new HashMap(builder.primitiveWrapperMap);
    }

    // Colors with their positions between 0 and 1.
    public CameraXHandler(ArrayList colors, ArrayList positions) {
        // Kind 29 unboxes each color into primary and its stop into secondary at the same index;
        // positions must have at least as many entries as colors, a null entry throws on unboxing,
        // and a non-Integer or non-Float entry throws ClassCastException.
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
     * Two-stop form: startColor sits at 0 and endColor at 1.
     */
    public CameraXHandler(int startColor, int endColor) {
        this.kind = 29;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-stop form with the center color halfway, giving stops 0, 0.5 and 1.
     */
    public CameraXHandler(int startColor, int centerColor, int endColor) {
        this.kind = 29;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    @Override
    public void onFailure(Throwable error) {
        // An OperationCanceledException resolves the pending call with null instead of failing it.
        // Every other throwable is passed on as a failure.
        if (error instanceof OperationCanceledException) {
            ((Result) this.primary).success(null);
        } else {
            ((Result) this.primary).error(error);
        }
    }

    /**
     * Kind 1 drops a finished configuration from the registrar's queue; every other kind acts as
     * the kind 3 reply wrapper and encodes the result before replying.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                QueuedConfiguration configuration = ((QueuedConfiguration) primary);

                ProxyApiRegistrar settingsChannel =
                        (ProxyApiRegistrar) secondary;
                ConcurrentLinkedQueue pendingConfigurations =
                        (ConcurrentLinkedQueue) settingsChannel
                                .extra;
                // Removes one element equal to the configuration; one that is not queued leaves
                // the queue unchanged.
                pendingConfigurations.remove(configuration);

                if (!
                        pendingConfigurations.isEmpty()) {
                    Log.e("SettingsChannel",
                            "The queue becomes empty after removing config generation "
                                    + String.valueOf(configuration.generation));
                }
                break;

            default:
                // Reaches back through the parent handler to its BasicMessageChannel, so the reply
                // is encoded with the same codec that decoded the incoming message.
                ByteBuffer reply = ((MessageCodec) ((BasicMessageChannel) ((CameraXHandler) secondary).secondary)
                        .codec)
                        .encodeMessage(result);
                ((BinaryReply) primary).reply(reply);
                break;
        }
    }

    /**
     * Registers a LiveData in the manager held in primary and announces it to Dart through the
     * PigeonFlutterApi in secondary, as set up by the kind 19 and 21 constructors.
     */
    public void createLiveData(LiveData liveData, FlutterApiReply callback) {
        InstanceManager instanceManager = (InstanceManager) primary;

        // The create message is sent only for live data not yet tracked, so a repeated call does
        // not duplicate the Flutter-side instance.
        if (!instanceManager.containsInstance(liveData)) {
            Long identifier =
                    instanceManager.addHostCreatedInstance(liveData);
            LiveDataSupportedTypeData pigeonInstanceArg =
                    new LiveDataSupportedTypeData();
            // The type tag is set to 1 here whatever the LiveData actually holds.
            pigeonInstanceArg.value = 1;

            PigeonFlutterApi flutterApi = (PigeonFlutterApi) secondary;
            BinaryMessenger binaryMessenger = flutterApi.binaryMessenger;
            BasicMessageChannel creationChannel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.LiveDataFlutterApi.create",
                            LiveDataFlutterApiCodec.INSTANCE,
                            null);

            // The create message carries the new identifier and the type data, and
            // LiveDataFlutterApiCodec encodes both.
            ArrayList<Object> args = new ArrayList<>(Arrays.asList(identifier, pigeonInstanceArg));

            creationChannel.sendMessage(args, new FlutterApiChannelReply(10, callback));
        }
    }

    /**
     * Builds a metering point at normalized x and y for the camera given by cameraInfoId, oriented
     * to the current display, and registers it under the identifier Dart chose.
     */
    public void createFocusMeteringAction(Long identifier,
                                          Double x, Double y, Double size, Long cameraInfoId) {
        InstanceManager instanceManager = (InstanceManager) primary;
        // Unboxing throws NullPointerException when no camera info id is given. The looked-up
        // instance must also exist, or requireNonNull throws.
        Object cameraInfoInstance =
                instanceManager.getInstance(cameraInfoId);
        Objects.requireNonNull(cameraInfoInstance);
        CameraInfoInternal cameraInfo = (CameraInfoInternal) cameraInfoInstance;

        DisplayHelper displayHelper = (DisplayHelper) secondary;
        Display mainDisplay;

        // From API 30 the display comes from the helper's context; older releases fall back to the
        // window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainDisplay =
                    displayHelper.context.getDisplay();
        } else {
            WindowManager windowManager =
                    (WindowManager) displayHelper
                            .context
                            .getSystemService(Context.WINDOW_SERVICE);
            mainDisplay =
                    windowManager.getDefaultDisplay();
        }

        DisplayOrientedMeteringPointFactory pointFactory =
                new DisplayOrientedMeteringPointFactory(mainDisplay, 3, cameraInfo);

        MeteringPoint meteringPoint;
        // With size null the point gets size 0.15; a given size such as 0.3 is narrowed to float
        // and used as is. x and y must be non-null, or floatValue throws NullPointerException.
        if (size == null) {
            // use default size if size is not set
            meteringPoint = pointFactory.createPoint(x.floatValue(),
                    y.floatValue(),
                    0.15F);
        } else {
            meteringPoint = pointFactory.createPoint(x.floatValue(),
                    y.floatValue(),
                    size.floatValue());
        }

        // Because Dart supplied the identifier, the point is stored under it and no create message
        // goes back to Dart.
        instanceManager.addDartCreatedInstance(identifier, meteringPoint);
    }

    /**
     * Looks up a registered CameraControl, unwraps its implementation and registers the Camera2
     * interop control that the implementation holds under the given identifier.
     */
    public void getCamera2CameraControl(Long identifier,
                                        Long cameraControlIdentifier) {
        InstanceManager instanceManager = (InstanceManager) primary;

        Object cameraControlInstance = instanceManager.getInstance(cameraControlIdentifier);
        Objects.requireNonNull(cameraControlInstance);

        CameraControlInternal camera2CameraControlImpl =
                ((CameraControlInternal) cameraControlInstance).getImplementation();

        // Confirms that the implementation is a Camera2CameraControlImpl before the cast on the
        // next line relies on it.
        Preconditions.checkArgument(
                "CameraControl doesn't contain Camera2 implementation.",
                camera2CameraControlImpl instanceof Camera2CameraControlImpl);

        Camera2CameraControl camera2CameraControl = ((Camera2CameraControlImpl) camera2CameraControlImpl).camera2CameraControl;

        instanceManager.addDartCreatedInstance(identifier, camera2CameraControl);
    }

    /**
     * Builds an ImageCapture from an optional flash mode, capture mode and camera selector; each
     * null argument leaves that option unset in the builder's config.
     */
    public void createImageCapture(Long identifier,
                                   Long targetFlashMode, Long targetCaptureMode,
                                   Long cameraSelectorIdentifier) {

        ImageCaptureBuilder builder = new ImageCaptureBuilder(1);

        MutableOptionsBundle configBuilder = builder.mutableConfig;

        if (targetFlashMode != null) {
            // The Long is narrowed to int, which keeps every value inside the int range unchanged.
            int flash = targetFlashMode.intValue();
            configBuilder.insertOption(UseCaseConfig.OPTION_FLASH_MODE, flash);
        }

        if (targetCaptureMode != null) {
            int captureMode = targetCaptureMode.intValue();
            configBuilder.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, captureMode);
        }

        // A given selector identifier must resolve to a registered instance, or requireNonNull
        // throws before anything is built or registered.
        if (cameraSelectorIdentifier != null) {
            Object cameraSelector =
                    ((InstanceManager) primary).getInstance(cameraSelectorIdentifier);
            Objects.requireNonNull(cameraSelector);
            CameraSelector cameraSelectorInstance =
                    (CameraSelector) cameraSelector;

            configBuilder.insertOption(UseCaseConfig.OPTION_CAMERA_SELECTOR,
                    cameraSelectorInstance);
        }

        // Built only after all inserts, so the options set above are already in the config the
        // builder holds.
        ImageCapture pigeonInstance = builder.build();

        ((InstanceManager) primary).addDartCreatedInstance(identifier, pigeonInstance);
    }

    /**
     * Picks a ResolutionStrategy from an optional bound size and fallback rule and registers it
     * under the given identifier.
     */
    public void setResolutionStrategy(Long identifier,
                                      ResolutionInfo boundSize,
                                      Long fallbackRule) {

        ResolutionStrategy resolutionStrategy =
                ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;

        // Both null gives the highest-available strategy, and a fallback rule without a bound size
        // is rejected.
        if (boundSize == null && fallbackRule == null) {
            resolutionStrategy = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;
        } else if (boundSize == null) {
            throw new IllegalArgumentException("A bound size must be specified if a non-null fallback rule is "
                    + "specified to create a valid ResolutionStrategy.");
        } else {
            int boundSizeWidth = boundSize.width.intValue();
            int boundSizeHeight = boundSize.height.intValue();

            Size bestResolution = new Size(boundSizeWidth, boundSizeHeight);

            ResolutionStrategyProxy resolutionStrategyFactory =
                    (ResolutionStrategyProxy) secondary;

            // getClass throws NullPointerException if secondary is null; the strategy itself is
            // constructed directly below, not through the proxy.
            resolutionStrategyFactory.getClass();

            // A bound size without a fallback rule throws NullPointerException here, so the two
            // must be given together. For example, a 1920 by 1080 bound with rule 0 becomes a
            // strategy with Size 1920x1080 and rule 0.
            int fallbackRuleValue = fallbackRule.intValue();

            resolutionStrategy = new ResolutionStrategy(bestResolution,
                    fallbackRuleValue);
        }

        ((InstanceManager) primary).addDartCreatedInstance(identifier, resolutionStrategy);
    }

    /**
     * Returns the instance registered under the identifier, cast to CameraControlInternal; a
     * missing identifier throws NullPointerException and an object of another type throws
     * ClassCastException.
     */
    public CameraControlInternal getCameraInfo(Long identifier) {
        Object pigeonInstance = ((InstanceManager) primary).getInstance(identifier);
        Objects.requireNonNull(pigeonInstance);
        return (CameraControlInternal) pigeonInstance;
    }

    /**
     * Copies the bytes of each plane of a registered ImageProxy, announces planes Dart does not
     * yet know, and returns every plane's identifier in plane order.
     */
    public ArrayList getPlanes(Long identifier) {
        InstanceManager instanceManager = (InstanceManager) primary;
        Object result = instanceManager.getInstance(identifier);
        Objects.requireNonNull(result);
        ImageProxy image = (ImageProxy) result;

        PlaneProxy[] planes = image.getPlanes();

        ArrayList<Object> planeArray = new ArrayList();

        for (PlaneProxy plane: planes) {
            ByteBuffer buffer = plane.getBuffer();

            // Copies exactly the bytes between the buffer's position and limit; the bulk get moves
            // the position forward by that count.
            int bufferSize = buffer.remaining();
            byte[] bufferArray = new byte[bufferSize];
            buffer.get(bufferArray, 0, bufferSize);

            // The strides are widened to Long so the standard codec carries them as 64-bit
            // integers.
            Long rowStride = (long) plane.getRowStride();
            Long pixelStride = (long) plane.getPixelStride();

            PlaneProxyFlutterApiReply callback =
                    new PlaneProxyFlutterApiReply(1);

            // Planes are tracked in the nested handler's manager while the lookup at the end of
            // the loop uses this handler's primary, so the two must be the same manager for the
            // identifier to be found.
            InstanceManager nestedInstanceManager =
                    (InstanceManager) ((CameraXHandler) secondary).primary;

            if (!nestedInstanceManager.containsInstance(plane)) {
                Long identifierArg =
                        nestedInstanceManager.addHostCreatedInstance(plane);
                PigeonFlutterApi planeProxyApi =
                        (PigeonFlutterApi) ((CameraXHandler) secondary).secondary;
                BinaryMessenger binaryMessenger = planeProxyApi.binaryMessenger;
                BasicMessageChannel planeProxyApiChannel =
                        new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.PlaneProxyFlutterApi.create",
                                new StandardMessageCodec(),
                                null);

                // The create message carries the plane's identifier, its copied bytes and both
                // strides, so Dart gets the pixel data at creation time.
                ArrayList<Object> args = new ArrayList<>(Arrays.asList(identifierArg, bufferArray, rowStride, pixelStride));

                planeProxyApiChannel.sendMessage(args,
                                new FlutterApiChannelReply(15, callback));
            }

            Long pigeonIdentifierArg = instanceManager.getIdentifierForStrongReference(plane);
            planeArray.add(pigeonIdentifierArg);
        }

        return planeArray;
    }

    /**
     * Validates a flash mode against the ImageCapture's current state, then stores it and pushes
     * it into the use case config while holding the capture's flash mode lock.
     */
    public void setFlashMode(Long identifier, Long flashMode) {
        ImageCapture imageCaptureInstance =
                (ImageCapture) ((InstanceManager) primary)
                        .getInstance(identifier);

        Objects.requireNonNull(imageCaptureInstance);

        int flashModeArg = flashMode.intValue();

        Logger.d("ImageCapture", "setFlashMode: flashMode = " + flashModeArg);

        // Modes 0, 1 and 2 pass straight through. Mode 3 needs a screen flash to be set and, once
        // a camera is bound, a lens facing of 0. Any other value throws IllegalArgumentException
        // built from the value.
        if (flashModeArg != 0 && flashModeArg != 1 && flashModeArg != 2) {
            if (flashModeArg != 3) {
                throw new IllegalArgumentException(StringHelper.withPrefix(flashModeArg, "Invalid flash mode: "));
            }
            if (imageCaptureInstance.screenFlashHolder.screenFlash == null) {
                throw new IllegalArgumentException("ScreenFlash not set for FLASH_MODE_SCREEN");
            }
            // A capture with no bound camera skips the lens facing check.
            if (imageCaptureInstance.getCamera() != null) {
                CameraInternal camera = imageCaptureInstance.getCamera();
                if ((camera != null ? camera.getCameraInfoInternal().getLensFacing() : -1) != 0) {
                    throw new IllegalArgumentException("Not a front camera despite setting FLASH_MODE_SCREEN");
                }
            }
        }

        // Holding the lock makes the field write and the config update one step relative to other
        // code that takes the same lock.
        synchronized (imageCaptureInstance.flashModeLock) {
            imageCaptureInstance.flashMode = flashModeArg;
            imageCaptureInstance.applyFlashModeToConfig();
        }
    }

    /**
     * Kind 4 decodes a plain message and hands it to the MessageHandler in primary; every other
     * kind decodes a method call and hands it to the MethodCallHandler in primary with a
     * MethodReply.
     */
    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {

        switch (this.kind) {
            case 4: {
                BasicMessageChannel channel =
                        (BasicMessageChannel) this.secondary;
                try {
                    Object input = ((MessageCodec) channel.codec).decodeMessage(message);
                    MessageHandler handler = (MessageHandler) this.primary;
                    // The kind 3 wrapper holds this handler and the raw reply, so its onSuccess
                    // can encode the answer with this channel's codec.
                    handler.onMessage(input, new CameraXHandler(this, 3, reply));
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + (String) channel.name, "Failed to handle message", e);
                    reply.reply(null);
                }
                break;
            }

            default: {
                BasicMessageChannel channel =
                        (BasicMessageChannel) this.secondary;

                // Decoding happens outside the try, so a malformed method call propagates to the
                // caller instead of becoming an error envelope.
                CameraXHandler methodCall = ((MethodCodec) channel.codec)
                        .decodeMethodCall(message);
                try {

                    MethodCallHandler handler = (MethodCallHandler) this.primary;
                    handler.onMethodCall(methodCall, new MethodReply(this, 1, reply));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + (String) channel.name, "Failed to handle method call", e);
                    // The exception message becomes the error code and the stack trace its details
                    // in the encoded error envelope.
                    String errorCode = e.getMessage();
                    String stackTrace = Log.getStackTraceString(e);
                    Object error = ((MethodCodec) channel.codec)
                            .encodeErrorEnvelopeWithStacktrace(errorCode, stackTrace);
                    reply.reply(error);
                }
                break;
            }
        }


    }

    /**
     * Reads an argument from secondary, which may hold a Map or a JSONObject; null arguments give
     * null, a missing JSON key gives null through opt, and any other type throws
     * ClassCastException.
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
     * Uses the same dispatch as getValue, but reports whether the key is present, so a key mapped
     * to null in a Map still counts as present.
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
     * Builds the map form of an editing state, storing the start values under the Base keys:
     * selectionStart 2 and selectionExtent 5 become selectionBase 2 and selectionExtent 5, boxed
     * as Integer.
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
     * Ends an AppCompat action mode: forwards the destroy to the framework callback, then cancels
     * the delegate's pending popup, fades out the bar and refreshes insets and back handling.
     * primary supplies the callback through binaryMessenger, the Context through name and the menu
     * cache through menuWrappers.
     */
    public void onActionModeDestroyed(androidx.appcompat.view.ActionMode mode) {


        BasicMessageChannel callbackWrapper =
                (BasicMessageChannel) this.primary;

        SupportActionModeWrapper supportActionMode =
                callbackWrapper.getActionModeWrapper(mode);

        Object wrappedCallback =
                callbackWrapper.binaryMessenger;

        ((ActionMode.Callback) wrappedCallback).onDestroyActionMode(supportActionMode);

        AppCompatDelegateImpl systemAppCompatDelegate =
                (AppCompatDelegateImpl) this.secondary;


        // A pending popup show is removed from the decor view so that it does not run after the
        // mode has ended.
        if (systemAppCompatDelegate.actionModePopup != null) {
            Window window = systemAppCompatDelegate.window;
            View decorView = window.getDecorView();
            decorView.removeCallbacks(systemAppCompatDelegate.showActionModePopup);
        }

        // Any running fade is cancelled before a new fade to alpha 0 starts, and the new animator
        // is stored so that a later call can cancel it.
        if (systemAppCompatDelegate.actionModeView != null) {
            ViewPropertyAnimatorCompat previousAnimation =
                    systemAppCompatDelegate.fadeAnim;
            if (previousAnimation != null) {
                previousAnimation.cancel();
            }
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(
                    systemAppCompatDelegate.actionModeView);
            animate.alpha(0.0f);
            systemAppCompatDelegate.fadeAnim = animate;
            animate.setListener(new ActionModeFadeOutListener(2, this));
        }

        // The mode is cleared first, so the inset request and back callback update that follow run
        // with no action mode recorded.
        systemAppCompatDelegate.actionMode = null;
        ViewGroup viewGroup =
                systemAppCompatDelegate.subDecor;

        WeakHashMap weakHashMap =
                ViewCompat.viewPropertyAnimatorMap;
        ViewCompatApi20Impl.requestApplyInsets(viewGroup);

        systemAppCompatDelegate.updateBackInvokedCallbackState();
    }

    /**
     * Requests insets on the sub-decor, then forwards the prepare to the wrapped framework
     * callback with the support mode and a cached menu wrapper, and returns that callback's
     * answer.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode actionMode, SupportMenu menu) {
        AppCompatDelegateImpl systemAppCompatDelegate =
                (AppCompatDelegateImpl) this.secondary;

        ViewGroup viewGroup =
                systemAppCompatDelegate.subDecor;


        WeakHashMap weakHashMap =
                ViewCompat.viewPropertyAnimatorMap;
        ViewCompatApi20Impl.requestApplyInsets(viewGroup);

        BasicMessageChannel callbackWrapper =
                (BasicMessageChannel) this.primary;

        SupportActionModeWrapper supportActionMode =
                callbackWrapper.getActionModeWrapper(actionMode);

        SimpleArrayMap menuMap =
                (SimpleArrayMap) callbackWrapper.menuWrappers;
        // Menu wrappers are cached per support menu, so repeated prepares reuse the same wrapper
        // instead of building a new one each time.
        Menu menuWrapper = (Menu) menuMap.getOrDefault(menu,
                null);
        // On a miss, a MenuWrapperICS is built from the Context in the name field and cached, so
        // the next prepare for the same menu finds it.
        if (menuWrapper == null) {
            menuWrapper = new MenuWrapperICS((Context)
                    callbackWrapper.name,
                    menu);
            menuMap.put(menu, menuWrapper);
        }

        Object wrappedCallback =
                callbackWrapper.binaryMessenger;

        return
                ((ActionMode.Callback) wrappedCallback).onPrepareActionMode(supportActionMode,
                        menuWrapper);
    }

    /**
     * Reads one ConstraintSet element: resolves its id attribute, parses the nested Constraint,
     * Guideline and Barrier tags with their sub-tags, and stores the finished set in the
     * SparseArray in secondary under that id.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        int id = -1;
        ConstraintSet constraintSet = new ConstraintSet();

        int count = parser.getAttributeCount();

        for (int i = 0; i < count; i++) {
            String attr = parser.getAttributeName(i);

            if ("id".equals(attr)) {
                String idValue = parser.getAttributeValue(i);
                // A value with a slash is resolved by resource name from the part after it, so
                // "@+id/start" looks up start; without a slash the value minus its first character
                // is parsed, so "@12" gives 12.
                if (idValue.contains("/")) {
                    id = context.getResources().getIdentifier(idValue.substring(idValue.indexOf('/') + 1), "id",
                            context.getPackageName());
                } else if (id == -1) {
                    if (idValue.length() > 1) {
                        // A non-numeric remainder throws NumberFormatException, which the parser
                        // catches below do not handle.
                        id = Integer.parseInt(idValue.substring(1));
                    } else {
                        // A one-character value leaves id at -1 and is only logged.
                        Log.e("ConstraintLayoutStates", "error in parsing id");

                    }
                }

                try {

                    // Parsing starts from the parser's current event, not from the start of the
                    // document.
                    int eventType = parser.getEventType();
                    Constraint constraint = null;
                    // The label lets the ConstraintSet end tag leave both the switch and the loop.
                    parsing:
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {

                            case XmlPullParser.START_DOCUMENT:
                                parser.getName();
                                break;

                            case XmlPullParser.START_TAG:
                                String tagName = parser.getName();
                                switch (tagName) {
                                    // Constraint, Guideline and Barrier each start a new
                                    // constraint from the tag's attributes; Guideline sets
                                    // isGuideline and Barrier sets helperType to 1.
                                    case "Constraint":
                                        constraint = ConstraintSet.fillFromAttributeList(context,
                                                Xml.asAttributeSet(parser));
                                        break;
                                    case "Guideline":
                                        constraint = ConstraintSet.fillFromAttributeList(context,
                                                Xml.asAttributeSet(parser));
                                        constraint.layout.isGuideline = true;
                                        break;
                                    case "Barrier":
                                        constraint = ConstraintSet.fillFromAttributeList(context,
                                                Xml.asAttributeSet(parser));
                                        constraint.layout.helperType = 1;
                                        break;
                                    // Each sub-tag fills one part of the current constraint and
                                    // throws with the line number if it appears outside a
                                    // constraint.
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.propertySet.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Layout":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.layout.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.transform.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            constraint.motion.fillFromAttributeList(context, Xml.asAttributeSet(parser));
                                        }
                                        break;
                                    case "CustomAttribute":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " +
                                                    parser.getLineNumber());
                                        } else {
                                            ConstraintAttribute.parse(context, parser, constraint.customConstraints);
                                        }
                                        break;
                                }
                                break;
                            case XmlPullParser.TEXT:
                                break;
                            // The closing ConstraintSet tag ends parsing, and a closing Constraint
                            // tag, matched in any letter case, files the built constraint under
                            // its viewId and clears it for the next one.
                            case XmlPullParser.END_TAG:
                                tagName = parser.getName();
                                if ("ConstraintSet".equals(tagName)) {
                                    break parsing;
                                }
                                if (tagName.equalsIgnoreCase("Constraint")) {
                                    constraintSet.constraints.put(constraint.viewId, constraint);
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
                ((SparseArray) this.secondary).put(id, constraintSet);
                return;
            }
        }
    }


    /**
     * Keys each constructor by its key class paired with ChunkedMac; registering an equal
     * constructor again changes nothing, while a different one for the same key throws.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        PrimitiveConstructorIndex key = new PrimitiveConstructorIndex(
                constructor.keyClass, ChunkedMac.class);
        HashMap constructors = (HashMap) this.primary;
        if (constructors.containsKey(key)) {
            PrimitiveConstructor existing =
                    (PrimitiveConstructor) constructors.get(key);
            // Equality is checked in both directions, so a one-sided equals cannot let a different
            // constructor replace the registered one.
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for"
                        + " already existing object of type: " + key);
            }
        } else {
            constructors.put(key, constructor);
        }
    }

    /**
     * Registers location updates for the listener held in primary with the client's service,
     * taking a callback-based transaction or an update-request transaction depending on the
     * features the service reports.
     */
    @Override
    public void accept(Object client, Object callback) {

        TaskCompletionSource completionSource = (TaskCompletionSource) callback;
        LocationClientImpl baseGmsClient = (LocationClientImpl) client;

        ListenerHolderSupplier holderSupplier =
                (ListenerHolderSupplier) this.primary;
        LocationRequest locationRequest =
                (LocationRequest) this.secondary;
        baseGmsClient.getClass();

        ListenerHolder listenerHolder = holderSupplier.getListenerHolder();
        ListenerKey listenerKey = listenerHolder.listenerKey;
        Objects.requireNonNull(listenerKey);
        // Scans the reported features for location_updates_with_callback; only version 1 or later
        // turns on the callback path, and null features or no match leave it off.
        Feature[] features = baseGmsClient.getAvailableFeatures();
        boolean supportsCallback = false;
        if (features != null) {
            int i = 0;
            Feature callbackFeature;
            while (true) {
                if (i >= features.length) {
                    callbackFeature = null;
                    break;
                }
                callbackFeature = features[i];
                if ("location_updates_with_callback".equals(callbackFeature.name)) {
                    break;
                }
                i++;
            }
            if (callbackFeature != null && callbackFeature.getVersion() >= 1L) {
                supportsCallback = true;
            }
        }
        // The listener map stays locked for the whole registration, so two calls for the same key
        // cannot both create a transport.
        synchronized (baseGmsClient.listeners) {
            LocationListenerTransport previousListener = (LocationListenerTransport) baseGmsClient.listeners.getOrDefault(listenerKey, null);
            LocationListenerTransport listener;
            // Without callback support an existing transport is reused and given the new holder;
            // otherwise a new transport is stored under the key and any previous one is passed
            // into the registration.
            if (previousListener != null && !supportsCallback) {
                previousListener.setListenerHolder(listenerHolder);
                listener = previousListener;
                previousListener = null;
            } else {
                listener = new LocationListenerTransport(holderSupplier);
                baseGmsClient.listeners.put(listenerKey, listener);
            }
            if (supportsCallback) {
                GoogleLocationManagerServiceProxy service = baseGmsClient.getService();
                int identityHashCode = System.identityHashCode(listenerKey.listener);
                // The tag joins the listener type, an at sign and the listener's identity hash, so
                // type LocationCallback with hash 12345 gives LocationCallback@12345.
                String tag = listenerKey.listenerType + "@" + identityHashCode;
                LocationReceiver registration = new LocationReceiver(2,
                        previousListener == null ? null : previousListener, listener, null,
                        tag);
                TaskStatusCallback resultCallback = new TaskStatusCallback(null, completionSource);
                Parcel parcel = service.obtainAndWriteInterfaceToken();
                Codecs.writeParcelable(parcel, registration);
                Codecs.writeParcelable(parcel, locationRequest);
                parcel.writeStrongBinder(resultCallback);
                service.transactAndReadExceptionReturnVoid(parcel, 88);
                // The callback path writes the registration, the request and the status callback,
                // then returns without sending the update-request transaction below.
                return;
            }
            GoogleLocationManagerServiceProxy service = baseGmsClient.getService();
            LocationRequestInternal requestInternal =
                    new LocationRequestInternal(locationRequest, null, false, false,
                            false, false, Long.MAX_VALUE);
            FusedLocationProviderCallback resultCallback = new FusedLocationProviderCallback(completionSource, listener);
            int identityHashCode = System.identityHashCode(listenerKey.listener);
            String tag = listenerKey.listenerType + "@" + identityHashCode;
            // The update request wraps the internal request, the transport and a result callback
            // that completes the task source.
            LocationRequestUpdateData updateRequest = new LocationRequestUpdateData(1,
                    requestInternal, null, listener, null, resultCallback, tag);
            Parcel parcel = service.obtainAndWriteInterfaceToken();
            Codecs.writeParcelable(parcel, updateRequest);
            service.transactAndReadExceptionReturnVoid(parcel, 59);
        }
    }

    /**
     * Keys wrappers by the primitive class they produce in the map held in secondary, applying the
     * same equal-or-reject rule as registerPrimitiveConstructor; a null wrapper throws before any
     * lookup.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass =
                wrapper.getPrimitiveClass();

        HashMap wrappers = (HashMap) this.secondary;

        if (wrappers.containsKey(inputClass)) {
            PrimitiveWrapper existing =
                    (PrimitiveWrapper) wrappers.get(inputClass);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input"
                        + " class object for already existing object of type" + inputClass);
            }
        } else {
            wrappers.put(inputClass, wrapper);
        }
    }
}
