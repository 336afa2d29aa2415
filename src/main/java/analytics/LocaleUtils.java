/*
 * Wraps a configuration's system locales in a LocaleSet for callers.
 */
package analytics;

import android.content.res.Configuration;

import locale.LocaleSet;

public final class LocaleUtils {
    public static LocaleSet getLocales(Configuration configuration) {
        return new LocaleSet(configuration.getLocales());
    }
}
