package tracklist;

/** A section header row: its title, subtitle and image. */
public final class SectionRow implements JourneyAdapter.Item {
    public final String title;
    public final String subtitle;
    public final String image;

    public SectionRow(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }
}
