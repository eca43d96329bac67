package app.dailycheck;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.Lazy;

/**
 * Selectors 0 to 19 all return get() on source, which must then be an od0.a_2. Any other selector
 * treats source as a PurchaseManager and returns its "oneday" config URL.
 */
public final class OneDayProvider implements Lazy {
    public final int selector;

    public final Object source;

    /**
     * A source of the wrong type for the selector is not rejected here; it throws
     * ClassCastException on the first get(). ModuleFactory creates this with selector 0.
     */
    public OneDayProvider(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return ((od0.a_2) this.source).get();
            case 1:
                return ((od0.a_2) this.source).get();
            case 2:
                return ((od0.a_2) this.source).get();
            case 3:
                return ((od0.a_2) this.source).get();
            case 4:
                return ((od0.a_2) this.source).get();
            case 5:
                return ((od0.a_2) this.source).get();
            case 6:
                return ((od0.a_2) this.source).get();
            case 7:
                return ((od0.a_2) this.source).get();
            case 8:
                return ((od0.a_2) this.source).get();
            case 9:
                return ((od0.a_2) this.source).get();
            case 10:
                return ((od0.a_2) this.source).get();
            case 11:
                return ((od0.a_2) this.source).get();
            case 12:
                return ((od0.a_2) this.source).get();
            case 13:
                return ((od0.a_2) this.source).get();
            case 14:
                return ((od0.a_2) this.source).get();
            case 15:
                return ((od0.a_2) this.source).get();
            case 16:
                return ((od0.a_2) this.source).get();
            case 17:
                return ((od0.a_2) this.source).get();
            case 18:
                return ((od0.a_2) this.source).get();
            case 19:
                return ((od0.a_2) this.source).get();
            default:
                return ((PurchaseManager) this.source).productConfig.getPlanKeyFor("oneday");
        }
    }
}
