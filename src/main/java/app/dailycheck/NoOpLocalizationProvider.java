/*
 * Satisfies ReminderListener with no behavior: onStart and onFinish only log an info line, under a
 * fixed tag that differs from this class's name.
 */
package app.dailycheck;

import co.sylavik.shared.Ln;

import app.dailycheck2.ReminderListener;

public final class NoOpLocalizationProvider implements ReminderListener {
    @Override
    public final void onStart() {
        Ln.i("GoldenTriangleLocalizationProviderImpl", "Not implemented for Android");
    }

    @Override
    public final void onFinish() {
        Ln.i("GoldenTriangleLocalizationProviderImpl", "Not implemented for Android");
    }
}
