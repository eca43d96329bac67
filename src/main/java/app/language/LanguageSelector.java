/*
 * Works out the app locale by passing the stored tag and the provider's locale list to the
 * matcher, and notifies registered listeners when the tag changes. Each getter calls the matcher
 * again, so its result follows the current tag and list.
 */
package app.language;

import app.android.LocaleProvider;

import java.util.ArrayList;
import java.util.Locale;

import localization.DefaultLocaleMatcher;

public final class LanguageSelector {
    public static final int DEFAULT_INDEX;
    public final ArrayList<LocaleChangeListener> listeners = new ArrayList<>();
    public String tag = null;
    public final SupportedLocales available;
    public final LocaleMatcher matcher;

    static {
        DEFAULT_INDEX = 0;
        Locale defaultLocale = Locale.ENGLISH;
    }

    public interface LocaleChangeListener {
        void onLocaleChanged();
    }

    public LanguageSelector(LocaleProvider availableProvider, DefaultLocaleMatcher matcher) {
        this.available = availableProvider;
        this.matcher = matcher;
    }

    public final String getLanguageTag() {
        // Lower-cases the locale's string form: Locale.ENGLISH gives "en", while a locale with a
        // country gives a form such as "en_gb".
        return resolveLocale().toString().toLowerCase();
    }

    public final Locale resolveLocale() {
        return this.matcher.findBestLocale(this.tag, this.available.getLocales());
    }

    public final Locale getLocale() {
        Locale base = resolveLocale();
        String language = getLanguageTag();
        // Only bare-language strings match a case. "de" maps to Germany, "fr" to France, and "en"
        // to the UK when the resolved country is the UK's and to the US otherwise. Any other
        // string returns the resolved locale unchanged.
        switch (language) {
            case "de":
                return Locale.GERMANY;
            case "en":
                if (base.getCountry().equals(Locale.UK.getCountry())) {
                    return Locale.UK;
                }
                return Locale.US;
            case "fr":
                return Locale.FRANCE;
            default:
                return base;
        }
    }

    public final void setLanguageTag(String tag) {
        // The tag must not be null, because equals is called on it. Setting an equal tag notifies
        // no listener, and listeners run while the list's lock is held.
        if (!tag.equals(this.tag)) {
            this.tag = tag;
            synchronized (this.listeners) {
                this.listeners.stream().forEach(LocaleChangeListener::onLocaleChanged);
            }
        }
    }
}
