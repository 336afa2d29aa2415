// Stand-in for the Flutter engine's message codec: a decodes a message, b encodes one.
package g4;

import java.nio.ByteBuffer;

public interface l_2 {
    Object a(ByteBuffer message);

    ByteBuffer b(Object message);
}
