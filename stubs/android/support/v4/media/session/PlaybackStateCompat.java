// Stand-in for the androidx media library's android.support.v4.media.session.PlaybackStateCompat:
// a session's playback state (state, position, speed, actions), turned into the platform's
// android.media.session.PlaybackState for the session it is set on. Field c is the state, as the
// shipped build reads it.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The Builder here sets only state, position, speed, update time and actions, and leaves the
 * error, buffered position and extras empty. The library's Builder has setters for all of them.
 * toPlatform also drops customActions, while the library adds each custom action to the platform
 * state.
 */
public final class PlaybackStateCompat {
    public static final long ACTION_PAUSE = 2L;
    public static final long ACTION_PLAY = 4L;
    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public final int c;
    final long position;
    final long bufferedPosition;
    final float speed;
    final long actions;
    final int errorCode;
    final CharSequence errorMessage;
    final long updateTime;
    final List<CustomAction> customActions;
    final long activeItemId;
    final Bundle extras;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.c = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        this.customActions = customActions == null ? new ArrayList<>() : new ArrayList<>(customActions);
        this.activeItemId = activeItemId;
        this.extras = extras;
    }

    public int getState() {
        return c;
    }

    public long getPosition() {
        return position;
    }

    public long getActions() {
        return actions;
    }

    PlaybackState toPlatform() {
        PlaybackState.Builder b = new PlaybackState.Builder()
                .setState(c, position, speed, updateTime)
                .setActions(actions)
                .setBufferedPosition(bufferedPosition)
                .setActiveQueueItemId(activeItemId)
                .setExtras(extras);
        if (errorMessage != null) {
            b.setErrorMessage(errorMessage);
        }
        return b.build();
    }

    /** A custom action a session offers (no member is called on it). */
    public static final class CustomAction {
    }

    public static final class Builder {
        private int state;
        private long position;
        private float speed;
        private long updateTime;
        private long actions;

        public Builder setActions(long actions) {
            this.actions = actions;
            return this;
        }

        public Builder setState(int state, long position, float playbackSpeed) {
            return setState(state, position, playbackSpeed, android.os.SystemClock.elapsedRealtime());
        }

        public Builder setState(int state, long position, float playbackSpeed, long updateTime) {
            this.state = state;
            this.position = position;
            this.speed = playbackSpeed;
            this.updateTime = updateTime;
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(state, position, 0, speed, actions, 0, null, updateTime, null, -1, null);
        }
    }
}
