/*
 * Runs one of two one-time updates chosen by variant, and the types read from both providers
 * change with it. Variant 0 enqueues a FillUserIdFromRemoteProfileOperation only for a logged-in
 * user; any other variant rewrites the stored SPHERE_SUBSCRIBERS card's data and records the
 * sphere_card_subscribers interaction.
 */
package app.updates;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.operation.FillUserIdFromRemoteProfileOperation;
import co.sylavik.shared.operation.OperationScheduler;

import app.auth.UserAuthManager;
import app.campaign2.InteractionStorage;
import app.repository.StatusRepository;
import app.updates.AppUpdate;

public final class ProfileAndSphereUpdate implements AppUpdate {
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider provider;
    public final int variant;

    public ProfileAndSphereUpdate(
            javax.inject.Provider profile,
            javax.inject.Provider settings,
            int variant) {
        this.variant = variant;
        // The first constructor argument lands in provider: an OperationScheduler for variant 0, a
        // StatusRepository otherwise; the second is a UserAuthManager or an InteractionStorage.
        this.provider = profile;

        this.settingsProvider = settings;
    }

    @Override
    public final void apply() {
        int variant = this.variant;
        javax.inject.Provider provider = this.provider;
        javax.inject.Provider settings = this.settingsProvider;
        switch(variant) {
            case 0:{

                if(((UserAuthManager) settings.get()).isLoggedIn()) {
                    ((OperationScheduler) provider.get()).enqueue(new FillUserIdFromRemoteProfileOperation());
                }

                return;
            }
            default:{

                Card card=((StatusRepository)provider.get()).findByType(CardType.SPHERE_SUBSCRIBERS);
                // Without such a card nothing is written and no interaction is recorded.
                if (card!=null){
                    card.setData("{\"id\":\"sphere_subscribers_card\",\"type\":\"SPHERE_SUBSCRIBERS\",\"dismissible\":true}");
                    ((StatusRepository)provider.get()).database.J(card, 0);
                    InteractionStorage store=((InteractionStorage)settings.get());
                    // The count is incremented before the key is marked done.
                    store.incrementExecution("sphere_card_subscribers");
                    store.markDone("sphere_card_subscribers");
                }
                return;
            }
        }
    }
}
