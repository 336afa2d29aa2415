// Stand-in for the Flutter engine's JSON method codec: values as UTF-8 JSON text, a top-level array read as a list.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Unlike Flutter's JSON message codec, this stub turns a top-level array into a list, skips the
 * trailing-text check and writes a string message unquoted.
 */
public class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
            if (!(value instanceof JSONArray)) {
                return value == JSONObject.NULL ? null : value;
            }
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : array.get(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        return ByteBuffer.wrap(String.valueOf(JSONObject.wrap(message)).getBytes(StandardCharsets.UTF_8));
    }
}
