package listitems;

/**
 * A skill track row of the onboarding skill track list, shown from the onboarding config's title,
 * subtitle and image rather than from a stored track.
 */
public final class SkillTrackItem implements ListItem {
    public final String title;
    public final String subtitle;
    public final String image;

    public SkillTrackItem(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.image = builder.image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public static final class Builder {
        public String title;
        public String subtitle;
        public String image;
    }
}
