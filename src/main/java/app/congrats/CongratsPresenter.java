/*
 * Handles deferred post actions for congrats screens and decides where a finished post leads.
 * processDeferredAction lets the base presenter try first, and only then takes the one action it
 * knows by passing the post to routeResult. routeResult reads the post's pledge info. It then
 * hands a deeplink to the view, runs the alternate script in the background, or falls back to
 * loadNextScreen, which loads in the background and dispatches the result together with the post.
 */
package app.congrats;

import app.cache.CircleCache;
import co.sylavik.shared.config.Feature;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.callbacks3.IntHelper;
import app.circles.create.TorsaBexCallbacks;
import app.congrat.DeepLinkScriptContentManager;
import app.deferred.DeferredPostActionBase;
import app.factories2.DispatchCallable;
import app.feed4.FeedRepository;
import app.flow.FlowCallback;
import app.store.MultiTaskCallable;
import app.task.Task2;
import actions.ActionDispatcher;

import app.time.Clock;

import content.ContentItem;
import tn.PledgeMapper;

import pledge.model.PledgeInfo;


import posts.PostRepository;

public abstract class CongratsPresenter<T extends CongratsView> extends CongratsPresenterBase<T> {

    public final DeepLinkScriptContentManager progressRepository;
    public final Clock rewardsRepository;
    public final Feature feature;
    public final FeedRepository feedRepository;
    /** The circles list config (its page limit sizes a feed page: background2.DispatchCallable 10). */
    public final CircleCache analyticsTracker;

    public CongratsPresenter(
            PostRepository memberRepository,
            AnalyticsTracker analyticsReporter, UserAuthManager userAuthManager, PledgeMapper pledgeMapper,
            DeepLinkScriptContentManager progressRepository,
            Clock rewardsRepository, Feature feature,
            FeedRepository uxTracker,
            CircleCache analyticsTracker) {
        super( memberRepository, analyticsReporter, userAuthManager, pledgeMapper);
        this.progressRepository = progressRepository;
        this.rewardsRepository = rewardsRepository;
        this.feature = feature;
        // The constructor's uxTracker argument is what ends up in feedRepository.
        this.feedRepository = uxTracker;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final boolean processDeferredAction(DeferredPostActionBase deferredPostAction) {
        // When the base class has already consumed the action, this returns here, so the action is
        // never handled twice.
        if (super.processDeferredAction(deferredPostAction)) {
            return true;
        }
        // Only ordinal 2 from IntHelper is handled here; any other action returns false, so the
        // caller sees it as not consumed.
        switch (IntHelper.ordinalOf(deferredPostAction.getAction())) {
            case 2:
                routeResult(deferredPostAction.getPost());
                return true;
            default:
                return false;
        }
    }

    public final void routeResult(ContentItem post) {
        PledgeInfo pledgeInfo = post.getPledgeInfo();
        if (pledgeInfo != null) {
            // When isButtonDeeplinkBlank() is true, the button deeplink goes to the view as a
            // FlowCallback with code 4 and nothing else is loaded.
            if (pledgeInfo.isButtonDeeplinkBlank()) {
                final String buttonDeeplink = pledgeInfo.getButtonDeeplink();
                dispatchToView(new FlowCallback(buttonDeeplink, 4));
            } else if (pledgeInfo.isAlternateScriptBlank()) {
                final String script = pledgeInfo.getAlternateScript();
                // The script runs in the background through MultiTaskCallable 6; the two subscribe
                // callbacks are an ActionDispatcher on this presenter and a TorsaBexCallbacks
                // holding the same script.
                Task2.callInBackground(new MultiTaskCallable(6, this, script))
                        .subscribe(new ActionDispatcher(this, 1), new TorsaBexCallbacks(script, 1));
            } else {
                // Pledge info with neither flag true ends the same way as a post with no pledge
                // info: in loadNextScreen.
                loadNextScreen(post);
            }
        } else {
            loadNextScreen(post);
        }
    }

    public void loadNextScreen(ContentItem progress) {
        Task2.callInBackground(new DispatchCallable(likeService, 19))
                .subscribe(new app.camera.impl.ActionDispatcher(15, this, progress));
    }
}
