package base;

/**
 * The actions the post list's bottom-sheet menu offers for a post: copy its link, report it. The
 * sheet shows each by its words and hands the tapped one back to the list.
 */
public enum MenuOption implements BottomSheetMenuItem {
    CopyLink("Copy link"),
    Report("Report");

    private final String words;

    MenuOption(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
