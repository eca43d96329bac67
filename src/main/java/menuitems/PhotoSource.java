package menuitems;

import base.BottomSheetMenuItem;

/**
 * Where a new profile picture comes from, as the login picture step's bottom-sheet menu offers it:
 * taken with the camera or picked from the gallery. The sheet shows each by its name and hands the
 * tapped one back to PhotoSourceHandler.
 */
public enum PhotoSource implements BottomSheetMenuItem {
    CAMERA,
    GALLERY
}
