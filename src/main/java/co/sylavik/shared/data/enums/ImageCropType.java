package co.sylavik.shared.data.enums;

/**
 * Which part of a category's image stays in view when it is cropped. Synced and stored by name.
 */
public enum ImageCropType {
    /** No crop type given: TrainingCategory's stored default ('NONE'). */
    NONE,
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
