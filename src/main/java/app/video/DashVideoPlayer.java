package app.video;

import com.google.android.exoplayer2.x_2;

/**
 * A player for a DASH stream behind a signed URL: once the URL is signed, its media item is set on
 * the player, which seeks to the stored window and position and starts (MultiCallback 1).
 */
public class DashVideoPlayer {
    public final x_2 player;
    public int currentWindow;
    public long playbackPosition;

    public DashVideoPlayer(x_2 player) {
        this.player = player;
    }

    public x_2 getPlayer() {
        return this.player;
    }
}
