// Stand-in for the Flutter engine's binary message handler.
package g4;

import java.nio.ByteBuffer;

public interface c_2 {
    void u(ByteBuffer message, Y3.e_2 reply);
}
