/*
 * Delivers an activity result posted under a request code: the code is mapped to a key through
 * registry.b, and the value goes straight to a registered callback or is stored in g for later.
 * Delivery happens only when e.remove(key) succeeds; with no callback, the key leaves h and its
 * value goes into g.
 */
package androidx.activity;

// Hands an immediately available result to its registered callback, or keeps it as pending.
public final class g_2 implements Runnable {
    public final ComponentActivity.b e;
    public final int c;
    public final g.a_2.a_3 d;

    public g_2(
            ComponentActivity.b registry,
            int requestCode,
            g.a_2.a_3 result
    ) {
        this.e = registry;
        this.c = requestCode;
        this.d = result;
    }

    @Override
    public final void run() {
        Object obj = d.a;
        androidx.activity.result.f_2 registry = e;
        
        // An unknown request code drops the result silently.
        final String s = registry.b.get(c);
        if (s != null) {
            final androidx.activity.result.f_2.a_2 entry = registry.f.get(s);
            if (entry != null) {
                final androidx.activity.result.b_2 callback = entry.a;
                if (callback != null) {
                    if (registry.e.remove(s)) {
                        callback.a(obj);
                    }
                    return;
                }
            }
            registry.h.remove(s);
            registry.g.put(s, obj);
        }
    }
}
