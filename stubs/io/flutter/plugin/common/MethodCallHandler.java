// Stand-in for the Flutter engine's method call handler.
package io.flutter.plugin.common;

import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public interface MethodCallHandler {
    void onMethodCall(CameraXHandler call, CallResult result);
}
