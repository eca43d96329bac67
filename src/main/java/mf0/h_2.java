/*
 * Builds three lookups in one pass over every l_2 constant. The first maps each constant to the
 * type resolved from its d. The second maps the type from c to the type from d, and the third is
 * the reverse of that. All three are returned together in a k_2.a_2.
 */
package mf0;

import types.m0_2;

import java.util.EnumMap;
import java.util.HashMap;

public final class h_2 implements kotlin.jvm.functions.Function0 {
    public final k_2 c;

    public h_2(k_2 builtIns) {
        this.c = builtIns;
    }

    @Override
    public final Object invoke() {
        EnumMap enumMap = new EnumMap(l_2.class);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        for (l_2 entry : l_2.values()) {
            m0_2 fromType = k_2.b(this.c, entry.c.b());
            m0_2 toType = k_2.b(this.c, entry.d.b());
            enumMap.put((Object) entry, (Object) toType);
            hashMap.put(fromType, toType);
            // If two constants resolve to the same type, the later one overwrites the earlier hash
            // map entry.
            hashMap2.put(toType, fromType);
        }
        return new k_2.a_2(enumMap, hashMap, hashMap2);
    }
}
