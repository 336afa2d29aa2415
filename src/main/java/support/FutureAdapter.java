package support;

import completion.AdapterFuture;
import completion.FutureCompleter;

/** Builds a future that a resolver completes through its completer. */
public final class FutureAdapter {
  /** Keeps the completer and completes it when its work is done. */
  public interface Resolver {
    void attachCompleter(FutureCompleter completer);
  }

  public static AdapterFuture getFuture(Resolver resolver) {
    FutureCompleter completer = new FutureCompleter();
    // The resolver receives the completer before the future is returned, so it may complete it at
    // once.
    resolver.attachCompleter(completer);
    return completer.future;
  }
}
