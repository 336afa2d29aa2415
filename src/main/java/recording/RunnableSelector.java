package recording;

/** Chooses the first or the second of two runnables. */
public class RunnableSelector {
  /**
   * True chooses the first runnable, false the second.
   */
  public final boolean runFirst;

  public RunnableSelector(boolean runFirst) {
    this.runFirst = runFirst;
  }
}
