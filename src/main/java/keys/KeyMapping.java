package keys;

/** A key as the physical key and the logical key that it maps to. */
public class KeyMapping {
  /**
   * The physical key code; secondaryKey holds the logical key.
   */
  public final long primaryKey;
  public final long secondaryKey;

  public KeyMapping(long primaryKey, long secondaryKey) {
    this.primaryKey = primaryKey;
    this.secondaryKey = secondaryKey;
  }
}
