package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteSceneOfferConfig;

import java.util.concurrent.Callable;

/**
 * Updates the scene's show flags in place, then either returns the ritual stats lookup or throws.
 */
public final class ShareQuoteUpdateTask implements Callable<Object> {
    
    public final ShareQuoteDependencies dependencies;
    public final ShareQuoteScene scene;
    public final boolean premiumEnabled;
    public final boolean showPremium;
    public final Long ritualId;
    public final boolean statsEnabled;

    public ShareQuoteUpdateTask(ShareQuoteDependencies dependencies, ShareQuoteScene scene,
                                boolean premiumEnabled, boolean showPremium,
                                Long ritualId, boolean statsEnabled) {
        this.dependencies = dependencies;
        this.scene = scene;
        this.premiumEnabled = premiumEnabled;
        this.showPremium = showPremium;
        this.ritualId = ritualId;
        this.statsEnabled = statsEnabled;
    }

    @Override
    public final Object call() {
        ShareQuoteDependencies deps = dependencies;
        // Connectivity is read once and reused for both the quote decision and the offer decision.
        boolean connected = deps.session.isConnected();
        ShareQuoteScene rule = scene;
        boolean imageAvailable = deps.imageChecker.isCached(rule.getImagePath());

        // Show the quote if connected or if its image is available
        rule.setShowQuote(connected || imageAvailable);

        // True when isPremium() returns false.
        boolean isSubscriber = !deps.subscriptionChecker.isPremium();
        // Show Go Premium only for non-premium users with both flags set, an offer, and its image reachable
        ShareQuoteSceneOfferConfig offer = rule.getOfferConfig();

        rule.setShowGoPremium(
                isSubscriber && premiumEnabled && showPremium
                        && (offer != null)
                        && (connected || deps.imageChecker.isCached(offer.getImage())));

        // Load ritual stats only when a ritual is given, the scene asks for stats and both flags are set
        if (ritualId != null && rule.shouldShowStat() && premiumEnabled && statsEnabled) {
            return deps.ritualStats.findById(ritualId);
        }
        // Reached whenever any stats condition fails. Both show flags have already been written to
        // the scene by then, so the caller gets an exception after the scene has changed.
        throw new IllegalStateException("RitualStats update not available");
    }
}
