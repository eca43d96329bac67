/*
 * Turns an incoming deep link into a share. handleDeepLink parses the link and waits for an
 * availability check. validateShareOption then picks the data provider for the link's type, checks
 * the target against the known share options and runs a three-step task chain whose last step,
 * DeepLinkTask stage 0, reaches the view. dispatchShare passes prepared share data to that
 * provider and then to the view method for its option; it relies on validation having stored the
 * provider in shareOptionHandler. openSubscriptionManagement is a separate path that routes users
 * by subscription kind.
 */
package deeplink;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareDataType;
import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.mvp.deeplink.share.ShareOptionHandler;

import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;
import app.journal2.ActionRouter;
import app.purchase.SubscriptionTask;
import app.share2.ShareOption2;
import app.share2.ShareOptionParser;
import app.share2.ShareAvailabilityChecker;
import app.share4.ShareDataGenerator;
import app.share.ShareLinkShortener;
import app.storage.UserStorage;
import share.ui.ShareTask;

import sharing.ShareChannel;

import solnezo.LiveDravoVioManager;

import app.task.Capture;
import app.task.Task2;

/**
 * Presenter that handles deep links.
 */
public final class DeepLinkHandlerPresenter extends DeepLinkPresenterBase {
    public final ShareOptionHandler shareFlow;
    public final UserStorage subscriptionStatus;
    public final AnalyticsTracker analytics;
    public final ShareDataGenerator shareDataFactory;
    public final ShareUrlGenerator shareRepository;
    public final UserRemoteApi webAccountApi;
    public final ShareLinkShortener linkGenerator;

    public final ShareOptionParser deepLinkParser;
    public final ShareAvailabilityChecker deepLinkResolver;
    /**
     * Set on each validateShareOption call, not in the constructor, so it is null until the first
     * validation.
     */
    public ShareOptionHandler shareOptionHandler;

    public DeepLinkHandlerPresenter(ShareOptionHandler shareFlow,
                                    UserStorage subscriptionStatus,
                                    AnalyticsTracker analyticsTracker,
                                    ShareDataGenerator shareDataFactory,
                                    UserRemoteApi webAccountApi,
                                    ShareUrlGenerator repository,
                                    ShareLinkShortener linkGenerator,
                                    LiveDravoVioManager solneZoManager) {
        this.shareFlow = shareFlow;
        this.subscriptionStatus = subscriptionStatus;
        this.analytics = analyticsTracker;
        this.shareDataFactory = shareDataFactory;
        this.webAccountApi = webAccountApi;
        this.shareRepository = repository;
        this.linkGenerator = linkGenerator;
        // The parser and the availability checker are built here rather than injected; only the
        // checker needs the live manager.
        this.deepLinkParser = new ShareOptionParser();
        this.deepLinkResolver = new ShareAvailabilityChecker(solneZoManager);
    }

    /**
     * Web subscribers fetch their account URL first: success opens it in a web view and failure
     * shows the subscription error.
     */
    @Override
    public void openSubscriptionManagement() {
        // Non-premium users get ActionRouter 27. Store subscribers get ActionRouter 28. The event is
        // tracked for premium users only.
        if (subscriptionStatus.isPremium()) {
            String type = subscriptionStatus.isWebSubscriber() ? "Web Subscriber" : "Store Subscriber";
            // The event records the subscriber kind and the latest purchased product id.
            EventParams params = new EventParams("Type", type, "Id", subscriptionStatus.getLatestPurchasedProduct());
            analytics.trackEventWithProperties("System Manage Subscription Opened", params);
            if(subscriptionStatus.isWebSubscriber()) {
                webAccountApi.getWebAccountUrl()
                             .subscribe(task -> withView(view -> view.openWebSubscriptionWebView(task.getUrl())),
                                       task -> withView(view -> view.handleSubscriptionDeeplinkError()));
            } else {
                withView(new ActionRouter(28));
            }
        } else {
            withView(new ActionRouter(27));
        }
    }

