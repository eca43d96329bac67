package contentsync;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * The remote content sync app.wiring3.ServiceFactory (case 9) builds from the content API and the language selector;
 * no line of the program calls a member of it yet.
 */
public final class RemoteContentSync {
    public final ContentRemoteApi contentRemoteApi;
    public final LanguageSelector languageSelector;

    public RemoteContentSync(ContentRemoteApi contentRemoteApi, LanguageSelector languageSelector) {
        this.contentRemoteApi = contentRemoteApi;
        this.languageSelector = languageSelector;
    }
}
