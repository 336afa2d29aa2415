// Stand-in for the Flutter engine's binary messenger.
package g4;

import java.nio.ByteBuffer;

public interface f_2 {
    void send(String channel, ByteBuffer message, Y3.e_2 reply);

    void setMessageHandler(String channel, c_2 handler);
}
