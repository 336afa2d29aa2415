// Stand-in for the Flutter engine's Dart executor: an in-process messenger that hands a sent message to the handler registered under its channel.
package I3;

import g4.c_2;
import g4.f_2;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class j implements f_2 {
    public final Map<String, c_2> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, Y3.e_2 reply) {
        c_2 handler = handlers.get(channel);
        Y3.e_2 answer = reply != null ? reply : bytes -> { };
        if (handler == null) {
            answer.a(null);
        } else {
            handler.u(message, answer);
        }
    }

    @Override
    public void setMessageHandler(String channel, c_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
