package app.base;

import base.BottomSheetMenuItem;

/**
 * The actions the create-post bottom-sheet menu offers for the post's photo (pick from the
 * gallery, take with the camera, and the edits of an attached one); the sheet shows each by its
 * name and hands the tapped one back to CreatePostMenuActionHandler.
 */
public enum ActionItem implements BottomSheetMenuItem {
    Gallery,
    Camera,
    Remove,
    Replace,
    Preview,
    Crop,
    Cancel,
    Save
}
