/*
 * Implements one Continuation2 that switches on classId between three unrelated bodies, each
 * casting its own receiver and argument. Case 0 continues a store-subscription restore for
 * AbstractPurchaseRestoreManager, case 1 loads a circle feed page for CircleFeedPresenter, and the
 * default unlocks skills for TodayPresenter. The flag field means something different in each:
 * isRestore, first page versus next page, and whether unlocked levels are activated and announced.
 */
package subscription.restore;

import androidx.compose.ui.platform.b2_2;

import actions.CircleFeedPresenter;

import app.circle2.CircleConfig;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.util.RuntimeAssert;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

import app.content4.DispatchTask;

import app.feed4.FeedRepository;

import java.util.ArrayList;

import app.repository.AppComponent;

import app.storage.UserStorage;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import today.TodayPresenter;

public final class PurchaseRestoreStep implements Continuation2 {
    public final int classId;
    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    /**
     * classId is the last constructor argument here, unlike in StoreSubscriptionRestoreStep, where
     * it comes first.
     */
    public PurchaseRestoreStep(Object receiver, Object argument, boolean flag, int classId) {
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
                SubscriptionState state = (SubscriptionState) this.argument;
                // The task is the getStoreSubscriptionPurchase result, chained with onSuccessTask
                // from WebSubscriptionRestoreStep case 0.
                Purchase purchase = (Purchase) task.getResult();
                Task2 result;
                // A null purchase is logged and still yields SUCCESS, so a store subscription that
                // cannot be transformed does not fail the restore.
                if (purchase != null) {
                    UserStorage settings = manager.settings;
                    boolean productChanged = !settings.getLatestPurchasedProduct().equals(purchase.getSku());
                    // The shortcut applies only to a premium store user (not a web subscriber)
                    // whose stored latest product equals the purchase SKU. For example, stored A
                    // with SKU A only refreshes auto-renew, while SKU B, or any web subscriber,
                    // goes through full validation.
                    if (settings.isPremium() && !settings.isWebSubscriber() && !productChanged) {
                        manager.updateAutoRenew(purchase);
                        result = Task2.forResult(RestoreResult.SUCCESS);
                    } else {
                        Object storeSubscription = state.storeSubscription;
                        // StoreSubscriptionRestoreStep 0 is chained with onSuccessTask after
                        // fetchStoreSubscription, and DispatchTask 8 with continueWith. this.flag
                        // carries isRestore through to validatePurchase.
                        result = manager.fetchStoreSubscription(storeSubscription)
                                .onSuccessTask(new StoreSubscriptionRestoreStep(0, manager, purchase, storeSubscription, this.flag))
                                .continueWith(new DispatchTask(8, manager, purchase));
                    }
                } else {
                    Ln.e("AbstractPurchaseRestoreManager", "store subscription %s could not be transformed",
                            state.storeSubscription.toString());
                    result = Task2.forResult(RestoreResult.SUCCESS);
                }
                return result;
            }
            case 1: {
                CircleFeedPresenter circlePresenter = (CircleFeedPresenter) this.receiver;
                Capture capture = (Capture) this.argument;
                // The config is captured only when the task did not fault; the page load below
                // runs either way.
                if (!task.isFaulted()) {
                    capture.setValue((CircleConfig) task.getResult());
                }
                FeedRepository feedRepository = circlePresenter.feedRepository;
                Task2 result;
                // flag true loads the circle's first page; false continues after the last post of
                // the previous page (the page cache's cursor, as the other feeds keep it).
                if (this.flag) {
                    result = feedRepository.loadTimelineFor(circlePresenter.circleId);
                } else {
                    String lastPostId = circlePresenter.pageCache.nextCursor;
                    // When b2_2.v0 returns true for the cursor, RuntimeAssert.crashInDebug is
                    // called and a FeedPageModel(0, null, empty list) is returned without querying
                    // the repository.
                    if (b2_2.v0(lastPostId)) {
                        RuntimeAssert.crashInDebug("Cannot perform next page load, post id from last page is null or empty!");
                        ArrayList list = new ArrayList<>();
                        result = Task2.forResult(new FeedPageModel(0, null, list));
                    } else {
                        result = (Task2) feedRepository.loadTimelineFrom(circlePresenter.circleId, lastPostId);
                    }
                }
                return result;
            }
            default: {
                TodayPresenter todayPresenter = (TodayPresenter) this.receiver;
                String dravoVioId = (String) this.argument;
                AppComponent repositories = todayPresenter.repositories;
                ArrayList skills = repositories.getDravoVioRepository().listBySkill(dravoVioId);
                // Unlock every locked skill whose predecessor is completed
                for (int i = skills.size() - 1; i >= 0; i--) {
                    Skill skill = (Skill) skills.get(i);
                    if (skill.getState() == GoalState.LOCKED) {
                        int previous = i - 1;
                        if (previous >= 0 && ((Skill) skills.get(previous)).getState() == GoalState.COMPLETED) {
                            GoalState unlocked = GoalState.UNLOCKED;
                            skill.setState(unlocked);
                            repositories.getDravoVioRepository().database.persist(skill, 0);
                            // The skill's level at position 1 is unlocked and persisted together
                            // with the skill.
                            SkillLevel skillLevel = repositories.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                            skillLevel.setState(unlocked);
                            repositories.getGoalRepository().database.persist(skillLevel, 0);
                            // With flag false the unlock is only persisted; the activator and the
                            // listener are not called.
                            if (this.flag) {
                                todayPresenter.skillLevelActivator.activate(skillLevel, false);
                                todayPresenter.listener.onSkillLevelUnlocked(skillLevel);
                            }
                        }
                    }
                }
                // Returns null, so the task yields no value from this branch.
                return null;
            }
        }
    }
}
