/*
 * Sets the built-ins module on builtIns exactly once when invoked. A second invocation finds a_5
 * already set and throws an AssertionError that names both the current module and the attempted
 * one.
 */
package mf0;

import sf0.h0_2;

public final class j_2 implements kotlin.jvm.functions.Function0 {
    public final k_2 d;
    public final h0_2 c;

    public j_2(of0.g_2 builtIns, h0_2 module) {
        this.d = builtIns;
        this.c = module;
    }

    @Override
    public final Object invoke() {
        k_2 builtIns = this.d;
        if (builtIns.a_5 == null) {
            builtIns.a_5 = this.c;
            // The assignment is the whole effect, and null satisfies the Object return type.
            return null;
        }
        throw new AssertionError("Built-ins module is already set: " + this.d.a_5 + " (attempting to reset to " + this.c + ")");
    }
}
