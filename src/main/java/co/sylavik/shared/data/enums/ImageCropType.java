package co.sylavik.shared.data.enums;

/**
 * Which part of a category's image stays in view when it is cropped. Synced and stored by name.
 */
public enum ImageCropType {
    CENTER,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
    CENTER_TOP,
    CENTER_BOTTOM
}
