// Stand-in for an obfuscated Kotlin-reflection class: the Kotlin built-ins. a_5 is their module
// (set once), l gives it; b gives the type of a built-in class of the kotlin package by simple name;
// a reports a null where none may be; a_2 holds the primitive types' maps.
package mf0;

import java.util.EnumMap;
import java.util.HashMap;

public abstract class k_2 {
    public sf0.h0_2 a_5;

    public sf0.h0_2 l() {
        return a_5;
    }

    public static types.m0_2 b(k_2 builtIns, String simpleName) {
        pf0.h_2 classifier = builtIns.l().U(o_2.k).n().e(og0.f_2.identifier(simpleName), xf0.c_2.FROM_BUILTINS);
        if (!(classifier instanceof pf0.e_2)) {
            throw new AssertionError("Built-in class " + o_2.k.c(og0.f_2.identifier(simpleName)) + " is not found");
        }
        return ((pf0.e_2) classifier).getDefaultType();
    }

    public static void a(int index) {
        throw new IllegalStateException("@NotNull method of the built-ins must not return null (" + index + ")");
    }

    /** The primitive types' array types (a), and the primitive and array types mapped both ways (b, c). */
    public static final class a_2 {
        public final EnumMap a;
        public final HashMap b;
        public final HashMap c;

        public a_2(EnumMap primitiveToArrayType, HashMap primitiveToArray, HashMap arrayToPrimitive) {
            this.a = primitiveToArrayType;
            this.b = primitiveToArray;
            this.c = arrayToPrimitive;
        }
    }
}
