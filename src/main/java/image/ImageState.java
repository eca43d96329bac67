package image;

/**
 * What a congrats scene's generated image is made for: SAVING to the generated images, or
 * SHARING it. The presenter's callback goes by the order (0 saving, 1 sharing).
 */
public enum ImageState {
    SAVING,
    SHARING
}
