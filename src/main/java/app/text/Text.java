package app.text;

import app.coaching.strings.StringProvider;

import text.TextFormatter;

/**
 * The texts a screen builds its rows from: the string table it looks titles up in and the
 * formatter that fills their placeholders.
 */
public final class Text {
    public final StringProvider strings;
    public final TextFormatter formatter;

    public Text(StringProvider strings, TextFormatter formatter) {
        this.strings = strings;
        this.formatter = formatter;
    }
}
