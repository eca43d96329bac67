// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's MediaSourceEventListener: told of a
// media source's loads. The app's code only names the type (its analytics listener extends it).
package com.google.android.exoplayer2.source;

public interface j_2 {
}
