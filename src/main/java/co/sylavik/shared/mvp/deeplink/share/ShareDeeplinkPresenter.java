package co.sylavik.shared.mvp.deeplink.share;

import app.storage.UserStorage;
import co.sylavik.shared.util.ShareLinkBuilder;

/**
 * Built by app.coaching2.ServiceProvider (with id 14) from the two dependencies it keeps.
 */
public final class ShareDeeplinkPresenter {
    public final UserStorage userStorage;
    public final ShareLinkBuilder shareLinkBuilder;

    public ShareDeeplinkPresenter(UserStorage userStorage, ShareLinkBuilder shareLinkBuilder) {
        this.userStorage = userStorage;
        this.shareLinkBuilder = shareLinkBuilder;
    }
}
