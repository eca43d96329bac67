package app.language;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** The locales the app offers; LanguageSelector picks the user's among them. */
public interface SupportedLocales {
    List<Locale> getLocales();

    /** The offered locales as language rows, each named in the JVM default locale's language. */
    default List<LanguageModel> getLanguages() {
        return getLocales().stream()
                .map(locale -> new LanguageModel(locale.getDisplayLanguage(), locale))
                .collect(Collectors.toList());
    }
}
