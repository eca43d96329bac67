// Stand-in for a shipped-build (obfuscated) name of Compose UI's SemanticsPropertyReceiver: the
// receiver a semantics block writes its properties to, here kept by key; no semantics tree reads
// them (the Compose stand-in draws nothing).
package x2;

import java.util.LinkedHashMap;
import java.util.Map;

public class b0_2 {
    public final Map<String, Object> properties = new LinkedHashMap<>();
}
