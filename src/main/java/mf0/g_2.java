/*
 * Returns a fixed-size list of U applied on c.l() to o_2.k, o_2.m, o_2.n and o_2.l, in that order.
 */
package mf0;

import java.util.Arrays;

public final class g_2 implements kotlin.jvm.functions.Function0 {
    public final k_2 c;

    public g_2(k_2 builtIns) {
        this.c = builtIns;
    }

    @Override
    public final Object invoke() {
        return Arrays.asList(this.c.l().U(o_2.k), this.c.l().U(o_2.m), this.c.l().U(o_2.n), this.c.l().U(o_2.l));
    }
}
