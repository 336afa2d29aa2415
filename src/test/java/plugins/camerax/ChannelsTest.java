package plugins.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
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
    private final I3.j messenger = new I3.j();
    private List<?> envelope;

    private void call(String channel, g4.o_2 codec, String method, Object arguments) {
        messenger.send(channel, codec.c(new CameraXHandler(method, arguments, 0, false)),
                reply -> envelope = codec.g(reply));
    }

    @Test
    public void processTextCallsReachTheirHandler() {
        new CameraXHandler(messenger, RuntimeEnvironment.getApplication().getPackageManager());
        call("flutter/processtext", g4.t_2.a, "ProcessText.queryTextActions", null);
        assertEquals(List.of(Map.of()), envelope);
        T0.L_2 wrapper = new T0.L_2(22, null);
        new CameraXHandler(new i4.a_2(), wrapper);
        new J0.m_2(messenger, "events", g4.t_2.a, null).W(wrapper);
        call("events", g4.t_2.a, "listen", null);
        assertEquals("listen", ((b1.F_2) wrapper.N).call.primary);
        assertEquals(Collections.singletonList(null), envelope);
    }

    @Test
    public void textInputRecordsTheCallAndReadsJsonArguments() {
        new CameraXHandler(messenger);
        call("flutter/textinput", g4.k_2.a, "TextInput.setClient", Map.of("inputType", "text"));
        CameraXHandler call = ((b1.F_2) ((CameraXHandler) messenger.handlers.get("flutter/textinput")).primary).call;
        assertEquals("TextInput.setClient", call.primary);
        assertEquals("text", call.getValue("inputType"));
        assertTrue(call.hasKey("inputType"));
        assertEquals(Collections.singletonList(null), envelope);
        assertEquals(Map.of("text", "ab", "selectionBase", 0, "selectionExtent", 1, "composingBase", -1,
                "composingExtent", -1), CameraXHandler.createTextEditingState("ab", 0, 1, -1, -1));
    }

    @Test
    public void methodCallsAreAnsweredThroughMethodReplyOrAnErrorEnvelope() {
        new J0.m_2(messenger, "m", g4.t_2.a, null).W((call, result) -> {
            switch ((String) call.primary) {
                case "get": result.success(call.getValue("x")); break;
                case "fail": result.error(call.getValue("x"), "code", "message"); break;
                default: throw new IllegalStateException("boom");
            }
        });
        HashMap<String, Object> arguments = new HashMap<>(Map.of("x", 5));
        call("m", g4.t_2.a, "get", arguments);
        assertEquals(List.of(5), envelope);
        call("m", g4.t_2.a, "fail", arguments);
        assertEquals(List.of("code", "message", 5), envelope);
        call("m", g4.t_2.a, "throw", null);
        assertEquals("boom", envelope.get(0));
        assertNull(envelope.get(1));
        assertTrue(((String) envelope.get(2)).contains("IllegalStateException: boom"));
    }

    @Test
    public void basicMessagesAreAnsweredInTheChannelCodecOrWithNullOnFailure() {
        J0.m_2 channel = new J0.m_2(messenger, "b", new g4.s_2(), null);
        g4.b_2 upperCase = (message, reply) -> reply.e(((String) message).toUpperCase());
        messenger.setMessageHandler("b", new CameraXHandler(upperCase, channel, 4, false));
        List<Object> replies = new ArrayList<>();
        channel.U("hi", replies::add);
        channel.U(5, replies::add);
        assertEquals(Arrays.asList("HI", null), replies);
    }

    @Test
    public void futureCallbackResolvesTheMarkedErrorWithNullAndFailsOthers() {
        k4.k_2 cancelled = new k4.k_2();
        k4.k_2 failed = new k4.k_2();
        RuntimeException error = new RuntimeException();
        new CameraXHandler(cancelled, null, 0, false).d(new D.o_2());
        new CameraXHandler(failed, null, 0, false).d(error);
        assertTrue(cancelled.done);
        assertNull(cancelled.value);
        assertSame(error, failed.error);
    }

    @Test
    public void finishedConfigurationLeavesTheQueue() {
        QueuedConfiguration first = new QueuedConfiguration(1);
        QueuedConfiguration second = new QueuedConfiguration(2);
        d3.m_2 settings = new d3.m_2();
        settings.O = new ConcurrentLinkedQueue<>(List.of(first, second));
        new CameraXHandler(first, settings, 1, false).e(null);
        assertEquals(List.of(second), new ArrayList<>((Collection<?>) settings.O));
    }
}
