package contentfetch;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * Built by app.repository.ServiceFactory (case 20) from the content API and the language selector;
 * no line of the program calls a member of it yet.
 */
public final class ContentFetcher {
    public final ContentRemoteApi contentRemoteApi;
    public final LanguageSelector languageSelector;

    public ContentFetcher(ContentRemoteApi contentRemoteApi, LanguageSelector languageSelector) {
        this.contentRemoteApi = contentRemoteApi;
        this.languageSelector = languageSelector;
    }
}
