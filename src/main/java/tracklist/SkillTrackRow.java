package tracklist;

import app.colorconfig.SectionColors;

/** A skill track row of the onboarding list: title, subtitle and image, in its section's colours. */
public final class SkillTrackRow implements JourneyAdapter.Item {
    public final String title;
    public final String subtitle;
    public final String image;
    public final SectionColors colors;

    public SkillTrackRow(String title, String subtitle, String image, SectionColors colors) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.colors = colors;
    }
}
