// Stand-in for a shipped-build (obfuscated) helper class that the decompiled composables call while
// emitting a layout node: k hands the measure policy and the composition locals to their setters
// (as l2.c_2.M does) and tells whether the composite key hash must be written too (the composer is
// inserting).
package app.camera.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l0_2 {
    private l0_2() {
    }

    public static boolean k(n1.h_2 composer, Object measurePolicy, Function2<Object, Object, Unit> setMeasurePolicy,
            n1.h_2 sameComposer, Object localMap, Function2<Object, Object, Unit> setLocalMap) {
        l2.c_2.M(composer, measurePolicy, setMeasurePolicy);
        l2.c_2.M(sameComposer, localMap, setLocalMap);
        return composer.f();
    }
}
