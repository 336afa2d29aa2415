package quirks;

import java.util.ArrayList;
import java.util.List;

/** The device quirks in effect; current holds those of this device. */
public class QuirkRegistry {
  /**
   * Starts empty, so get returns null for every type until replaced.
   */
  public static QuirkRegistry current = new QuirkRegistry(new ArrayList<>());
  public final List<Object> quirks;

  public QuirkRegistry(List<Object> quirks) {
    this.quirks = quirks;
  }

  public <T> T get(Class<T> type) {
    for (Object quirk : quirks) {
      if (type.isInstance(quirk)) {
        // The first match in list order wins, subclasses included.
        return type.cast(quirk);
      }
    }
    return null;
  }
}
