package app.journalview;

/**
 * One tag as the journal tab shows it under an entry: whether the tag is positive, its text, the
 * answer value it came from and its icon.
 */
public final class TagViewState {
    public final boolean positive;
    public final String text;
    public final String value;
    public final String icon;

    public TagViewState(boolean positive, String text, String value, String icon) {
        this.positive = positive;
        this.text = text;
        this.value = value;
        this.icon = icon;
    }
}
