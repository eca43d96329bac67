/*
 * Implements a Continuation2 that switches on classId. Case 0 decides how a restore proceeds from
 * a fetched SubscriptionState, case 1 shows a circle's header and loads its members after the
 * circle lookup, and the default fetches posts for a LiveFeed. In case 0 a restorable web
 * subscription takes priority over a store one, then a valid gift, and only after those is premium
 * possibly expired. Each branch that restores one channel clears the other channel's auto-renew
 * flag.
 */
package subscription.restore;

import actions.CircleContinuation;
import actions.CircleFeedPresenter;
import actions.FeedResultConsumer;
import actions.ShowCircleHeaderAction;

import app.analytics.AnalyticsEvent;

import app.callbacks3.IntHelper;
import app.callbacks3.MultiCallback;

import app.camera.UnitNames;

import app.circle2.CircleConfig;
import membership.CircleMembers;


import co.sylavik.shared.Ln;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.RuntimeAssert;

import config.CircleConfigRepository;

import app.camera.impl.ActionDispatcher;

import feed3.FeedPresenter;

import java.io.Serializable;

import livefeed.LiveFeed;

import premium.PremiumManager;

import app.storage.UserStorage;

import app.task.Continuation2;
import app.task.Task2;

public final class WebSubscriptionRestoreStep implements Continuation2 {
    public final int classId;
    public final Object receiver;
    public final Serializable argument;
    public final boolean flag;

    public WebSubscriptionRestoreStep(Object receiver, Serializable argument, boolean flag, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0: {
                AbstractPurchaseRestoreManager manager = (AbstractPurchaseRestoreManager) this.receiver;
                String source = (String) this.argument;
                SubscriptionState state = (SubscriptionState) task.getResult();
                Task2 result;
                // Checks run in order: webState 2, then storeState 2, then restoreCount 2. The
                // first match decides, so a store subscription is restored only when no web
                // subscription is.
                if (state.webState == 2) {
                    result = manager.restoreWebSubscription(state, this.flag);
                } else {
                    int storeState = state.storeState;
                    UserStorage settings = manager.settings;
                    if (storeState == 2) {
                        Object storeSubscription = state.storeSubscription;
                        // markStoreSubscriptionOwned runs before the purchase is fetched, and only
                        // for subscriptions that isLinkedToUser accepts.
                        if (manager.isLinkedToUser(storeSubscription)) {
                            manager.markStoreSubscriptionOwned(storeSubscription);
                        }
                        settings.store.putBoolean("web_subscription_auto_renew", false);
                        result = manager.getStoreSubscriptionPurchase(storeSubscription)
                                .onSuccessTask(new PurchaseRestoreStep(manager, state, this.flag, 0));
                    } else if (state.restoreCount == 2) {
                        // restoreCount is the gift premium state (PremiumRestorer): 2 while a gift is valid.
                        result = Task2.forResult(RestoreResult.SUCCESS);
                    } else {
                        settings.store.putBoolean("web_subscription_auto_renew", false);
                        // Expiry handling is reached only by a premium user who matches neither
                        // exclusion: a web subscriber with webState 3, or a non-web subscriber
                        // with no gift key and storeState 3. For example, a premium web subscriber
                        // who is signed out (webState 1) is expired here, while a non-premium user
                        // always gets SUCCESS.
                        if (!(settings.isPremium()
                                && !(settings.isWebSubscriber() && state.webState == 3)
                                && !(!settings.store.contains("gift_premium_valid_until") && !settings.isWebSubscriber()
                                        && storeState == 3))) {
                            result = Task2.forResult(RestoreResult.SUCCESS);
                        } else {
                            // The premium type is read through the GetPremiumTypeUseCase's
                            // userStorage, not through manager.settings.
                            UserStorage holderSettings = manager.subscriptionState.userStorage;
                            // 1: premium without a gift, 2: gift premium, 3: not premium
                            int premiumType = 2;
                            if (!holderSettings.isPremium()) {
                                premiumType = 3;
                            } else if (!holderSettings.store.contains("gift_premium_valid_until")) {
                                premiumType = 1;
                            }
                            // The IntHelper.ordinal value picks the action. Ordinal 0 reports the
                            // cancellation, ordinal 1 invalidates the premium cache and reruns the
                            // premium check, and any other value only calls crashInDebug. EXPIRED
                            // is returned in every case.
                            int ordinal = IntHelper.ordinal(premiumType);
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    RuntimeAssert.crashInDebug("Unsupported premium type: ".concat(UnitNames.modeName(premiumType)));
                                } else {
                                    PremiumManager premiumManager = manager.premiumManager;
                                    premiumManager.premiumCache.invalidate();
                                    premiumManager.premiumChecker.checkPremium();
                                }
                            } else {
                                manager.reportSubscriptionStatus(source);
                            }
                            result = Task2.forResult(RestoreResult.EXPIRED);
                        }
                    }
                }
                return result;
            }
            case 1: {
                CircleFeedPresenter circlePresenter = (CircleFeedPresenter) this.receiver;
                String circleId = (String) this.argument;
                // A faulted task and a null result both put MultiCallback 26 on the view and log
                // the missing circle. Otherwise the result is a pair of the CircleConfig and the
                // joined flag, and that flag is unboxed, so it must be non-null.
                if (!task.isFaulted() && task.getResult() != null) {
                    ImmutablePair pair = (ImmutablePair) task.getResult();
                    CircleConfig circle = (CircleConfig) pair.first;
                    boolean isJoined = (Boolean) pair.second;
                    // flag only decides whether this open is tracked as a Circle Opened event; the
                    // header is shown regardless.
                    if (this.flag) {
                        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Name", circle.getName(), "Id", circleId);
                        circlePresenter.analytics.trackEventWithProperties("Circle Opened", params);
                    }
                    circlePresenter.withView(new ShowCircleHeaderAction(isJoined, circlePresenter, circleId, circle));
                    // The members the presenter keeps (FeedResultConsumer 0 stores them from the
                    // load below).
                    CircleMembers cachedConfig = circlePresenter.circle;
                    Task2 configTask;
                    // Cached members are reused; only a null cache triggers a repository load.
                    if (cachedConfig == null) {
                        CircleConfigRepository repository = circlePresenter.configRepository;
                        configTask = repository.source.loadCircle(circleId, true)
                                .continueWithTask(new ActionDispatcher(18, repository, circleId))
                                .subscribe(new FeedResultConsumer(circlePresenter, 0));
                    } else {
                        configTask = Task2.forResult(cachedConfig);
                    }
                    // CircleContinuation 2 is chained on Task2.DEFAULT_EXECUTOR after configTask,
                    // whether the members were cached or loaded.
                    configTask.continueWithTask(new CircleContinuation(circlePresenter, circleId, 2), Task2.DEFAULT_EXECUTOR, null);
                } else {
                    circlePresenter.withView(new MultiCallback(26));
                    Ln.e("CircleFeedPresenter",
                            "Trying to open Circle Feed for ID: %s, but there is no such Circle in the config", circleId);
                }
                // The header and member work is started but not returned; the continuation itself
                // yields null.
                return null;
            }
            default: {
                FeedPresenter feedPresenter = (FeedPresenter) this.receiver;
                LiveFeed liveFeed = (LiveFeed) this.argument;
                // Reached after StoreSubscriptionRestoreStep's default branch has loaded the
                // invite-card members, with flag passed to fetchPosts unchanged.
                return feedPresenter.fetchPosts(liveFeed.getId(), this.flag);
            }
        }
    }
}
