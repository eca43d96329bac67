package app.base;

import base.BottomSheetMenuItem;

/**
 * The actions a post details bottom-sheet menu offers for a post or a comment; the sheet shows
 * each by its name and hands the tapped one back.
 */
public enum BottomMenuItem implements BottomSheetMenuItem {
    Edit,
    Report,
    Reply,
    Copy,
    Share,
    Delete
}
