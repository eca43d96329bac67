// Stand-in for the ExoPlayer parameters an analytics listener is told of when they change, under
// the app's name; value is the one field the app reads.
package video;

public final class VideoParams {
    public final int value;

    public VideoParams(int value) {
        this.value = value;
    }
}
