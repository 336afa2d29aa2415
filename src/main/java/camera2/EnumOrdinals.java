package camera2;

/** States are kept as their ordinals, so the ordinal that a switch reads is the state itself. */
public final class EnumOrdinals {
  /**
   * Returns the int unchanged, for switches that expect an ordinal.
   */
  public static int ordinal(int state) {
    return state;
  }
}
