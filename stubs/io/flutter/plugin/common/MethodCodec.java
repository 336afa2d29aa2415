// Stand-in for the Flutter engine's method codec: method calls and reply envelopes as lists in its value format.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import plugins.camerax.CameraXHandler;

public interface MethodCodec extends MessageCodec {
    /** Decodes [method, arguments] into a call whose primary is the method and secondary the arguments. */
    default CameraXHandler decodeMethodCall(ByteBuffer message) {
        List<?> call = (List<?>) decodeMessage(message);
        return new CameraXHandler(call.get(0), call.get(1), 0, false);
    }

    default ByteBuffer encodeMethodCall(CameraXHandler call) {
        return encodeMessage(Arrays.asList(call.primary, call.secondary));
    }

    /** A success envelope is [result]. */
    default ByteBuffer encodeSuccessEnvelope(Object result) {
        return encodeMessage(Collections.singletonList(result));
    }

    /** An error envelope is [code, message, details]. */
    default ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    default ByteBuffer encodeErrorEnvelopeWithStacktrace(String code, String details) {
        return encodeErrorEnvelope(code, null, details);
    }

    /**
     * Gives the raw list; Flutter's returns the result and throws on error envelopes.
     */
    default List<?> decodeEnvelope(ByteBuffer envelope) {
        return (List<?>) decodeMessage(envelope);
    }
}
