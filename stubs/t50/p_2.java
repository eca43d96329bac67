// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's TrackSelectionOverride: the tracks
// (by index) chosen from one track group.
package t50;

import java.util.List;

public final class p_2 {
    public final f50.q_2 group;
    public final List<Integer> trackIndices;

    public p_2(f50.q_2 group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
