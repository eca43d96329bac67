package app.di;

import app.storage.UserStorage;

import premium.PremiumRestorer;

/**
 * Builds the gift premium state use case (PremiumRestorer) over the user storage, anew on each get().
 */
public final class GiftPremiumUseCaseProvider implements dagger.internal.Provider<PremiumRestorer> {
    public final javax.inject.Provider<UserStorage> userStorageProvider;

    public GiftPremiumUseCaseProvider(javax.inject.Provider<UserStorage> userStorageProvider) {
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public PremiumRestorer get() {
        return new PremiumRestorer(userStorageProvider.get());
    }
}
