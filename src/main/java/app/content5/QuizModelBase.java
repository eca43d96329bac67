package app.content5;

/**
 * A quiz as the content shows it: its texts, image and accent colour.
 */
public abstract class QuizModelBase {
    public abstract String getId();

    public abstract String getAccentColor();

    public abstract String getContent();

    public abstract String getImageUri();

    public abstract String getSubtitle();

    public abstract String getTitle();
}

