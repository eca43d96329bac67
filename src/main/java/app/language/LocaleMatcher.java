/*
 * Chooses a locale from a candidate list by comparing each candidate with the JVM default locale.
 */
package app.language;

import androidx.compose.ui.platform.b2_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public interface LocaleMatcher {
    /**
     * Returns the first candidate whose language matches the default's and whose country passes
     * b2_2.v0 or equals the default's. For example, default de_DE with [en_US, de_DE] gives de_DE.
     * When nothing matches, including for an empty list, it returns Locale.ENGLISH.
     */
    default Locale findBestLocale(String language, List<Locale> locales) {
        Locale def = Locale.getDefault();
        Iterator it = locales.iterator();
        while (it.hasNext()) {
            Locale one = (Locale) it.next();
            String country = one.getCountry();
            String lang = one.getLanguage();
            if (def.getLanguage().equals(lang) && (b2_2.v0(country) || country.equals(def.getCountry()))) {
                return one;
            }
        }
        return Locale.ENGLISH;
    }
}
