package app.ui.items;

/**
 * What the settings show of the user's subscription: the link to manage it and, when an upgrade
 * is offered, the upgrade's link, its texts and the billing period it moves to.
 */
public final class SubscriptionInfo {
    public final String deepLink;
    public final String upgradeDeepLink;
    public final String planKey;
    public final String planTitle;
    public final BillingPeriod billingPeriod;

    public SubscriptionInfo(String deepLink, String upgradeDeepLink, String planKey, String planTitle, BillingPeriod billingPeriod) {
        this.deepLink = deepLink;
        this.upgradeDeepLink = upgradeDeepLink;
        this.planKey = planKey;
        this.planTitle = planTitle;
        this.billingPeriod = billingPeriod;
    }

    @Override
    public String toString() {
        return "SubscriptionInfo{deepLink=" + deepLink + ", upgradeDeepLink=" + upgradeDeepLink + ", planKey=" + planKey
                + ", planTitle=" + planTitle + ", billingPeriod=" + billingPeriod + "}";
    }
}
