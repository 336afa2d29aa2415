package executors;

import android.os.Handler;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs tasks on a handler's thread after a delay; a cancelled task does not run. */
public class ScheduledHandlerExecutor {
  public final Handler handler;

  public ScheduledHandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  public Future<?> schedule(Runnable task, long delay, TimeUnit unit) {
    // Wrapped so that cancel() before the run leaves the posted task doing nothing.
    FutureTask<Object> future = new FutureTask<>(task, null);
    // Converted to whole milliseconds, e.g. 1500 microseconds gives a 1 ms delay.
    handler.postDelayed(future, unit.toMillis(delay));
    return future;
  }
}
