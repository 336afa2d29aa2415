/*
 * Answers one method call by encoding the outcome with the method codec of the handler's channel
 * and sending the bytes through the binary reply. Success and error are wrapped in the codec's
 * envelopes, and notImplemented replies with null.
 */
package plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryReply;
import io.flutter.plugin.common.MethodCodec;

/** The method channel's result: answers one call through its reply, in the envelopes of the channel's codec. */
public class MethodReply implements CallResult {
    public final CameraXHandler handler;
    public final int kind;
    public final BinaryReply reply;

    public MethodReply(CameraXHandler handler, int kind, BinaryReply reply) {
        this.handler = handler;
        this.kind = kind;
        this.reply = reply;
    }

    /**
     * The codec is looked up on every reply. The handler's secondary must be a BasicMessageChannel
     * whose codec is a MethodCodec, or the casts throw ClassCastException.
     */
    private MethodCodec codec() {
        return (MethodCodec) ((BasicMessageChannel) handler.secondary).codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void error(Object details, String code, String message) {
        reply.reply(codec().encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void notImplemented() {
        // An empty reply with no envelope is the channel convention for a method that has no
        // handler.
        reply.reply(null);
    }
}
