package app.provider;

import app.skill3.IdBundle;

/**
 * The value a background chain starts from when ResultCallable runs with a kind other than 0 or 1:
 * DashboardPresenter.start's chain (ResultCallable 2) hands it to ChainHandler kind 0, which needs
 * an IdBundle, so it is a new empty bundle that the later steps fill.
 */
public final class ValueProvider {
    private ValueProvider() {
    }

    public static Object get() {
        return IdBundle.empty();
    }
}
