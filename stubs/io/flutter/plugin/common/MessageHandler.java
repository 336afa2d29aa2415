// Stand-in for the Flutter engine's basic message handler.
package io.flutter.plugin.common;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
