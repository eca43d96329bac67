package campaign.install;

import co.sylavik.shared.config.share.model.UtmParams;

/**
 * What the backend needs besides the purchase to validate it: whether it is a restore or a web
 * purchase, whether the user can manage it, the store environment, and where the user came from.
 */
public final class PurchaseContext {
    public final boolean isRestore;
    public final boolean isWebPurchase;
    public final boolean canManage;
    public final boolean isSandbox;
    public final UtmParams utmParams;
    public final UtmParams otherUtmParams;
    public final String referrer;

    public PurchaseContext(boolean isRestore, boolean isWebPurchase, boolean canManage, boolean isSandbox,
                           UtmParams utmParams, UtmParams otherUtmParams, String referrer) {
        this.isRestore = isRestore;
        this.isWebPurchase = isWebPurchase;
        this.canManage = canManage;
        this.isSandbox = isSandbox;
        this.utmParams = utmParams;
        this.otherUtmParams = otherUtmParams;
        this.referrer = referrer;
    }
}
