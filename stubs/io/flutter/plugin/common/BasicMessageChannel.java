// Stand-in for the Flutter engine's message and method channels: a named channel on a messenger with its codec.
// Also stands in for AppCompat's action mode callback wrapper: binaryMessenger holds the framework callback, name the context, codec the mode wrappers, menuWrappers the menu wrappers.
package io.flutter.plugin.common;

import android.content.Context;
import android.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;
import java.util.ArrayList;
import plugins.camerax.CameraXHandler;

public class BasicMessageChannel {
    public Object binaryMessenger;
    public Object name;
    public Object codec;
    public Object menuWrappers;

    /**
     * The task queue is ignored; Flutter runs the handler on it.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        binaryMessenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public BasicMessageChannel(Context context, ActionMode.Callback callback) {
        binaryMessenger = callback;
        name = context;
        codec = new ArrayList<SupportActionModeWrapper>();
        menuWrappers = new SimpleArrayMap();
    }

    public void sendMessage(Object message, Reply callback) {
        MessageCodec codec = (MessageCodec) this.codec;
        ((BinaryMessenger) binaryMessenger).send((String) name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.onSuccess(codec.decodeMessage(bytes)));
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        ((BinaryMessenger) binaryMessenger).setMessageHandler((String) name, handler == null ? null : new CameraXHandler(handler, this, 0, false));
    }

    /** Returns the framework wrapper of a support action mode, made once per mode. */
    public SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        ArrayList<SupportActionModeWrapper> wrappers = (ArrayList<SupportActionModeWrapper>) codec;
        for (SupportActionModeWrapper wrapper : wrappers) {
            if (wrapper.wrappedObject == mode) {
                return wrapper;
            }
        }
        SupportActionModeWrapper wrapper = new SupportActionModeWrapper((Context) name, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}
