// Stand-in for ExoPlayer's TrackGroup under the app's (renamed) name: the formats of one group of
// tracks (formats, length of them).
package media;

import com.google.android.exoplayer2.n_2;

public final class FormatGroup {
    public final int length;
    public final n_2[] formats;

    public FormatGroup(n_2... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
