package effects;

/** An operation whose effects its controller runs. */
public class EffectOperation {
  public final EffectController controller;

  /**
   * Final, so an operation keeps one controller for its whole life.
   */
  public EffectOperation(EffectController controller) {
    this.controller = controller;
  }
}
