/*
 * View contract for the deep-link presenter: error feedback, the two subscription-management
 * screens and one method per share channel, each given prepared share data.
 */
package deeplink;

import co.sylavik.shared.config.share.model.ShareData;

import sharing.ShareChannel;

import presenter.ScreenNamed;

public interface DeepLinkView extends ScreenNamed {

    /**
     * The deeplink presenter encountered a generic error.
     */
    void handleError();

    /**
     * The deeplink presenter encountered an error for subscription deeplink type.
     */
    void handleSubscriptionDeeplinkError();

    /**
     * Opened with the account URL fetched for web subscribers.
     */
    void openWebSubscriptionWebView(String webAccountUrl);

    void openStoreManageSubscription();

    // Share options
    void processAppInviteShare(ShareData shareData);

    void processFacebookShare(ShareData shareData);

    @Deprecated
    void processMessengerShare(ShareData shareData);

    void processInstagramShare(ShareData shareData);

    void processInstagramStoriesShare(ShareData shareData);

    void processWhatsappShare(ShareData shareData);

    void processWhatsappStatusShare(ShareData shareData);

    void processTwitterShare(ShareData shareData);

    void processSnapchatShare(ShareData shareData);

    void processSMSShare(ShareData shareData);

    void processSaveShare(ShareData shareData);

    /**
     * The only share method that also receives the share channel.
     */
    void processGenericShare(ShareData shareData, ShareChannel sharechannel);

    void processMoreShare(ShareData shareData);
}
