package listenable;

import java.util.concurrent.CompletableFuture;

/** A result that is not there yet; callbacks may wait for it. */
public class PendingResult extends CompletableFuture<Object> {}
