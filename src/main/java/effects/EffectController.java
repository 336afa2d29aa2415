package effects;

import java.util.HashSet;
import java.util.Set;

/** Runs the transition effects of one operation. */
public class EffectController {
  public final Set<TransitionEffect> runningEffects = new HashSet<>();

  /**
   * Removing an effect that is not running does nothing.
   */
  public void completeEffect(TransitionEffect effect) {
    runningEffects.remove(effect);
  }
}
