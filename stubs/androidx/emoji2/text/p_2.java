// Stand-in for a shipped-build (obfuscated) name of emoji2's MetadataRepo: the emoji typeface and its
// metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class p_2 {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public p_2(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
