/*
 * Adapts either a dagger.Lazy or a PurchaseManager to the app's Lazy interface, with the selector
 * fixed at construction deciding which branch get() takes.
 */
package app.dailycheck;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.Lazy;

/**
 * Selectors 0 to 19 all return get() on source, which must then be an dagger.Lazy. Any other selector
 * treats source as a PurchaseManager and returns its "oneday" config URL.
 */
public final class OneDayProvider implements Lazy {
    /**
     * Twenty or above, or any negative value, picks the PurchaseManager branch. Values 0 to 19 all
     * behave the same way.
     */
    public final int selector;

    /**
     * Its runtime type must match the selector, or get() throws ClassCastException. For example,
     * OneDayProvider(purchaseManager, 20) returns the "oneday" plan key, while
     * OneDayProvider(purchaseManager, 5) throws.
     */
    public final Object source;

    public OneDayProvider(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                // Each call delegates to the wrapped Lazy, so whether the same object comes back
                // each time is up to that Lazy, not this class. ModuleFactory's case 0 builds this
                // class with selector 0 and lands here.
                return ((dagger.Lazy) this.source).get();
            case 1:
                return ((dagger.Lazy) this.source).get();
            case 2:
                return ((dagger.Lazy) this.source).get();
            case 3:
                return ((dagger.Lazy) this.source).get();
            case 4:
                return ((dagger.Lazy) this.source).get();
            case 5:
                return ((dagger.Lazy) this.source).get();
            case 6:
                return ((dagger.Lazy) this.source).get();
            case 7:
                return ((dagger.Lazy) this.source).get();
            case 8:
                return ((dagger.Lazy) this.source).get();
            case 9:
                return ((dagger.Lazy) this.source).get();
            case 10:
                return ((dagger.Lazy) this.source).get();
            case 11:
                return ((dagger.Lazy) this.source).get();
            case 12:
                return ((dagger.Lazy) this.source).get();
            case 13:
                return ((dagger.Lazy) this.source).get();
            case 14:
                return ((dagger.Lazy) this.source).get();
            case 15:
                return ((dagger.Lazy) this.source).get();
            case 16:
                return ((dagger.Lazy) this.source).get();
            case 17:
                return ((dagger.Lazy) this.source).get();
            case 18:
                return ((dagger.Lazy) this.source).get();
            case 19:
                return ((dagger.Lazy) this.source).get();
            default:
                // Nothing is cached here: productConfig is read and queried again on each call, so
                // the result follows whatever getPlanKeyFor returns for "oneday" at that moment.
                return ((PurchaseManager) this.source).productConfig.getPlanKeyFor("oneday");
        }
    }
}
