// Stand-in for the Flutter engine's decoded reply of a basic message channel.
package io.flutter.plugin.common;

public interface Reply {
    void onSuccess(Object reply);
}
