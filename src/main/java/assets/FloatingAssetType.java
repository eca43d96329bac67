package assets;

/**
 * The screen a floating asset (an animated character over the content) is shown on.
 */
public enum FloatingAssetType {
    HOME
}
