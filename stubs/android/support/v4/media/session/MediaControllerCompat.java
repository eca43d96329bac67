// Stand-in for the androidx media library's android.support.v4.media.session.MediaControllerCompat:
// reads back the playback state last set on its session. a() is getPlaybackState() in the shipped
// build.
package android.support.v4.media.session;

public final class MediaControllerCompat {
    private final MediaSessionCompat session;

    MediaControllerCompat(MediaSessionCompat session) {
        this.session = session;
    }

    public PlaybackStateCompat getPlaybackState() {
        return session.a.state;
    }

    public PlaybackStateCompat a() {
        return getPlaybackState();
    }
}
