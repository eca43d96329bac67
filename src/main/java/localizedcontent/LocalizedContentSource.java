package localizedcontent;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * The localized content source app.wiring3.ServiceFactory (case 13) builds from the content API and the language selector;
 * no line of the program calls a member of it yet.
 */
public final class LocalizedContentSource {
    public final ContentRemoteApi contentRemoteApi;
    public final LanguageSelector languageSelector;

    public LocalizedContentSource(ContentRemoteApi contentRemoteApi, LanguageSelector languageSelector) {
        this.contentRemoteApi = contentRemoteApi;
        this.languageSelector = languageSelector;
    }
}
