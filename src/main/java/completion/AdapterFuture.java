package completion;

import listenable.PendingResult;

/** The future of a completer. */
public class AdapterFuture extends PendingResult {}
