/*
 * Adapts a Kotlin one-argument function to a java.util.function.Consumer so it can be given to
 * Java APIs such as Optional.ifPresent; each accepted item goes to the function and its result is
 * dropped.
 */
package app.ui.tabs;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public ActionConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        Function1 function1 = this.action;
        // Both kinds take the same path, so any kind value invokes the function exactly once with
        // the item.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(item);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(item);
                return;
        }
    }
}
