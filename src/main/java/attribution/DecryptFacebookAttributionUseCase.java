package attribution;

import app.storage.UserStorage;

import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

/**
 * Decrypts a Facebook install referrer through the backend functions and keeps the attribution
 * (ad, ad group, campaign, account, platform) in the user's storage; the facebook attribution
 * operation runs its steps.
 */
public final class DecryptFacebookAttributionUseCase {
    public final BackendFunctionsApi functionApi;
    public final UserStorage userStorage;

    public DecryptFacebookAttributionUseCase(BackendFunctionsApi functionApi, UserStorage userStorage) {
        this.functionApi = functionApi;
        this.userStorage = userStorage;
    }
}
