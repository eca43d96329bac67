// Stand-in for the androidx media library's android.support.v4.media.session.MediaSessionCompat:
// hands on to the platform's android.media.session.MediaSession (playback state, metadata, active
// flag, play/pause callbacks). The shipped build's names: field a (the session holder, whose b is the
// token), field b (the controller), c() releases, d(active) sets the active flag.
package android.support.v4.media.session;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;

public class MediaSessionCompat {
    public final Impl a;
    public final MediaControllerCompat b;

    public MediaSessionCompat(Context context, String tag, ComponentName mediaButtonReceiver) {
        a = new Impl(new MediaSession(context, tag));
        b = new MediaControllerCompat(this);
    }

    /** The session behind this one, and its token. */
    public static final class Impl {
        final MediaSession session;
        public final Token b;
        PlaybackStateCompat state;

        Impl(MediaSession session) {
            this.session = session;
            this.b = new Token(session.getSessionToken());
        }
    }

    /** A session's token, for a notification's media style. */
    public static final class Token {
        private final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }

        public MediaSession.Token getToken() {
            return token;
        }
    }

    /** Play and pause requests sent to the session; c() is pause and d() is play in the shipped build. */
    public abstract static class Callback {
        public void onPlay() {
            d();
        }

        public void onPause() {
            c();
        }

        public void c() {
        }

        public void d() {
        }
    }

    public void setCallback(Callback callback) {
        setCallback(callback, null);
    }

    public void setCallback(final Callback callback, Handler handler) {
        if (callback == null) {
            a.session.setCallback(null);
            return;
        }
        a.session.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                callback.onPlay();
            }

            @Override
            public void onPause() {
                callback.onPause();
            }
        }, handler);
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        a.state = state;
        a.session.setPlaybackState(state == null ? null : state.toPlatform());
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        a.session.setMetadata(metadata == null ? null : metadata.toPlatform());
    }

    public void setActive(boolean active) {
        a.session.setActive(active);
    }

    public void d(boolean active) {
        setActive(active);
    }

    public boolean isActive() {
        return a.session.isActive();
    }

    public void release() {
        a.session.release();
    }

    public void c() {
        release();
    }

    public MediaControllerCompat getController() {
        return b;
    }

    public Token getSessionToken() {
        return a.b;
    }
}
