// Stand-in for the camera plug-in's resolution strategy factory.
package io.flutter.plugins.camerax;

public class ResolutionStrategyProxy extends FlutterApiReply {
    public ResolutionStrategyProxy(int kind) {
        super(kind);
    }
}
