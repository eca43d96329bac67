package solvivex;

/** The first row of the SolviVex list: the step's title and subtitle, the title in titleSizeSp. */
public final class HeaderItem {
    private final String title;
    private final String subtitle;
    private final int titleSizeSp;

    public HeaderItem(String title, String subtitle, int titleSizeSp) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleSizeSp = titleSizeSp;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTitleSizeSp() {
        return titleSizeSp;
    }
}
