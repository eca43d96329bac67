/*
 * Holds one AppComponent source together with the EditorialChallengeIds listener bound to it; both
 * are set once, at construction.
 */
package app.binding;

import app.editorial.EditorialChallengeIds;

import app.repository.AppComponent;

public final class SourceBinding {
    public final AppComponent source;
    public final EditorialChallengeIds listener;

    public SourceBinding(AppComponent source, EditorialChallengeIds listener) {
        this.source = source;
        this.listener = listener;
    }
}
