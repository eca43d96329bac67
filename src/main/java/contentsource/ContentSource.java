package contentsource;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps, and by
 * app.wiring3.ServiceFactory (case 11) from the content API and the language selector.
 */
public class ContentSource {
    private final Object contentStore;
    private final ContentRemoteApi contentRemoteApi;
    private final LanguageSelector languageSelector;

    public ContentSource(Object contentStore) {
        this.contentStore = contentStore;
        this.contentRemoteApi = null;
        this.languageSelector = null;
    }

    public ContentSource(ContentRemoteApi contentRemoteApi, LanguageSelector languageSelector) {
        this.contentStore = null;
        this.contentRemoteApi = contentRemoteApi;
        this.languageSelector = languageSelector;
    }
}
