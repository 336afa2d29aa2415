package futureutil;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import listenable.PendingResult;

/** Callbacks on futures and results that follow them. */
public final class FutureChains {
  /** Told once of a future's value or failure. */
  public interface Callback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
  }

  /**
   * The callback runs on executor; a cancelled future reaches onFailure with
   * CancellationException.
   */
  public static void addCallback(CompletableFuture<?> future, Callback callback, Executor executor) {
    future.whenCompleteAsync(
        (value, error) -> {
          if (error == null) {
            callback.onSuccess(value);
          } else {
            // error may be a CompletionException wrapping the cause when the future depends on
            // another stage.
            callback.onFailure(error);
          }
        },
        executor);
  }

  /** A result that completes as the future does; cancelling it leaves the future alone. */
  public static PendingResult asPendingResult(CompletableFuture<?> future) {
    PendingResult result = new PendingResult();
    // Runs on the completing thread, or at once if the future is already done.
    future.whenComplete(
        (value, error) -> {
          if (error == null) {
            result.complete(value);
          } else {
            result.completeExceptionally(error);
          }
        });
    return result;
  }
}
