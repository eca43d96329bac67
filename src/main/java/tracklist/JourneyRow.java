package tracklist;

/** A subsection header row (or the current-journey header): its title and subtitle. */
public final class JourneyRow implements JourneyAdapter.Item {
    public final String title;
    public final String subtitle;

    public JourneyRow(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
