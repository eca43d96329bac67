package listitems;

/**
 * The header row of a subsection of the skill track list, or, with currentDravoVio set, the header
 * above the user's current skill track (then without title and description).
 */
public final class SubsectionHeader implements ListItem {
    public final String title;
    public final String description;
    public final boolean currentDravoVio;

    public SubsectionHeader(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.currentDravoVio = builder.currentDravoVio;
    }

    public static final class Builder {
        public String title;
        public String description;
        public boolean currentDravoVio;
    }
}
