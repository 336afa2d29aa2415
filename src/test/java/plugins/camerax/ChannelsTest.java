/*
 * Checks channel plumbing on a DartExecutor. It covers handlers registered by CameraXHandler and
 * BasicMessageChannel constructors, method replies, error envelopes, future callbacks and a
 * configuration queue. call encodes a method call with the given codec, sends it on the channel
 * and decodes the reply into envelope, so each test reads the outcome of its latest call there. A
 * successful call leaves a one-element envelope holding the result. A thrown exception leaves
 * three entries: its message, null, and text naming the exception.
 */
package plugins.camerax;

import static org.junit.Assert.*;

import androidx.camera.core.OperationCanceledException;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.*;
import io.flutter.plugin.common.*;
import io.flutter.plugins.camerax.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final DartExecutor messenger = new DartExecutor();
    private List<?> envelope;

    private void call(String channel, MethodCodec codec, String method, Object arguments) {
        // The CameraXHandler built here only carries the method name and arguments to be encoded.
        messenger.send(channel, codec.encodeMethodCall(new CameraXHandler(method, arguments, 0, false)),
                reply -> envelope = codec.decodeEnvelope(reply));
    }

    @Test
    public void processTextCallsReachTheirHandler() {
        // Constructing the handler with a package manager registers it on flutter/processtext. The
        // query then answers with a single empty map.
        new CameraXHandler(messenger, RuntimeEnvironment.getApplication().getPackageManager());
        call("flutter/processtext", StandardMethodCodec.INSTANCE, "ProcessText.queryTextActions", null);
        assertEquals(List.of(Map.of()), envelope);
        // Once the wrapper is the method call handler of the events channel, its delegate must
        // receive the listen call.
        ProcessTextMethodHandler wrapper = new ProcessTextMethodHandler(22, null);
        new CameraXHandler(new FlutterInjector(), wrapper);
        new BasicMessageChannel(messenger, "events", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(wrapper);
        call("events", StandardMethodCodec.INSTANCE, "listen", null);
        assertEquals("listen", ((RecordingMethodCallHandler) wrapper.delegate).call.primary);
    }

    @Test
    public void textInputRecordsTheCallAndReadsJsonArguments() {
        new CameraXHandler(messenger);
        call("flutter/textinput", JSONMethodCodec.INSTANCE, "TextInput.setClient", Map.of("inputType", "text"));
        // The handler registered for flutter/textinput is looked up to reach the recorded call and
        // check its method name and JSON arguments.
        CameraXHandler call = ((RecordingMethodCallHandler) ((CameraXHandler) messenger.handlers.get("flutter/textinput")).primary).call;
        assertEquals("TextInput.setClient", call.primary);
        assertEquals("text", call.getValue("inputType"));
        assertTrue(call.hasKey("inputType"));
        // createTextEditingState maps its five arguments, in order, to text, selectionBase,
        // selectionExtent, composingBase and composingExtent.
        assertEquals(Map.of("text", "ab", "selectionBase", 0, "selectionExtent", 1, "composingBase", -1,
                "composingExtent", -1), CameraXHandler.createTextEditingState("ab", 0, 1, -1, -1));
    }

    @Test
    public void methodCallsAreAnsweredThroughMethodReplyOrAnErrorEnvelope() {
        // Method get answers with argument x. Any other method throws, and the channel must turn
        // that into an error envelope instead of letting it escape.
        new BasicMessageChannel(messenger, "m", StandardMethodCodec.INSTANCE, null).setMethodCallHandler((call, result) -> {
            switch ((String) call.primary) {
                case "get": result.success(call.getValue("x")); break;
                default: throw new IllegalStateException("boom");
            }
        });
        HashMap<String, Object> arguments = new HashMap<>(Map.of("x", 5));
        call("m", StandardMethodCodec.INSTANCE, "get", arguments);
        assertEquals(List.of(5), envelope);
        call("m", StandardMethodCodec.INSTANCE, "throw", null);
        assertEquals("boom", envelope.get(0));
        assertNull(envelope.get(1));
        assertTrue(((String) envelope.get(2)).contains("IllegalStateException: boom"));
    }

    @Test
    public void basicMessagesAreAnsweredInTheChannelCodecOrWithNullOnFailure() {
        BasicMessageChannel channel = new BasicMessageChannel(messenger, "b", new StandardMessageCodec(), null);
        MessageHandler upperCase = (message, reply) -> reply.onSuccess(((String) message).toUpperCase());
        // The wrapper hands the decoded message to upperCase. "hi" becomes "HI", while 5 fails the
        // String cast and the sender receives null.
        messenger.setMessageHandler("b", new CameraXHandler(upperCase, channel, 4, false));
        List<Object> replies = new ArrayList<>();
        channel.sendMessage("hi", replies::add);
        channel.sendMessage(5, replies::add);
        assertEquals(Arrays.asList("HI", null), replies);
    }

    @Test
    public void futureCallbackResolvesTheMarkedErrorWithNullAndFailsOthers() {
        Result cancelled = new Result();
        Result failed = new Result();
        RuntimeException error = new RuntimeException();
        // OperationCanceledException completes the result with null. Any other throwable is passed
        // on unchanged as the error.
        new CameraXHandler(cancelled, null, 0, false).onFailure(new OperationCanceledException());
        new CameraXHandler(failed, null, 0, false).onFailure(error);
        assertTrue(cancelled.done);
        assertNull(cancelled.value);
        assertSame(error, failed.error);
    }

    @Test
    public void finishedConfigurationLeavesTheQueue() {
        QueuedConfiguration first = new QueuedConfiguration(1);
        QueuedConfiguration second = new QueuedConfiguration(2);
        ProxyApiRegistrar settings = new ProxyApiRegistrar();
        settings.extra = new ConcurrentLinkedQueue<>(List.of(first, second));
        // Success of the first configuration removes it from the queue in settings.extra, leaving
        // the second.
        new CameraXHandler(first, settings, 1, false).onSuccess(null);
        assertEquals(List.of(second), new ArrayList<>((Collection<?>) settings.extra));
    }
}
