// Stand-in for CameraX camera2's CameraEventCallbacks under its shipped (obfuscated) name: the set
// (a) of the event callbacks it was made with.
package t;

import java.util.Arrays;
import java.util.HashSet;

public final class c_2 {
    public final HashSet<b_2> a = new HashSet<>();

    public c_2(b_2... callbacks) {
        a.addAll(Arrays.asList(callbacks));
    }
}
