package co.sylavik.app.deeplink;

import soldelio.DeeplinkHandler;

/**
 * The deeplink intent builder over the app's deeplink handler; app.factories.RepositoryFactory
 * builds it.
 */
public final class DeeplinkIntentBuilderImpl extends DeeplinkIntentBuilder {
    public final DeeplinkHandler deeplinkHandler;

    public DeeplinkIntentBuilderImpl(DeeplinkHandler deeplinkHandler) {
        this.deeplinkHandler = deeplinkHandler;
    }
}
