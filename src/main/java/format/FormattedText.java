package format;

import text.TextFormatter;

/** A type that app.repository.ComponentFactory (case 14) builds from the textFormatter it is handed; no line of the program calls a member of it yet. */
public final class FormattedText {
    public final TextFormatter textFormatter;

    public FormattedText(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }
}
