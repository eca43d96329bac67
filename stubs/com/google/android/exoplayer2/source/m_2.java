// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ProgressiveMediaPeriod: O the ICY
// metadata headers it asks for, y the step that tries to finish preparing (nothing is loaded here).
package com.google.android.exoplayer2.source;

import java.util.Collections;
import java.util.Map;

public class m_2 {
    public static final Map<String, String> O = Collections.singletonMap("Icy-MetaData", "1");

    public void y() {
    }
}
