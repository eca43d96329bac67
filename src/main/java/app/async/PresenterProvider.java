package app.async;

import pd0.d_2;

/**
 * Each call to get returns a new PurchaseUpdateListener; Holder keeps one shared provider
 * instance.
 */
public final class PresenterProvider implements d_2 {

    public static final class Holder {
        public static final PresenterProvider INSTANCE = new PresenterProvider();
    }

    @Override
    public Object get() {
        return new PurchaseUpdateListener();
    }
}
