package app.subscription;

/**
 * Why a subscription counts as cancelled when the purchases are restored
 * (AbstractPurchaseRestoreManager); its value is the reason the cancel event names.
 */
public enum CancelReason {
    NO_STORE_PRODUCTS("no store products"),
    EXPIRED_WEB_SUB("expired web subscription"),
    WEB_SUB_NO_USER_SIGNED_IN("web subscription, no user signed in"),
    STORE_SUB_AUTO_RENEW_CANCELLED("store subscription auto-renew cancelled"),
    WEB_SUB_AUTO_RENEW_CANCELLED("web subscription auto-renew cancelled");

    public final String value;

    CancelReason(String value) {
        this.value = value;
    }
}
