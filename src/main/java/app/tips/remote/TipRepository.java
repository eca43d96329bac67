package app.tips.remote;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * Where the tips sync fetches from: the content API, asked in the app's current language.
 */
public final class TipRepository {
    public final ContentRemoteApi api;
    public final LanguageSelector languageProvider;

    public TipRepository(ContentRemoteApi api, LanguageSelector languageProvider) {
        this.api = api;
        this.languageProvider = languageProvider;
    }
}
