// Stand-in for a shipped-build (obfuscated) name of emoji2's MetadataListReader: a reads the emoji
// metadata from the font buffer (kept as the buffer itself here).
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class o_2 {
    private o_2() {
    }

    public static ByteBuffer a(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
