package app.di;

import app.storage.UserStorage;

import premium.PremiumRestorer;

/**
 * Builds the gift premium state use case (PremiumRestorer) over the user storage, anew on each get().
 */
public final class GiftPremiumUseCaseProvider implements pd0.d_2<PremiumRestorer> {
    public final je0.a_2<UserStorage> userStorageProvider;

    public GiftPremiumUseCaseProvider(je0.a_2<UserStorage> userStorageProvider) {
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public PremiumRestorer get() {
        return new PremiumRestorer(userStorageProvider.get());
    }
}
