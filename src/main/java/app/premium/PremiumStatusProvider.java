/*
 * Holds a boolean preference, an offer repository and a billing manager, each set once in the
 * constructor and kept in a private final field; the class reads none of them afterwards.
 */
package app.premium;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class PremiumStatusProvider {
    private final app.storage.BooleanPreference booleanPreference;
    private final app.paywall.OfferRepository offerRepository;
    private final co.sylavik.shared.billing.BillingManager billingManager;

    /**
     * Arguments are stored as passed, with no null checks.
     */
    public PremiumStatusProvider(app.storage.BooleanPreference booleanPreference, app.paywall.OfferRepository offerRepository, co.sylavik.shared.billing.BillingManager billingManager) {
        this.booleanPreference = booleanPreference;
        this.offerRepository = offerRepository;
        this.billingManager = billingManager;
    }
}
