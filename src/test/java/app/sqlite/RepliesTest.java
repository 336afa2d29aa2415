/*
 * Checks that replies routed through ResultWrapper and DispatchTask reach their target only after
 * the Robolectric main looper runs, never on the calling thread.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import async.BackgroundCall;

import consumers.ResultConsumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RepliesTest {
    @Test
    public void everyWrapperKindRepliesOnTheMainLooperOnly() {
        // Kinds 0, 1 and 2 must all give the same three replies in the same order.
        for (int kind = 0; kind < 3; kind++) {
            RecordingResult result = new RecordingResult();
            ResultWrapper wrapper = new ResultWrapper(result, kind);
            wrapper.success("v");
            wrapper.error("details", "code", "message");
            // According to the expected list below, notifyEnd is recorded as notImplemented.
            wrapper.notifyEnd();
            assertTrue(result.replies.isEmpty());
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("success v", "error code message details", "notImplemented"), result.replies);
        }
    }

    @Test
    public void backgroundCallDeliversItsValueOrNullThroughTheHandler() {
        List<Object> delivered = new ArrayList<>();
        // One call returns a value and the other throws IOException. The throwing call is
        // delivered as null instead of failing the task.
        for (BackgroundCall call : new BackgroundCall[] {() -> "value", () -> { throw new IOException(); }}) {
            DispatchTask task = new DispatchTask();
            task.subject = call;
            task.callback = (ResultConsumer) delivered::add;
            task.owner = new Handler(Looper.getMainLooper());
            task.run();
        }
        // The list stays empty until the looper idles, because delivery is posted to the handler's
        // main looper.
        assertTrue(delivered.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("value", null), delivered);
    }
}
