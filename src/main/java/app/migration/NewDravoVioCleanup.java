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
    public final je0.a_2<StatusRepository> dravoVioManagerProvider;
    public final je0.a_2<PurchaseManager> billingManagerProvider;

    public NewDravoVioCleanup(je0.a_2<StatusRepository> provider, je0.a_2<PurchaseManager> provider2) {
        this.dravoVioManagerProvider = provider;
        this.billingManagerProvider = provider2;
    }

    @Override
    public final void execute() throws Exception {
        StatusRepository statusRepository = this.dravoVioManagerProvider.get();
        boolean premium = this.billingManagerProvider.get().productConfig.isPremium();
        if (!premium) {
            Card card = statusRepository.findByType(CardType.NEW_DRAVOVIO);
            if (card != null) {
                statusRepository.setFlagAndSave(card);
            }
        }
    }
}
