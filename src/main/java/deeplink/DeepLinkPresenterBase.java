/*
 * Abstract presenter for a DeepLinkView that declares subscription-management opening and
 * deep-link handling with a share channel.
 */
package deeplink;

import sharing.ShareChannel;

import presenter.BasePresenter;

public abstract class DeepLinkPresenterBase extends BasePresenter<DeepLinkView> {
    public abstract void openSubscriptionManagement();
    public abstract void handleDeepLink(String deepLink, ShareChannel shareChannel);
}
