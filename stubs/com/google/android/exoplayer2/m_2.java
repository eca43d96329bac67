// Stand-in for a shipped-build (obfuscated) ExoPlayer class whose value B the app's supplier hands
// on. Plain holder.
package com.google.android.exoplayer2;

public class m_2 {
    public Object B;
}
