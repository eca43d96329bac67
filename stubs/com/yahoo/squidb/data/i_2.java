// Stand-in for the shipped build's obfuscated name of SquiDB's SimpleDataChangedNotifier: c() runs
// once after any write to its tables.
package com.yahoo.squidb.data;

import java.util.Set;

import md0.e0_2;

public abstract class i_2 extends b_2<Object> {
    private static final Object CHANGED = new Object();

    protected i_2(e0_2... tables) {
        super(tables);
    }

    public abstract void c();

    @Override
    public final boolean a(Set<Object> accumulator, b_3 operation, a_2 model, long rowId) {
        return accumulator.add(CHANGED);
    }

    @Override
    public final void b(Object notification) {
        c();
    }
}
