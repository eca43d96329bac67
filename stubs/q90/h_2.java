// Stand-in for the shipped build's obfuscated name of Crashlytics' user metadata: a the file helper on
// the file store, b the background worker, c the session id; d and e the custom keys and the
// internal keys (a_2), whose changes are written as JSON files of the session.
package q90;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class h_2 {
    public final e_2 a;
    public final p90.i_2 b;
    public final String c;
    public final a_2 d = new a_2(this, false);
    public final a_2 e = new a_2(this, true);

    public h_2(String sessionId, u90.b_2 fileStore, p90.i_2 backgroundWorker) {
        this.a = new e_2(fileStore);
        this.b = backgroundWorker;
        this.c = sessionId;
    }

    // One set of keys: a the keys with a mark when they changed since last written, b the pending
    // write job, c whether these are the internal keys.
    public static final class a_2 {
        public final AtomicMarkableReference<b_2> a = new AtomicMarkableReference<>(new b_2(), false);
        public final AtomicReference<Object> b = new AtomicReference<>();
        public final boolean c;
        public final h_2 this$0;

        public a_2(h_2 owner, boolean internal) {
            this.this$0 = owner;
            this.c = internal;
        }
    }
}
