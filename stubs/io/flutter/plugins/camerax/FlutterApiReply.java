// Stand-in for a camera plug-in API callback that is told only which call it belongs to.
package io.flutter.plugins.camerax;

public class FlutterApiReply {
    public final int kind;

    public FlutterApiReply(int kind) {
        this.kind = kind;
    }
}
