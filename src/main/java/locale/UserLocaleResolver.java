/*
 * Picks the user's locale from the language preference. A locale that already has a country is
 * returned as is. Otherwise the system default is used when it shares the language, a bare English
 * locale becomes Locale.UK, and anything else is returned unchanged.
 */
package locale;

import app.language.LanguageSelector;

import java.util.Locale;

public final class UserLocaleResolver {

    public final LanguageSelector preferences;

    public UserLocaleResolver(LanguageSelector preferences) {
        this.preferences = preferences;
    }

    public final Locale resolveLocale() {
        Locale locale = preferences.resolveLocale();
        if (!locale.getLanguage().isEmpty() && !locale.getCountry().isEmpty()) {
            return locale;
        }
        Locale defaultLocale = Locale.getDefault();
        // For example, a preference of "de" with a system default of "de_AT" gives de_AT. A bare
        // "en" with a default of "fr_FR" falls through to Locale.UK.
        if (defaultLocale.getLanguage().equals(locale.getLanguage())) {
            return defaultLocale;
        }
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage()) && locale.getCountry().isEmpty()) {
            return Locale.UK;
        }
        return locale;
    }
}
