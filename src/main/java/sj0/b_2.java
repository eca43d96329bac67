/*
 * Singleton h_2 whose a() always returns true and whose f() does nothing.
 */
package sj0;

import nj0.h_2;

public enum b_2 implements h_2 {
    INSTANCE;

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final void f() {
    }
}
