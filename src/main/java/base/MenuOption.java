package base;

/**
 * The actions the post list's bottom-sheet menu offers for a post: copy its link, report it. The
 * sheet shows each by its name and hands the tapped one back to the list.
 */
public enum MenuOption implements BottomSheetMenuItem {
    CopyLink,
    Report
}
