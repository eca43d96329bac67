/*
 * Immutable VideoContent describing one video: a local video value and a stream value, whether the
 * local copy is stored, its duration, an auto-play-next config, the player type, and flags for
 * immediate playback and portrait layout. localVideo, videoStream and autoPlayNextConfig may be
 * null and are compared and hashed with null handling, while playerType is used directly.
 */
package app.video.content;

public final class VideoContentModel extends VideoContent {
    public final String localVideo;
    public final String videoStream;
    public final boolean isLocalVideoStored;
    public final long duration;
    /**
     * Declared as the AutoPlayConfig supertype, though the constructor only accepts an
     * AutoPlayNextConfig.
     */
    public final AutoPlayConfig autoPlayNextConfig;
    public final VideoContent.PlayerType playerType;
    public final boolean shouldPlayImmediately;
    public final boolean isPortrait;

    /**
     * No argument is checked here; equals and hashCode call playerType directly, so both expect it
     * to be non-null.
     */
    public VideoContentModel(String localVideo, String videoStream, boolean isLocalVideoStored, long duration,
                             AutoPlayNextConfig autoPlayNextConfig, VideoContent.PlayerType playerType,
                             boolean shouldPlayImmediately, boolean isPortrait) {
        this.localVideo = localVideo;
        this.videoStream = videoStream;
        this.isLocalVideoStored = isLocalVideoStored;
        this.duration = duration;
        this.autoPlayNextConfig = autoPlayNextConfig;
        this.playerType = playerType;
        this.shouldPlayImmediately = shouldPlayImmediately;
        this.isPortrait = isPortrait;
    }

    @Override
    public AutoPlayConfig getAutoPlayNextConfig() {
        return autoPlayNextConfig;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean getLocalVideoStored() {
        return isLocalVideoStored;
    }

    @Override
    public boolean getPortrait() {
        return isPortrait;
    }

    @Override
    public String getLocalVideo() {
        return localVideo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoContent) {
            VideoContent that = (VideoContent) o;
            // Each nullable field matches when both sides are null or when equals holds, so a null
            // here never throws; the comparison runs against any VideoContent through its getters.
            return (this.localVideo == null ? that.getLocalVideo() == null : this.localVideo.equals(that.getLocalVideo()))
                    && (this.videoStream == null ? that.getVideoStream() == null : this.videoStream.equals(that.getVideoStream()))
                    && this.isLocalVideoStored == that.getLocalVideoStored()
                    && this.duration == that.getDuration()
                    && (this.autoPlayNextConfig == null ? that.getAutoPlayNextConfig() == null : this.autoPlayNextConfig.equals(that.getAutoPlayNextConfig()))
                    && this.playerType.equals(that.getPlayerType())
                    && this.shouldPlayImmediately == that.getShouldPlayImmediately()
                    && this.isPortrait == that.getPortrait();
        }
        return false;
    }

    @Override
    public VideoContent.PlayerType getPlayerType() {
        return playerType;
    }

    @Override
    public boolean getShouldPlayImmediately() {
        return shouldPlayImmediately;
    }

    @Override
    public String getVideoStream() {
        return videoStream;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 and booleans contribute 1231 or 1237. Each value is mixed in by
        // multiplying by 1000003 and then XOR, in the same field order that equals uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (localVideo == null) ? 0 : localVideo.hashCode();
        h$ *= 1000003;
        h$ ^= (videoStream == null) ? 0 : videoStream.hashCode();
        h$ *= 1000003;
        h$ ^= isLocalVideoStored ? 1231 : 1237;
        h$ *= 1000003;
        // Folds the 64-bit duration into an int: 90000 has no high bits and stays 90000, while
        // 4294967296 (2^32) becomes 1 ^ 4294967296, whose low 32 bits give 1.
        h$ ^= (int) ((duration >>> 32) ^ duration);
        h$ *= 1000003;
        h$ ^= (autoPlayNextConfig == null) ? 0 : autoPlayNextConfig.hashCode();
        h$ *= 1000003;
        h$ ^= playerType.hashCode();
        h$ *= 1000003;
        h$ ^= shouldPlayImmediately ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isPortrait ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        // The text starts with VideoContent rather than the class name.
        return "VideoContent{"
                + "localVideo=" + localVideo + ", "
                + "videoStream=" + videoStream + ", "
                + "isLocalVideoStored=" + isLocalVideoStored + ", "
                + "duration=" + duration + ", "
                + "autoPlayNextConfig=" + autoPlayNextConfig + ", "
                + "playerType=" + playerType + ", "
                + "shouldPlayImmediately=" + shouldPlayImmediately + ", "
                + "isPortrait=" + isPortrait + "}";
    }
}
