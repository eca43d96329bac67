package app.base;

import base.BottomSheetMenuItem;

/**
 * The actions a post details bottom-sheet menu offers for a post or a comment; the sheet shows
 * each by the words of what its touch does and hands the tapped one back.
 */
public enum BottomMenuItem implements BottomSheetMenuItem {
    Edit("Copy"),
    Report("Report"),
    Reply("Send again"),
    Copy("Copy"),
    Share("Copy"),
    Delete("Report");

    private final String words;

    BottomMenuItem(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
