package billing;

import app.task.Task2;
import campaign.install.CampaignInstallParameters;
import co.sylavik.shared.billing.Purchase;

/**
 * Billing's data access: its store verifies a purchase, with the campaign the install came from
 * when there is one.
 */
public final class BillingRepository {
    public final Store store;

    public BillingRepository(Store store) {
        this.store = store;
    }

    /** Verifies purchases with the backend. */
    public interface Store {
        Task2 verify(Purchase purchase, CampaignInstallParameters installCampaign);
    }
}
