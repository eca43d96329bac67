package sj0;

import java.util.concurrent.atomic.AtomicReference;

import nj0.h_2;

public final class a_2 extends AtomicReference<h_2> implements h_2 {
    private static final long serialVersionUID = 995205034283130269L;

    @Override
    public final boolean a() {
        return get() == b_2.INSTANCE;
    }

    @Override
    public final void f() {
        b_2 terminal;
        h_2 current = get();
        terminal = b_2.INSTANCE;
        // Swap in the terminal marker once and release whatever was held before.
        if (current != terminal && (current = getAndSet(terminal)) != null && current != terminal) {
            // getAndSet hands the old value to exactly one caller, so concurrent calls release it
            // at most once.
            current.f();
        }
    }
}
