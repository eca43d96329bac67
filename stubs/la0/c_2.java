// Stand-in for a shipped-build (obfuscated) helper class that the decompiled composables call to
// write a layout node's composite key hash (d), and to run a node's modifier materializer then open
// its content groups (e). Hands on to the composer; no node is made by the Compose stand-in.
package la0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c_2 {
    private c_2() {
    }

    /** Remembers the hash in the composer's slot, then hands it to the setter. */
    public static void d(int hash, n1.h_2 composer, int value, Function2<Object, Integer, Unit> setter) {
        composer.q(hash);
        setter.invoke(null, value);
    }

    /** Runs the materializer, then opens two replaceable groups with the given keys. */
    public static void e(int sortKey, u1.a_2 materializer, n1.v2_2 updater, n1.h_2 composer, int key, int key2) {
        materializer.z0(updater, composer, sortKey);
        composer.v(key);
        composer.v(key2);
    }
}
