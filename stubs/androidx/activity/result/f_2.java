// Stand-in for androidx.activity.result.f_2, the shrunk name of ActivityResultRegistry, with the
// members androidx.activity.g_2 reads: b maps a request code to its key, e holds the keys of
// launched requests, f the registered callbacks by key (a_2), g results parsed before any callback
// was there and h the raw results still pending.
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Integer, String> b = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final Map<String, a_2> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Bundle h = new Bundle();

    /** A registered callback (a) for one key. */
    public static final class a_2 {
        public final b_2 a;

        public a_2(b_2 callback) {
            this.a = callback;
        }
    }
}
