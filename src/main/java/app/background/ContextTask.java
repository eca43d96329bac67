/*
 * Runnable that computes a value from the stored Context with b_2.a and hands it to the callback's
 * a method; any exception from either call is printed to the stack trace and not rethrown.
 */
package app.background;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.d_2;

public final class ContextTask implements Runnable {
    public final d_2 callback;
    public final Context context;

    public ContextTask(Context context, d_2 callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            this.callback.a(b_2.a(this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
