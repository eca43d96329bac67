package share.ui;

import app.analytics.AnalyticsTracker;
import app.config.ConfigHolder;
import app.config.ConfigProvider;
import sharing.ShareHelper;
import app.lottie.CompositeTask;
import app.repository.SyncTask;
import app.share.ShareLinkShortener;
import app.share2.ShareAvailabilityChecker;
import app.share2.ShareOption2;
import app.share2.ShareOptionParser;
import app.share4.ShareDataGenerator;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;

import deeplink.ShareUrlGenerator;

import java.util.Collections;
import java.util.Map;

import presenter.BasePresenter;

import sharing.ShareChannel;

import solnezo.LiveDravoVioManager;

/**
 * The generic share screen's presenter (InteractionServiceProvider builds it): it builds the share
 * data of an option and shows the ways to share it (CompositeTask 6, ComputeTask 2), makes its link
 * (SubscriptionTask 5) and shares it (ResultContinuation 12, PurchaseFlowTask 1).
 */
public final class GenericSharePresenter extends BasePresenter<ShareView> {
    public final ShareDataGenerator shareFactory;
    public final ShareHelper shareHandler;
    public final AnalyticsTracker analytics;
    public final ShareUrlGenerator shareLinkGenerator;
    public final ShareOptionParser deepLinkParser = new ShareOptionParser();
    /** Whether a share deep link's option can be shared now (a live challenge's feed is known). */
    public final ShareAvailabilityChecker availabilityChecker;

    /**
     * Set by the silent share of PurchaseFlowTask 1.
     */
    public boolean silentShare;

    public GenericSharePresenter(ConfigProvider configProvider, ConfigHolder configHolder, ShareDataGenerator shareFactory, ShareHelper shareHandler, AnalyticsTracker analytics, ShareUrlGenerator shareLinkGenerator, LiveDravoVioManager liveDravoVioManager, UserStorage userStorage, ShareLinkShortener shareLinkShortener) {
        this.shareFactory = shareFactory;
        this.shareHandler = shareHandler;
        this.analytics = analytics;
        this.shareLinkGenerator = shareLinkGenerator;
        this.availabilityChecker = new ShareAvailabilityChecker(liveDravoVioManager);
    }

    /**
     * Opens the share of a share deep link (HostedChallengeCreatedFragment's live challenge): the
     * option it names is checked, then opened as it is or, failing the check, as the default share
     * of its id (SyncTask 1). A link that can't be parsed tells the view of the error.
     */
    public final void handleDeepLink(String deepLink, ShareChannel channel, boolean replaceExisting) {
        ShareOption2 option;
        try {
            option = ShareOptionParser.parse(deepLink);
        } catch (Exception e) {
            Ln.wtf("GenericSharePresenter", e, "Cannot handle share deep link %s", deepLink);
            withView(ShareView::handleError);
            return;
        }
        availabilityChecker.isAvailable(option).continueWith(new SyncTask(this, option, channel, replaceExisting));
    }

    /**
     * Shares the data, with the given target values, through the share handler in the background
     * (ShareTask 0, as PurchaseFlowTask's share does).
     */
    public final void share(ShareData shareData, ShareChannel channel, Map<String, String> params) {
        Task2.call(new ShareTask(this, shareData, params, channel, 0));
    }

    /**
     * Builds the option's share data in the background, then shows the channel to share it through
     * (or re-enables sharing when the option has no data).
     */
    public final void resolveAndOpen(ShareOption2 option, ShareChannel channel, boolean replaceExisting) {
        Capture options = new Capture();
        options.setValue(Collections.singletonList(channel));
        Task2.callInBackground(() -> this.shareFactory.loadShareConfigAndBuildData(option))
                .continueWith(new CompositeTask(6, this, option, options), Task2.UI_THREAD_EXECUTOR, null);
    }
}
