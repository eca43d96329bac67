package billing;

import androidx.appcompat.app.e_2;
import appconfig.ResourceProvider;

/**
 * Built by app.factories.ServiceFactory2 (case 3) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class BillingController {
    public final e_2 activity;
    public final ResourceProvider resourceProvider;
    public final BillingClientWrapper billingClientWrapper;

    public BillingController(e_2 activity, ResourceProvider resourceProvider, BillingClientWrapper billingClientWrapper) {
        this.activity = activity;
        this.resourceProvider = resourceProvider;
        this.billingClientWrapper = billingClientWrapper;
    }
}
