package app.content5;

/**
 * One page of a ZenteTor: title, quote, text and media, or another kind.
 */
public abstract class ContentPage {
    public abstract String getId();
}
