// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Bundleable: a value that can be kept
// in a Bundle; a_2 (its Creator) rebuilds one from its Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface f_2 {
    interface a_2 {
        f_2 fromBundle(Bundle bundle);
    }
}
