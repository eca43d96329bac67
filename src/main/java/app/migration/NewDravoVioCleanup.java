/*
 * Resolves the status repository and purchase manager when execute runs, reads the premium state
 * from the purchase manager's user session, and hands any card found to the repository's
 * setFlagAndSave.
 */
package app.migration;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.enums.CardType;

import app.repository.StatusRepository;
import app.updates.AppUpdate;

/**
 * For non-premium users only, flags and saves the NEW_DRAVOVIO card if one exists. Premium users
 * are left unchanged.
 */
public final class NewDravoVioCleanup implements AppUpdate {
    public final javax.inject.Provider<StatusRepository> dravoVioManagerProvider;
    public final javax.inject.Provider<PurchaseManager> billingManagerProvider;

    public NewDravoVioCleanup(javax.inject.Provider<StatusRepository> provider, javax.inject.Provider<PurchaseManager> provider2) {
        this.dravoVioManagerProvider = provider;
        this.billingManagerProvider = provider2;
    }

    @Override
    public final void execute() throws Exception {
        StatusRepository statusRepository = this.dravoVioManagerProvider.get();
        // Premium status is checked before any card lookup, so premium users cause no repository
        // query.
        boolean premium = this.billingManagerProvider.get().userSession.isPremium();
        if (!premium) {
            Card card = statusRepository.findByType(CardType.NEW_DRAVOVIO);
            // A null result means no NEW_DRAVOVIO card is stored, and nothing is saved.
            if (card != null) {
                statusRepository.setFlagAndSave(card);
            }
        }
    }
}
