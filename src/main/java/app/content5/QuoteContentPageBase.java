package app.content5;

/**
 * A page that shows a quote.
 */
public abstract class QuoteContentPageBase extends ContentPage {
    public abstract String getText();
}
