/*
 * Bundles fourteen numbered callbacks and a default into one Consumer. switching_field, fixed at
 * construction, picks the case that accept runs, and cache holds the object that case acts on.
 * Each call casts cache and the consumed value to the types its case expects, does one piece of
 * work and returns. A mismatch of number, target and value therefore shows up as a
 * ClassCastException at call time. MainActivityTask builds case 0 for the value present in a
 * task's Optional result.
 */
package app.dispatch4;

import android.net.Uri;

import app.background2.DispatchCallable;
import app.coaching.presenter.DailyCoachingPresenter;
import mirivex.MiriVexConfig;
import app.repository.ChangeListenerRegistry;
import app.repository.OperationHolderRepository;
import app.task.Task2;
import app.wiring3.RankingScorer;

import circles2.CircleStore;
import circles3.CachedCircle;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSortingConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

import com.google.common.collect.q_2;

import today.TodayPresenter;
import app.today2.ActionDispatcher;

import app.journal2.ActionRouter;

import browser.BrowserFallback;

import listeners.ResultListener;

import batch.ItemProcessor;

import subscription.restore.SubscriptionState;

import tabs2.TabLoaderDependencies;

import java.util.Spliterator;
import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    /**
     * Object the selected case acts on or reads from; its runtime type must match that case's
     * cast, e.g. a Long for case 1 or a CircleStore for case 7.
     */
    public final Object cache;
    /**
     * Selects the branch in accept: 0 to 13 have their own cases and every other value falls to
     * the default.
     */
    public final int switching_field;

    public CallbackConsumer(Object obj, int i) {
        this.switching_field = i;
        this.cache = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 2:
                // Here cache is a Skill, and the view receives only its uid.
                MainView mainView = (MainView) obj;
                mainView.onUserLoaded(((Skill) this.cache).getUid());
                return;
            case 1:
                MainView mainView2 = (MainView) obj;
                mainView2.showCoachingPrompt(((Long) this.cache).longValue());
                return;
            case 0:
                // The link's query parameters go to a background DispatchCallable 19 along with
                // the sphere manager, while the link itself is handled on the calling thread.
                // consumeDeepLink runs only after handleLink returns, so if handling throws, the
                // link is not consumed.
                MainActivity mainActivity = (MainActivity) this.cache;
                Uri uri = (Uri) obj;
                Task2.callInBackground(new DispatchCallable(19, mainActivity.sphereManager, BrowserFallback.toQueryMap(uri)));
                mainActivity.deepLinkIntentHandler.handleLink(mainActivity, uri);
                mainActivity.pendingDeepLinkProvider.consumeDeepLink();
                return;
            case 3:
                q_2 unused = null;
                ((kotlin.jvm.functions.Function1) this.cache).invoke(obj);
                return;
            case 4:
                ((Purchase) this.cache).setAdId((String) obj);
                return;
            case 5:
                // Only storeState and storeSubscription are copied into the builder.
                SubscriptionState.Builder holder = (SubscriptionState.Builder) this.cache;
                SubscriptionState subscriptionState = (SubscriptionState) obj;
                holder.storeState = subscriptionState.storeState;
                holder.storeSubscription = subscriptionState.storeSubscription;
                return;
            case 6:
                OperationHolderRepository operationHolderRepository = (OperationHolderRepository) this.cache;
                QueuedOperation queuedOperation = (QueuedOperation) obj;
                // The operation leaves the in-memory list first, then its row is deleted by id.
                // Holding the registry's lock serialises this delete with any other code that
                // synchronises on the same registry.
                operationHolderRepository.operations.remove(queuedOperation);
                ChangeListenerRegistry changeListenerRegistry = operationHolderRepository.holderTable;
                synchronized (changeListenerRegistry) {
                    changeListenerRegistry.database.deleteWhere(QueuedOperation.class, QueuedOperation.ID.eq(queuedOperation.getId()));
                }
                return;
            case 7:
                CircleStore circleStore = (CircleStore) this.cache;
                CachedCircle cachedCircle = (CachedCircle) obj;
                // put replaces any entry already indexed under the same circle id, so the index
                // keeps one entry per id; the circle is then passed to the remote store with 6.
                circleStore.index.put(cachedCircle.getCircleId(), cachedCircle);
                circleStore.remoteStore.save(cachedCircle, 6);
                return;
            case 8: {
                RankingScorer rankingScorer = (RankingScorer) this.cache;
                CircleFeedSortingConfig sortingConfig = (CircleFeedSortingConfig) obj;
                // A null RankValues leaves every weight and both caches untouched.
                CircleFeedSortingConfig.RankValues rankValues = sortingConfig.getRankValues();
                if (rankValues != null) {
                    boolean changed = false;
                    // Each value is overwritten only when hasChanged reports a change. changed
                    // records whether any of the eight did.
                    if (RankingScorer.hasChanged(rankingScorer.ageWeight, rankValues.getFreshBonus())) {
                        // Source and target names differ: freshBonus feeds ageWeight, freshDecay
                        // ageHalfLifeHours, timeDecay decayHalfLifeHours, commentsWeight
                        // reactionWeight, likesWeight viewWeight, pledgesWeight followerWeight,
                        // and the two bonus multipliers feed featuredWeight and sponsoredWeight.
                        rankingScorer.ageWeight = rankValues.getFreshBonus();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.ageHalfLifeHours, rankValues.getFreshDecay())) {
                        rankingScorer.ageHalfLifeHours = rankValues.getFreshDecay();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.decayHalfLifeHours, rankValues.getTimeDecay())) {
                        rankingScorer.decayHalfLifeHours = rankValues.getTimeDecay();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.reactionWeight, rankValues.getCommentsWeight())) {
                        rankingScorer.reactionWeight = rankValues.getCommentsWeight();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.viewWeight, rankValues.getLikesWeight())) {
                        rankingScorer.viewWeight = rankValues.getLikesWeight();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.followerWeight, rankValues.getPledgesWeight())) {
                        rankingScorer.followerWeight = rankValues.getPledgesWeight();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.featuredWeight, rankValues.getModeratorBonusMultiplier())) {
                        rankingScorer.featuredWeight = rankValues.getModeratorBonusMultiplier();
                        changed = true;
                    }
                    if (RankingScorer.hasChanged(rankingScorer.sponsoredWeight, rankValues.getPledgeBonusMultiplier())) {
                        rankingScorer.sponsoredWeight = rankValues.getPledgeBonusMultiplier();
                        changed = true;
                    }
                    // Cached scores are stale once any ranking value changed.
                    if (changed) {
                        // Example: if only timeDecay differs, changed is set once and each cache
                        // is trimmed with -1 once; if no value differs, neither cache is touched.
                        rankingScorer.scoreCache.trimToSize(-1);
                        rankingScorer.explanationCache.trimToSize(-1);
                    }
                }
                return;
            }
            case 9:
                ItemProcessor taskObserver = (ItemProcessor) this.cache;
                Task2 task2 = (Task2) obj;
                // Results go to taskObserver through ResultListener; failures go to a separate
                // ActionRouter 13, which logs them.
                task2.subscribe(new ResultListener(taskObserver, 28), new ActionRouter(13));
                return;
            case 10:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) this.cache;
                CoachingConfig coachingConfig = (CoachingConfig) obj;
                // A null limit keeps the previous progressThreshold instead of clearing it.
                if (coachingConfig.getFreePlayTimeLimit() != null) {
                    dailyCoachingPresenter.progressThreshold = coachingConfig.getFreePlayTimeLimit();
                    return;
                }
                return;
            case 11:
                ((UserProfile.UserProfileParams) this.cache).hasPlaceholderPhoto = (Boolean) obj;
                return;
            case 12:
                TodayPresenter todayPresenter = (TodayPresenter) this.cache;
                MiriVexConfig miriVex = (MiriVexConfig) obj;
                // The presenter and the config are carried by ActionDispatcher 1, which is run
                // through withView.
                todayPresenter.withView(new ActionDispatcher(1, todayPresenter, miriVex));
                return;
            case 13:
                TabLoaderDependencies tabLoaderDependencies = (TabLoaderDependencies) this.cache;
                EditorialConfig editorialConfig = (EditorialConfig) obj;
                // The version is written before the date, and the date comes from the repository's
                // now(), not from the config.
                tabLoaderDependencies.tabsSession.store.putString("lastSeenEditorialVersion", editorialConfig.getVersion());
                tabLoaderDependencies.tabsSession.store.putDate("lastSeenEditorialDate", tabLoaderDependencies.tabsRepository.now());
                return;
            default:
                // Reached for any switching_field outside 0 to 13: the result of c.apply on the
                // value is cast to Spliterator and stored in a.
                q_2.a_2 a_2Var = (q_2.a_2) this.cache;
                a_2Var.a = (Spliterator) a_2Var.c.apply(obj);
                return;
        }
    }
}
