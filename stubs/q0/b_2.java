// Stand-in for the shipped build's obfuscated name of androidx.collection's ArraySet: a set kept in
// insertion order.
package q0;

import java.util.LinkedHashSet;

public final class b_2<E> extends LinkedHashSet<E> {
    public b_2() {
    }
}