    @Override
    public void handleDeepLink(String deepLink, ShareChannel shareChannel) {
        ShareOption2 shareOption;
        try {
            shareOption = deepLinkParser.parse(deepLink);
        } catch (Exception e) {
            // A link that fails to parse is logged with its exception, and the view shows the
            // generic error.
            Ln.wtf("DeepLinkHandlerPresenter", e, "Cannot handle deep link %s", deepLink);
            withView(DeepLinkView::handleError);
            return;
        }

        // Validation runs once the availability task finishes, whatever its result, on the
        // background executor and inside withView.
        deepLinkResolver.isAvailable(shareOption)
                        .continueWith(task -> {
                            withView(v -> validateShareOption(shareOption, shareChannel));
                            return null;
                        },
                                      Task2.BACKGROUND_EXECUTOR, null);
    }

    /**
     * Processes the share option by delivering the share data to the matching view method.
     *
     * @param view       View which handles data for the specified option.
     * @param shareData  Data for sharing.
     * @param shareOption Channel for sharing.
     */
    public final void dispatchShare(DeepLinkView view, ShareData shareData, ShareChannel shareOption) {
        // The provider handles the data before any view method runs.
        shareOptionHandler.handle(shareData);
        Ln.i("DeepLinkHandlerPresenter", "Processing share: %s, url: %s", shareData.getOption(), shareData.getConfig()
                                                                                                         .getShareLink());
        // Exactly one view method runs per option, except COPY and OTHER, which are only logged,
        // and an unknown option, which is logged as an error.
        switch (shareData.getOption()) {
            case FACEBOOK:
                view.processFacebookShare(shareData);
                break;
            case GENERIC:
                view.processGenericShare(shareData,shareOption);
                break;
            case SAVE:
                view.processSaveShare(shareData);
                break;
            case SMS:
                view.processSMSShare(shareData);
                break;
            case MESSENGER:
                view.processMessengerShare(shareData);
                break;
            case WHATSAPP:
                view.processWhatsappShare(shareData);
                break;
            case WHATSAPP_STATUS:
                view.processWhatsappStatusShare(shareData);
                break;
            case INSTAGRAM:
                view.processInstagramShare(shareData);
                break;
            case INSTAGRAM_STORIES:
                view.processInstagramStoriesShare(shareData);
                break;
            case TWITTER:
                view.processTwitterShare(shareData);
                break;
            case SNAPCHAT:
                view.processSnapchatShare(shareData);
                break;
            case APPINVITE:
                view.processAppInviteShare(shareData);
                break;
            // These share options are handled client side
            case COPY:
            case OTHER:
                Ln.d("DeepLinkHandlerPresenter", "Share option [ " + shareData.getOption() + " ] handled client side");
                break;
            case MORE:
                view.processMoreShare(shareData);
                break;
            //Error handling for un-expected share options
            default:
                Ln.wtf("DeepLinkHandlerPresenter", "Unknown Share Option: [ " + shareData.getOption() + " ]");
                break;
        }
    }

    public final void validateShareOption(ShareOption2 shareOption, ShareChannel shareChannel) {
        ShareDataType shareDataType = shareOption.getType();

        // Kept in the field for dispatchShare to use later.
        shareOptionHandler = shareDataFactory.shareProviderFactory.getProvider(shareDataType);

        String optionName = shareOption.getTarget().getValue();
        boolean optionSupported;
        try {
            // The parsed value is discarded; the call serves only as a check, since an unknown
            // target makes it throw IllegalArgumentException.
            ShareOption.fromDeeplinkValue(optionName);
            optionSupported = true;
        } catch (IllegalArgumentException e) {
            Ln.e("ShareDeepLinkValidator", "validateShareOption: Unsupported option [ %s ]", optionName);
            optionSupported = false;
        }

        if (optionSupported) {
            // Both captures are shared by the three chained steps. DeepLinkTask receives shareLink
            // first and skillLevel second, and that last step runs on the background executor.
            Capture skillLevel = new Capture<>();
            Capture shareLink = new Capture<>();
            Task2.call(new ShareTask(this,shareOption,skillLevel,shareChannel, 2))
                    .continueWithTask(new SubscriptionTask(8,this, shareLink,skillLevel))
                    .continueWith(new DeepLinkTask(this,shareLink,skillLevel,shareChannel,shareOption,0), Task2.BACKGROUND_EXECUTOR);
        } else {
            // An unsupported target ends in the generic error, and the share chain never starts.
            withView(DeepLinkView::handleError);
        }
    }

    public enum ConfigStatus {
        MISSING_CONFIG,
        INVALID_CONFIG,
        READY
    }

}
