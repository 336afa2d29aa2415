// Stand-in for the Flutter engine's Dart executor: an in-process messenger that hands a sent message to the handler registered under its channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryReply;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        // Hands the message to handlers set here; the engine's executor sends to Dart instead.
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply answer = reply != null ? reply : bytes -> { };
        if (handler == null) {
            answer.reply(null);
        } else {
            handler.onMessage(message, answer);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
