package support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import fontloading.FontProviderEntry;
import fontloading.FontRequestLoader;
import java.util.List;

/** Finds the content provider that serves the emoji font on this device. */
public final class FontProviders {
  /**
   * The action that emoji font providers answer.
   */
  public static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

  /** The first provider that answers the emoji font action, or null when none does. */
  public static FontProviderEntry lookup(Context context) {
    List<ResolveInfo> providers =
        context.getPackageManager().queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
    if (providers.isEmpty()) {
      return null;
    }
    // When several providers answer, only the first is used; its authority builds the content URI.
    return new FontProviderEntry(new FontRequestLoader(context, providers.get(0).providerInfo.authority));
  }
}
