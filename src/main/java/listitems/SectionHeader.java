package listitems;

/**
 * The header row of a configured section of the skill track list: its title, description and
 * image (each may be null).
 */
public final class SectionHeader implements ListItem {
    public final String title;
    public final String description;
    public final String image;

    public SectionHeader(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.image = builder.image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public static final class Builder {
        public String title;
        public String description;
        public String image;
    }
}
