// Stand-in for ExoPlayer's array of track groups (f50 is its source package under a shipped-build
// name), as a player hands it to listeners when the available tracks change.
package f50;

public final class TrackSelectionInfo {
    public final q_2[] groups;

    public TrackSelectionInfo(q_2... groups) {
        this.groups = groups;
    }
}
