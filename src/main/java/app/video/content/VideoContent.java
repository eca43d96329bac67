package app.video.content;

/**
 * A card's or entry's video: the local file and the stream to play, whether the file is stored,
 * its length, the auto-play offer at its end, the player it opens in, and whether it starts at
 * once and is portrait. VideoContentModel holds the values.
 */
public abstract class VideoContent {

    /** The player a video opens in: the full player, or the card's trailer player. */
    public enum PlayerType {
        DEFAULT,
        TRAILER
    }

    public abstract String getLocalVideo();

    public abstract String getVideoStream();

    public abstract boolean getLocalVideoStored();

    public abstract long getDuration();

    public abstract AutoPlayConfig getAutoPlayNextConfig();

    public abstract PlayerType getPlayerType();

    public abstract boolean getShouldPlayImmediately();

    public abstract boolean getPortrait();
}
