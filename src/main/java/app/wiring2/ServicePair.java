/*
 * Holds a content remote API and a language selector together in two final fields.
 */
package app.wiring2;

import app.language.LanguageSelector;

import app.content.sync.ContentRemoteApi;

public final class ServicePair {
    public final ContentRemoteApi first;
    public final LanguageSelector second;

    public ServicePair(ContentRemoteApi first, LanguageSelector second) {
        this.first = first;
        this.second = second;
    }
}
