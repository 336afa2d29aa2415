/*
 * Drives SecureStorageHandler through DispatchTask with kind 2 and a CameraXHandler that carries a
 * method name and an argument map. ResultWrapper posts each reply to the main looper. call puts
 * key, value and an options map with resetOnError into the arguments, then idles the looper. It
 * then removes the first recorded reply, so each call returns exactly the reply it caused. The
 * tests show values stored encoded under a SecureStorage_ prefix, and two algorithm entries that
 * survive deleteAll and a reset.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import plugins.camerax.CameraXHandler;

import securestorage.SecureStorage;
import securestorage.SecureStorageHandler;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTaskTest {
    /**
     * Preference keys expected to remain after deleteAll or a reset. Any leftover user entry would
     * make the key set differ.
     */
    private static final Set<String> ALGORITHM_NAMES = Set.of("FlutterSecureSAlgorithmKey", "FlutterSecureSAlgorithmStorage");
    private SecureStorageHandler handler = new SecureStorageHandler(new SecureStorage(RuntimeEnvironment.getApplication()));
    private final RecordingResult result = new RecordingResult();
    private String resetOnError = "false";

    private String call(String method, String key, String value) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("key", key);
        arguments.put("value", value);
        arguments.put("options", Map.of("resetOnError", resetOnError));
        new DispatchTask(handler, new CameraXHandler(method, arguments, 0, false), new ResultWrapper(result, 0), 2).run();
        ShadowLooper.idleMainLooper();
        return result.replies.remove(0);
    }

    @Test
    public void methodsActOnTheEncodedPreferences() {
        assertEquals("success null", call("write", "a", "1"));
        // The stored preference must not hold the plain value 1.
        assertNotEquals("1", handler.storage.preferences.getString("SecureStorage_a", "1"));
        // A fresh handler over the same application preferences must still decode the value, so
        // reading does not depend on the earlier handler instance.
        handler = new SecureStorageHandler(new SecureStorage(RuntimeEnvironment.getApplication()));
        assertEquals("success 1", call("read", "a", null));
        assertEquals("success true", call("containsKey", "a", null));
        assertEquals("success {a=1}", call("readAll", null, null));
        assertEquals("success null", call("delete", "a", null));
        assertEquals("success null", call("read", "a", null));
        assertEquals("success null", call("deleteAll", null, null));
        assertEquals(ALGORITHM_NAMES, handler.storage.preferences.getAll().keySet());
    }

    @Test
    public void missingValueUnknownMethodAndFailingCalls() throws Exception {
        // A write with a null value replies with an error whose code, message and details are all
        // null.
        assertEquals("error null null null", call("write", "a", null));
        assertEquals("notImplemented", call("rename", "a", null));
        handler.storage.ensureInitialized();
        // ensureInitialized runs first so the preferences object exists before an unencoded value
        // is planted under the prefixed key.
        handler.storage.preferences.edit().putString("SecureStorage_bad", "not encoded").apply();
        assertTrue(call("read", "bad", null).startsWith("error Exception encountered read "));
        // With resetOnError true, the failing read wipes the stored data and replies with a
        // message instead of an error. Only the algorithm keys remain afterwards.
        resetOnError = "true";
        assertEquals("success Data has been reset", call("read", "bad", null));
        assertEquals(ALGORITHM_NAMES, handler.storage.preferences.getAll().keySet());
    }
}
