package app.language;

import java.util.Locale;

/** A language the app can be shown in: its locale and its name in that language. */
public abstract class LanguageOption {

    public abstract String languageName();

    public abstract Locale locale();
}
