package app.tts.remote;

import app.content.sync.ContentRemoteApi;
import app.language.LanguageSelector;

/**
 * Where the text-to-speech sync fetches from: the content API, asked in the app's current
 * language (as app.tips.remote.TipRepository does for tips).
 */
public class TtsRemoteSource {
    public final ContentRemoteApi api;
    public final LanguageSelector languageProvider;

    public TtsRemoteSource(ContentRemoteApi api, LanguageSelector languageProvider) {
        this.api = api;
        this.languageProvider = languageProvider;
    }
}
