// Stand-in for the Flutter engine's binary messenger.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
