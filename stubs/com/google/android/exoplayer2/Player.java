// Stand-in for ExoPlayer's Player, under its public name: the repeat modes and the members the app
// calls by their public names (the shipped names are on x_2).
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    void setRepeatMode(int repeatMode);

    boolean isPlaying();

    void release();

    long getCurrentPosition();

    com.google.android.exoplayer2.trackselection.TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters);
}
