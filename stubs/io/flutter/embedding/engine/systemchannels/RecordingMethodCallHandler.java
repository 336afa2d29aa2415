// Stand-in for an engine-side handler that records the method call it is sent (kinds 13, 15, 21).
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.MethodCallHandler;
import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public class RecordingMethodCallHandler implements MethodCallHandler {
    public final int kind;
    public final Object target;
    public CameraXHandler call;

    public RecordingMethodCallHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(CameraXHandler call, CallResult result) {
        this.call = call;
        result.success(null);
    }
}
