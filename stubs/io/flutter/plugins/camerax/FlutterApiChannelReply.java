// Stand-in for the camera plug-in's generated reply callback: keeps the answer a message got.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.Reply;

public class FlutterApiChannelReply implements Reply {
    public final int kind;
    public final Object callback;
    public Object reply;

    public FlutterApiChannelReply(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object reply) {
        this.reply = reply;
    }
}
