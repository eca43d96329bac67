// Stand-in for ExoPlayer's video size (the shipped build's video.VideoSize): a frame's width and
// height, its rotation in degrees and its pixel aspect ratio; keyForField names a field's Bundle
// key. Only the members the app's Java code uses.
package video;

public final class VideoSize implements com.google.android.exoplayer2.f_2 {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    /** The Bundle key of the field with the given number: the number in base 36. */
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
