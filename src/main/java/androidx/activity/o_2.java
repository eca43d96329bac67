package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class o_2 implements OnBackInvokedCallback {
    public final ye0.a_2 a;

    public o_2(ye0.a_2 callback) {
        this.a = callback;
    }

    /**
     * Every back event is forwarded to a; its result is not used.
     */
    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        ye0.a_2 callback = a;
        ze0.k_2.f(callback, "$onBackInvoked");
        callback.invoke();
    }
}
