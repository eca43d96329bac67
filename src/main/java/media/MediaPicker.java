package media;

/**
 * The media picker the app component hands the create-post screen (CreatePostFragment holds one;
 * nothing in the code calls it yet, so it has no members).
 */
public final class MediaPicker {
}
