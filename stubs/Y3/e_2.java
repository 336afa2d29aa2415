// Stand-in for the Flutter engine's binary reply: receives the encoded answer to one message.
package Y3;

import java.nio.ByteBuffer;

public interface e_2 {
    void a(ByteBuffer reply);

    default void a(Object reply) {
        a((ByteBuffer) reply);
    }
}
