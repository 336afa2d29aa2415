package emoji;

import android.content.Context;

/** Loads the emoji font metadata for a context. */
public class FontMetadataLoader {
  public final Context context;

  /**
   * Holds the context given, which stays reachable as long as this loader does.
   */
  public FontMetadataLoader(Context context) {
    this.context = context;
  }
}
