package share.ui;

import app.analytics.AnalyticsTracker;
import app.config.ConfigHolder;
import app.config.ConfigProvider;
import app.dailycheck2.ShareHelper;
import app.lottie.CompositeTask;
import app.share.ShareLinkShortener;
import app.share2.ShareOption2;
import app.share2.ShareOptionParser;
import app.share4.ShareDataGenerator;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;

import deeplink.ShareUrlGenerator;

import java.util.Collections;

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

    /**
     * Set by the silent share of PurchaseFlowTask 1.
     */
    public boolean silentShare;

    public GenericSharePresenter(ConfigProvider configProvider, ConfigHolder configHolder, ShareDataGenerator shareFactory, ShareHelper shareHandler, AnalyticsTracker analytics, ShareUrlGenerator shareLinkGenerator, LiveDravoVioManager liveDravoVioManager, UserStorage userStorage, ShareLinkShortener shareLinkShortener) {
        this.shareFactory = shareFactory;
        this.shareHandler = shareHandler;
        this.analytics = analytics;
        this.shareLinkGenerator = shareLinkGenerator;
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
