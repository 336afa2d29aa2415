package effects;

/** A transition effect of an operation. */
public class TransitionEffect {
  public final EffectOperation operation;

  /**
   * Each effect belongs to one operation, fixed when it is created.
   */
  public TransitionEffect(EffectOperation operation) {
    this.operation = operation;
  }
}
