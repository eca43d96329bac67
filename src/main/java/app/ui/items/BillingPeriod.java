/*
 * Names the three billing periods that a subscription item reports through getBillingPeriod.
 */
package app.ui.items;

public enum BillingPeriod {
    LIFETIME,
    ANNUAL,
    MONTHLY;
}
