// Stand-in for ExoPlayer's MediaSource: media a player can be given. Nothing is loaded here.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    /** Builds media sources; only its type is used (a factory class made by reflection). */
    interface Factory {
    }
}
