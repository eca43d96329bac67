package app.content5;

/**
 * A title page: a caption, a title and a text at its bottom.
 */
public abstract class TitleContentPageBase extends ContentPage {
    public abstract String getBottomText();

    public abstract String getCaption();

    public abstract String getTitle();
}
