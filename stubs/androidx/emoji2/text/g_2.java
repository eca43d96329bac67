// Stand-in for a shipped-build (obfuscated) name of emoji2's EmojiCompat: i_2 is the load callback (b
// gets the loaded metadata, a the failure).
package androidx.emoji2.text;

public class g_2 {
    public abstract static class i_2 {
        public abstract void a(Throwable throwable);

        public abstract void b(p_2 repo);
    }
}
