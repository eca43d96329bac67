/*
 * Adapts either a dagger.Lazy or a PurchaseManager to the app's Lazy interface, with the selector
 * fixed at construction deciding which.
 */
package app.dailycheck;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.Lazy;

/**
 * Selectors 0 to 17 all return get() on source, which must then be an dagger.Lazy. Any other selector
 * treats source as a PurchaseManager and returns its "letter" config URL.
 */
public final class LetterProvider implements Lazy {
    /**
     * Eighteen or above, or any negative value, picks the PurchaseManager branch.
     */
    public final int selector;

    /**
     * Its runtime type must match the selector, or get() throws ClassCastException. For example,
     * LetterProvider(purchaseManager, 18) returns the "letter" plan key, while
     * LetterProvider(purchaseManager, 0) throws.
     */
    public final Object source;

    public LetterProvider(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                // Each call delegates to the wrapped Lazy, so whether the same object comes back
                // each time is up to that Lazy, not this class.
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
            default:
                // Nothing is cached here: productConfig is read and queried again on each call, so
                // the result follows whatever getPlanKeyFor returns at that moment.
                return ((PurchaseManager) this.source).productConfig.getPlanKeyFor("letter");
        }
    }
}
