// Stand-in for a shipped-build (obfuscated) CameraX class: n is the set of surfaces in use.
package app.callbacks3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class z1_2 {
    public static final Set<Object> n = Collections.synchronizedSet(new HashSet<>());
}
