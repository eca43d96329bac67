package cardmodel;

/**
 * A section title row of the editorial list: the title, whether it shows, and the introduction
 * under it (shown only when not empty).
 */
public final class SectionTitleItem {
    public final String title;
    public final boolean titleVisible;
    public final String introduction;

    public SectionTitleItem(String title, boolean titleVisible, String introduction) {
        this.title = title;
        this.titleVisible = titleVisible;
        this.introduction = introduction;
    }
}
