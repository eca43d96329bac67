// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultLoadErrorHandlingPolicy.
// Nothing is loaded here.
package com.google.android.exoplayer2.upstream;

public final class b_2 {
}
