// Stand-in for ExoPlayer's TrackGroup under the app's name: the formats of one group of tracks and
// their count. No media is read here (no player runs).
package groups;

import com.google.android.exoplayer2.Format;

public final class ItemGroup {
    public final Format[] formats;
    public final int count;

    public ItemGroup(Format... formats) {
        this.formats = formats;
        this.count = formats.length;
    }
}
