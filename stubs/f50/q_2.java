// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's TrackGroup: a group of tracks of
// one media, with its track type (e, a C.TRACK_TYPE_* value).
package f50;

public final class q_2 {
    public final int e;

    public q_2(int trackType) {
        this.e = trackType;
    }
}
