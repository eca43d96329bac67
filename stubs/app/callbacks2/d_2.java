// Stand-in for the shipped build's obfuscated name of Firebase's heartbeat controller, holding what
// the app's factory hands it: a the context, b the persistence key, c the consumers, d the
// user-agent publisher, e the executor. It records and sends no heartbeats.
package app.callbacks2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class d_2 {
    public final Context a;
    public final String b;
    public final Set<e_2> c;
    public final ia0.b_2<db0.g_2> d;
    public final Executor e;

    public d_2(Context context, String persistenceKey, Set<e_2> consumers, ia0.b_2<db0.g_2> publisher, Executor executor) {
        this.a = context;
        this.b = persistenceKey;
        this.c = consumers;
        this.d = publisher;
        this.e = executor;
    }
}
