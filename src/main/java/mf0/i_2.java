/*
 * Resolves a name to a built-in class. It looks the name up in the scope that n() gives for o_2.k
 * in the built-ins module, and returns the result only when it is a pf0.e_2.
 */
package mf0;

import sf0.h0_2;

public final class i_2 implements kotlin.jvm.functions.Function1 {
    public final k_2 c;

    public i_2(k_2 builtIns) {
        this.c = builtIns;
    }

    @Override
    public final Object invoke(Object obj) {
        og0.f_2 name = (og0.f_2) obj;
        h0_2 module = this.c.l();
        og0.c_2 fqName = o_2.k;
        yg0.l_2 scope = module.U(fqName).n();
        if (scope == null) {
            k_2.a(11);
            throw null;
        }
        // A missing name and a result that is not a class each end in an AssertionError, with
        // different messages.
        pf0.h_2 classifier = scope.e(name, xf0.c_2.FROM_BUILTINS);
        if (classifier == null) {
            throw new AssertionError("Built-in class " + fqName.c(name) + " is not found");
        } else if (classifier instanceof pf0.e_2) {
            return (pf0.e_2) classifier;
        } else {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
        }
    }
}
