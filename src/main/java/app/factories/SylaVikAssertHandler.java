package app.factories;

import android.os.Looper;

import co.sylavik.shared.util.RuntimeAssert;

/**
 * Tells RuntimeAssert which thread the caller is on, from the main looper.
 */
public final class SylaVikAssertHandler implements RuntimeAssert.CurrentThread {
    @Override
    public boolean isInBackground() {
        return !isOnUi();
    }

    @Override
    public boolean isOnUi() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
