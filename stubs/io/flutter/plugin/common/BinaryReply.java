// Stand-in for the Flutter engine's binary reply: receives the encoded answer to one message.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);

    default void reply(Object reply) {
        reply((ByteBuffer) reply);
    }
}
