/*
 * Adapts a Kotlin Function0 to the platform's OnBackInvokedCallback, so each back invocation calls
 * the stored function.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class o_2 implements OnBackInvokedCallback {
    public final kotlin.jvm.functions.Function0 a;

    public o_2(kotlin.jvm.functions.Function0 callback) {
        this.a = callback;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        kotlin.jvm.functions.Function0 callback = a;
        // A null function from the constructor throws only here, when back is first invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}
