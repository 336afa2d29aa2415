package plugins.camerax;

import g4.o_2;

/** The method channel's result: answers one call through its reply, in the envelopes of the channel's codec. */
public class MethodReply implements CallResult {
    public final CameraXHandler handler;
    public final int kind;
    public final Y3.e_2 reply;

    public MethodReply(CameraXHandler handler, int kind, Y3.e_2 reply) {
        this.handler = handler;
        this.kind = kind;
        this.reply = reply;
    }

    private o_2 codec() {
        return (o_2) ((J0.m_2) handler.secondary).O;
    }

    @Override
    public void success(Object result) {
        reply.a(codec().d(result));
    }

    @Override
    public void error(Object details, String code, String message) {
        reply.a(codec().f(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.a(null);
    }
}
