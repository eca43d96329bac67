package app.language;

import java.util.List;
import java.util.Locale;

/** The locales the app offers; LanguageSelector picks the user's among them. */
public interface SupportedLocales {
    List<Locale> getLocales();
}
