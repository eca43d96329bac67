// Stand-in for a shipped-build (obfuscated) name of the Store library's BarCode: the key of a
// stored item, a type (b) and a key within that type (c). Equal when both are; its text is
// "type/key".
package uc0;

import java.util.Objects;

public final class a_2 {
    public final String b;
    public final String c;

    public a_2(String type, String key) {
        this.b = type;
        this.c = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && b.equals(((a_2) other).b) && c.equals(((a_2) other).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c);
    }

    @Override
    public String toString() {
        return b + "/" + c;
    }
}
