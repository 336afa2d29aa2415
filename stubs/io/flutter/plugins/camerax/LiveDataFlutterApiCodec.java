// Stand-in for the camera plug-in's pigeon message codec.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.StandardMessageCodec;

public class LiveDataFlutterApiCodec extends StandardMessageCodec {
    public static final LiveDataFlutterApiCodec INSTANCE = new LiveDataFlutterApiCodec();
}
