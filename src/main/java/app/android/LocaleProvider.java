/*
 * Converts the language tags to Locale objects once, when constructed, and then returns that same
 * read-only list on every getLocales call.
 */
package app.android;

import app.language.SupportedLocales;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The app's supported locales, given as language tags (e.g. "en"). */
public final class LocaleProvider implements SupportedLocales {
    private final List<Locale> locales;

    public LocaleProvider(String... languageTags) {
        List<Locale> list = new ArrayList<>();
        for (String tag : languageTags) {
            list.add(Locale.forLanguageTag(tag));
        }
        // Callers cannot modify the list. Passing no tags gives an empty list.
        this.locales = Collections.unmodifiableList(list);
    }

    @Override
    public List<Locale> getLocales() {
        return locales;
    }
}
