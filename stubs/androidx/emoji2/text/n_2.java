// Stand-in for a shipped-build (obfuscated) name of emoji2's FontRequestEmojiCompatConfig: b_2 is its
// loader (a the context, d its lock, h the pending callback; c() asks for the load, d() fetches the
// font, b() ends the load).
// No font provider is available: the fetch reports result code 1 (not found).
package androidx.emoji2.text;

import android.content.Context;

public class n_2 {
    public static class b_2 {
        public final Context a;
        public final Object d = new Object();
        public g_2.i_2 h;

        public b_2(Context context) {
            this.a = context;
        }

        public q4.l_2 d() {
            return new q4.l_2(null, 1);
        }

        /** Asks for the font load; no font provider is available, so nothing is started. */
        public void c() {
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
