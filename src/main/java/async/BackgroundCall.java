package async;

import java.util.concurrent.Callable;

/** Work a caller hands in to run off the main thread; its value goes to a ResultConsumer. */
public interface BackgroundCall extends Callable<Object> {
}
