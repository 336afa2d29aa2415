// Stand-in for the Flutter engine's method codec: method calls and reply envelopes as lists in its value format.
package g4;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import plugins.camerax.CameraXHandler;

public interface o_2 extends l_2 {
    /** Decodes [method, arguments] into a call whose primary is the method and secondary the arguments. */
    default CameraXHandler b(ByteBuffer message) {
        List<?> call = (List<?>) a(message);
        return new CameraXHandler(call.get(0), call.get(1), 0, false);
    }

    default ByteBuffer c(CameraXHandler call) {
        return b((Object) Arrays.asList(call.primary, call.secondary));
    }

    /** A success envelope is [result]. */
    default ByteBuffer d(Object result) {
        return b((Object) Collections.singletonList(result));
    }

    /** An error envelope is [code, message, details]. */
    default ByteBuffer f(String code, String message, Object details) {
        return b((Object) Arrays.asList(code, message, details));
    }

    default ByteBuffer e(String code, String details) {
        return f(code, null, details);
    }

    default List<?> g(ByteBuffer envelope) {
        return (List<?>) a(envelope);
    }
}
