// Stand-in for ExoPlayer's MediaSource: media a player can be given. Nothing is loaded here.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
