package consumers;

import java.util.function.Consumer;

/** Takes the value of a BackgroundCall, or null when the call failed. */
public interface ResultConsumer extends Consumer<Object> {
}
