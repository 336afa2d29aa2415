package locale;

import android.os.LocaleList;

/** The locales of a configuration, in order of preference. */
public class LocaleSet {
    /**
     * Index 0 holds the most preferred locale.
     */
    public final LocaleList locales;

    public LocaleSet(LocaleList locales) {
        this.locales = locales;
    }
}
