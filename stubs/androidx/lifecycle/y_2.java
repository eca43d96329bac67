// Stand-in for androidx.lifecycle.y_2, a class into which the app's shrinker merged small keyed
// stores (the ad loaders' cache of loaded entries by ad id). The int names which of the merged
// classes it is; every kind keeps its entries in the thread-safe map a.
package androidx.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class y_2 {
    public final int kind;
    public final Map<Object, Object> a = new ConcurrentHashMap<>();

    public y_2(int kind) {
        this.kind = kind;
    }
}
