/*
 * Dagger provider, shared through Holder.INSTANCE, whose get builds a new PurchaseUpdateListener
 * on every call.
 */
package app.async;

import dagger.internal.Provider;

public final class PresenterProvider implements Provider {

    public static final class Holder {
        public static final PresenterProvider INSTANCE = new PresenterProvider();
    }

    @Override
    public Object get() {
        return new PurchaseUpdateListener();
    }
}
