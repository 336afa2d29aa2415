// Stand-in for another of the camera plug-in's generated Flutter APIs.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BinaryMessenger;

public class OtherPigeonFlutterApi extends PigeonFlutterApi {
    public OtherPigeonFlutterApi(BinaryMessenger messenger) {
        super(messenger);
    }
}
