/*
 * Holds the set of updated config key names behind b_2.a(); its printed form, equality and hash
 * all come from that set alone.
 */
package eb0;

import java.util.HashSet;
import java.util.Set;

public final class a_2 extends b_2 {
    public final Set<String> a;

    public a_2(HashSet<String> keys) {
        // Keeps the passed set object itself.
        this.a = keys;
    }

    @Override
    public final Set<String> a() {
        return this.a;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.a + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any b_2 whose key set is equal, even one of another subclass.
        if (obj instanceof b_2) {
            return this.a.equals(((b_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode() ^ 1000003;
    }
}
