// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's CueGroup: the text cues shown at one
// time.
package j50;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> cues = new ArrayList<>();
}
