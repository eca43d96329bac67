package image;

/**
 * What a congrats scene's generated image is made for: SHARING it, or SAVING it to the generated
 * images. The presenter's callback goes by the order (0 sharing: the share sheet opens on the saved
 * image; 1 saving: the share button shows where the scene has one).
 */
public enum ImageState {
    SHARING,
    SAVING
}
