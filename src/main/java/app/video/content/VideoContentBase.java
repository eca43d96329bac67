package app.video.content;

/**
 * A video the content screen plays: its id, title and length, the local copy when one is stored,
 * and the URL to play once prepared. Kind tells which sort of content the video belongs to.
 */
public abstract class VideoContentBase {

    /** The sort of content a video belongs to; no caller names one yet. */
    public enum Kind {
    }

    public abstract String getVideoId();

    public abstract String getTitle();

    public abstract long getDuration();

    /** The stored copy's path, or null when the video is streamed. */
    public abstract String getLocalPath();

    /** Sets the URL up to play; must be called before getVideoUrl. */
    public abstract void prepare();

    public abstract String getVideoUrl();
}
