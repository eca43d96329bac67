/*
 * Holds one web subscription from the backend: its identifiers, activation time, trial and renewal
 * flags, and payment and price details, with getters and a short toString.
 */
package co.sylavik.shared.data.source.remote.model.functionapi;

/**
 * A subscription bought on the web, as the backend's functions API reports it.
 */
public class WebSubscription {
    String subscriptionUuid;
    String productId;
    long activatedAt;
    /**
     * Read through hasActiveSubscription; like trial, autoRenewing and canManage, it is false when
     * unset, and trialDurationInDays is 0 when unset.
     */
    boolean active;
    boolean trial;
    int trialDurationInDays;
    boolean autoRenewing;
    boolean canManage;
    String paymentType;
    String webAccountCode;
    String currency;
    /**
     * Boxed, so it is null when absent, unlike the primitive fields.
     */
    Double price;
    String referrer;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public String getProductId() {
        return productId;
    }

    /** Epoch millis. */
    public long getActivatedAt() {
        return activatedAt;
    }

    public boolean hasActiveSubscription() {
        return active;
    }

    public boolean isTrial() {
        return trial;
    }

    public int getTrialDurationInDays() {
        return trialDurationInDays;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean canManage() {
        return canManage;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getWebAccountCode() {
        return webAccountCode;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getPrice() {
        return price;
    }

    public String getReferrer() {
        return referrer;
    }

    @Override
    public String toString() {
        // Prints only the uuid, the product id and the active flag, e.g. WebSubscription{abc,
        // monthly, active=true}; price, currency and account code are left out.
        return "WebSubscription{" + subscriptionUuid + ", " + productId + ", active=" + active + "}";
    }
}
