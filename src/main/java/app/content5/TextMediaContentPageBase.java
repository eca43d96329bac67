package app.content5;

/**
 * A page of text with an image or a video, and an optional overlay text.
 */
public abstract class TextMediaContentPageBase extends ContentPage {
    public abstract String getMedia();

    public abstract String getMediaDeeplink();

    public abstract int getMediaType();

    public abstract String getOverlayText();

    public abstract boolean shouldAutoFullScreen();

    public abstract String getText();
}

