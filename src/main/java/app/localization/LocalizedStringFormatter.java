/*
 * Pairs a text formatter with a string provider, both fixed at construction in public final
 * fields; it has no methods of its own.
 */
package app.localization;

/**
 * Built by app.wiring.ProviderFactory with the dependencies it keeps.
 */
public class LocalizedStringFormatter {
    public final text.TextFormatter textFormatter;
    public final app.coaching.strings.StringProvider stringProvider;

    /**
     * Stores both arguments as given, with no null check.
     */
    public LocalizedStringFormatter(text.TextFormatter textFormatter, app.coaching.strings.StringProvider stringProvider) {
        this.textFormatter = textFormatter;
        this.stringProvider = stringProvider;
    }
}
