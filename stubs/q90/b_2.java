// Stand-in for the shipped build's obfuscated name of Crashlytics' custom keys: a the keys and values.
package q90;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final Map<String, String> a = new HashMap<>();
}
