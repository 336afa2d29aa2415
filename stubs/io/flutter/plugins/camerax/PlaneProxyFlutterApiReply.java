// Stand-in for the camera plug-in's plane proxy API callback.
package io.flutter.plugins.camerax;

public class PlaneProxyFlutterApiReply extends FlutterApiReply {
    public PlaneProxyFlutterApiReply(int kind) {
        super(kind);
    }
}
