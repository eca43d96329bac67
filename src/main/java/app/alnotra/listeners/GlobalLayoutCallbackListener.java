/*
 * Adapts a Kotlin no-argument function to a global layout listener, invoking it on each
 * notification and discarding its result.
 */
package app.alnotra.listeners;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Function0 callback;

    public GlobalLayoutCallbackListener(final Function0 callback0) {
        this.callback = callback0;
    }

    @Override
    public final void onGlobalLayout() {
        Function0 callback = this.callback;
        callback.invoke();
    }
}
