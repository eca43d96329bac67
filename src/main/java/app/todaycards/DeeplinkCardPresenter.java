package app.todaycards;

import app.editorial3.EditorialCardItem;
import deeplink.DeepLinkResolver;

/**
 * A Today card that opens a deeplink (app.login.ViewActionDispatcher 5): its deeplink with the
 * placeholders filled by the resolver.
 */
public class DeeplinkCardPresenter {
    public final EditorialCardItem card;
    public final DeepLinkResolver resolver;

    public DeeplinkCardPresenter(EditorialCardItem card, DeepLinkResolver resolver) {
        this.card = card;
        this.resolver = resolver;
    }

    public final String resolveDeeplink() {
        return resolver.resolve(card.deeplink);
    }
}
