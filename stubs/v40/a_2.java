// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Metadata: the metadata entries read
// from a stream.
package v40;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<Object> entries = new ArrayList<>();
}
