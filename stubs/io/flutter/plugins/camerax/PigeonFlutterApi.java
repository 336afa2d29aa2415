// Stand-in for the camera plug-in's generated Flutter API: the messenger it sends on.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BinaryMessenger;

public class PigeonFlutterApi {
    public final BinaryMessenger binaryMessenger;

    public PigeonFlutterApi(BinaryMessenger messenger) {
        binaryMessenger = messenger;
    }
}
