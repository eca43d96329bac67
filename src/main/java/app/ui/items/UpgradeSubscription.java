package app.ui.items;

/**
 * The row that offers to move the subscription to another plan: its header, the upgrade link,
 * the plan's texts and the billing period it moves to.
 */
public final class UpgradeSubscription extends SettingsItem.SubscriptionItem {
    public final String header;
    public final String deepLink;
    public final String planKey;
    public final String planTitle;
    public final BillingPeriod billingPeriod;

    public UpgradeSubscription(String header, String deepLink, String planKey, String planTitle, BillingPeriod billingPeriod) {
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
        if (deepLink == null) {
            throw new NullPointerException("Null deepLink");
        }
        this.deepLink = deepLink;
        this.planKey = planKey;
        this.planTitle = planTitle;
        this.billingPeriod = billingPeriod;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String getPrice() {
        return this.planKey;
    }

    @Override
    public BillingPeriod getBillingPeriod() {
        return this.billingPeriod;
    }

    @Override
    public String getTitle() {
        return this.planTitle;
    }

    @Override
    public String getDescription() {
        return this.deepLink;
    }

    /** The config's text for the plan the upgrade moves to (SettingsItemMapper's planKey). */
    @Override
    public String discountPercentage() {
        return this.planKey;
    }

    /** The row's header labels the button. */
    @Override
    public String buttonText() {
        return this.header;
    }

    @Override
    public String toString() {
        return "UpgradeSubscription{header=" + this.header + ", deepLink=" + this.deepLink + ", planKey=" + this.planKey
                + ", planTitle=" + this.planTitle + ", billingPeriod=" + this.billingPeriod + "}";
    }
}
