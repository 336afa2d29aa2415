package selection;

import recording.RunnableSelector;

/** Chooses one of two branches. */
public class BranchSelector extends RunnableSelector {
  /**
   * Same choice rule as RunnableSelector: true picks the first branch.
   */
  public BranchSelector(boolean runFirst) {
    super(runFirst);
  }
}
