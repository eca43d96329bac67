package app.coaching;

/**
 * The colours the coaching screen is drawn in: its background, its text and the band behind the
 * subtitle.
 */
public final class CoachingColors {
    public final int backgroundColor;
    public final int textColor;
    public final int subtitleBackgroundColor;

    public CoachingColors(int backgroundColor, int textColor, int subtitleBackgroundColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.subtitleBackgroundColor = subtitleBackgroundColor;
    }
}
