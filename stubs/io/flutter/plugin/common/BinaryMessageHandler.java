// Stand-in for the Flutter engine's binary message handler.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
