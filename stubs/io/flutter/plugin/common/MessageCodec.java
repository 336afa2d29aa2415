// Stand-in for the Flutter engine's message codec: decodes and encodes messages.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
    Object decodeMessage(ByteBuffer message);

    ByteBuffer encodeMessage(Object message);
}
