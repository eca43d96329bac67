// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Timeline: the structure of the media
// being played, as a player event's position carries it. Nothing reads it here.
package com.google.android.exoplayer2;

public abstract class e0_2 {
}
