/*
 * Returns one of three values from the held object, chosen by id. Id 0 gives the object as an
 * AnalyticsTracker, id 1 gives a PurchaseManager's plan key for "premium", and any other id gives
 * a label such as Onboarding: 'intro' for an onboarding whose id is intro.
 */
package app.factories2;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.Lazy;

import app.analytics.AnalyticsTracker;
import app.onboarding2.OnboardingPresenter;

/**
 * Supplies the value selected by {@code id} from the given object.
 */
public final class ContextSupplier implements Lazy {
    public final Object target;
    public final int id;

    public ContextSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // co.sylavik.shared.util.Lazy
    public final Object get() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                return (AnalyticsTracker) obj;
            case 1:
                return ((PurchaseManager) obj).productConfig.getPlanKeyFor("premium");
            default:
                return "Onboarding: '" + ((OnboardingPresenter) obj).onboarding.getId() + "'";
        }
    }
}
