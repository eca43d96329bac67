/*
 * Action object carrying a target, a payload and a flag, with kind choosing what accept2 does.
 * Kind 0 shows or appends circle feed items. Kind 1 records a congrats scene and shows the view
 * for its concrete type. Any other kind handles the result of the challenge intro load. buildItems
 * ignores kind and uses target as a FeedItemFactory and payload as its item payload; the second
 * constructor fixes kind 0 and takes the flag before the list.
 */
package actions;

import co.sylavik.app.deeplink.handler.DeeplinkAvailabilityPredicate;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.data.congrat.CongratsScene;
import co.sylavik.shared.ruleengine.data.congrat.DailyPledgeConfirmScene;
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene;
import co.sylavik.shared.ruleengine.data.congrat.GoalProgressScene;
import co.sylavik.shared.ruleengine.data.congrat.HabitChecklistScene;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.ruleengine.data.congrat.StreakScene;
import co.sylavik.shared.ruleengine.data.congrat.VideoScene;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import app.challenge3.ChallengeIntroModel;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeIntroStateFunction;
import app.challenge3.SolneZoView;
import groups.ItemGroup;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.repository.TrainingSyncTask;
import app.congrat.scenes.ScenePresenterImpl;
import app.congrat.scenes.SceneView;
import selection.FeedItemFactory;
import app.task.Task2;

import com.google.common.collect.h2_2;
import com.google.common.collect.j0_2;

import java.util.List;

public final class SceneRouter implements BasePresenter.ViewAction, FeedItemFactory.Builder.ItemsBuilder {
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final int kind;

    public SceneRouter(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Builds one Item per group index. Each gets the position, the group, its index, the shared
     * payload, that index's value from iArr, the flag and one availability predicate shared by all
     * items of this call. iArr must hold at least itemGroup.count values or
     * ArrayIndexOutOfBoundsException is thrown, and a count of 0 builds no items.
     */
    @Override
    public final j0_2 buildItems(int position, ItemGroup itemGroup, int[] iArr) {
        FeedItemFactory feedItemFactory = (FeedItemFactory) this.target;
        FeedItemFactory.ItemPayload item = (FeedItemFactory.ItemPayload) this.payload;
        boolean z = this.flag;
        h2_2<Integer> indexes = FeedItemFactory.INDEXES;
        feedItemFactory.getClass();
        DeeplinkAvailabilityPredicate availabilityPredicate = new DeeplinkAvailabilityPredicate(feedItemFactory, 3);
        int capacity = j0_2.d;
        j0_2.a_2 builder = new j0_2.a_2<>();
        for (int i2 = 0; i2 < itemGroup.count; i2++) {
            builder.d(new FeedItemFactory.Item(position, itemGroup, i2, item, iArr[i2], z, availabilityPredicate));
        }
        return builder.f();
    }

    /**
     * Sets kind 0 here; accept2 treats a true flag as append and false as a full replace.
     */
    public SceneRouter(CircleFeedPresenter circleFeedPresenter, boolean z, List list) {
        this.kind = 0;
        this.target = circleFeedPresenter;
        this.flag = z;
        this.payload = list;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 0:
                CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) this.target;
                List list = (List) this.payload;
                CircleFeedView circleFeedView = (CircleFeedView) screenNamed;
                // true appends the list to the feed. false replaces the feed and passes the
                // current circles_posting_and_commenting flag value along.
                if (this.flag) {
                    circleFeedPresenter.getClass();
                    circleFeedView.appendFeedItems(list);
                    return;
                } else {
                    circleFeedView.showFeedItems(list, circleFeedPresenter.feature.evaluateFlag("circles_posting_and_commenting"));
                    return;
                }
            case 1:
                ScenePresenterImpl scenePresenterImpl = (ScenePresenterImpl) this.target;
                Scene scene = (Scene) this.payload;
                SceneView sceneView = (SceneView) screenNamed;
                // The scene is recorded and the content hidden before any type check, so even an
                // unsupported scene that throws below has already been recorded.
                scenePresenterImpl.sceneHistory.record(scene);
                sceneView.hideContent();
                // Checked in this order, so a scene that is an instance of more than one listed
                // type takes the first match. HabitChecklistScene is the only one shown without
                // the flag.
                if (scene instanceof CongratsScene) {
                    sceneView.showCongratsScene((CongratsScene) scene, this.flag);
                    return;
                } else if (scene instanceof GoalProgressScene) {
                    sceneView.showGoalProgressScene((GoalProgressScene) scene, this.flag);
                    return;
                } else if (scene instanceof ShareQuoteScene) {
                    sceneView.showShareQuoteScene((ShareQuoteScene) scene, this.flag);
                    return;
                } else if (scene instanceof StreakScene) {
                    sceneView.showStreakScene((StreakScene) scene, this.flag);
                    return;
                } else if (scene instanceof DynamicScene) {
                    sceneView.showDynamicScene((DynamicScene) scene, this.flag);
                    return;
                } else if (scene instanceof VideoScene) {
                    sceneView.showVideoScene((VideoScene) scene, this.flag);
                    return;
                } else if (scene instanceof LayerScene) {
                    sceneView.showLayerScene((LayerScene) scene, this.flag);
                    return;
                } else if (scene instanceof HabitChecklistScene) {
                    sceneView.showHabitChecklistScene((HabitChecklistScene) scene);
                    return;
                } else {
                    if (scene instanceof DailyPledgeConfirmScene) {
                        sceneView.showDailyPledgeScene((DailyPledgeConfirmScene) scene, this.flag);
                        return;
                    }
                    throw new IllegalArgumentException("Illegal scene type: ".concat(scene.getClass().getSimpleName()));
                }
            default:
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.target;
                Task2 task2 = (Task2) this.payload;
                SolneZoView solneZoView = (SolneZoView) screenNamed;
                challengeIntroPresenter.getClass();
                // On failure, a missing config closes the view, an API error shows the
                // joined-challenge state and any other error shows the waiting state; navigator is
                // left unchanged.
                if (task2.isFaulted()) {
                    Exception error = task2.getError();
                    if (error instanceof MissingSolneZoConfigException) {
                        solneZoView.close();
                        return;
                    } else if (error instanceof ApiException) {
                        solneZoView.showJoinedChallenge();
                        return;
                    } else {
                        solneZoView.showWaitingState();
                        return;
                    }
                }
                // Storing the model here is what enables the auto refresh in ActionDispatcher kind
                // 28, which does nothing while navigator is null.
                challengeIntroPresenter.navigator = (ChallengeIntroModel) task2.getResult();
                solneZoView.hideLoading();
                solneZoView.showIntro((ChallengeIntroModel) task2.getResult());
                // After the intro is shown, the state reload is chained with
                // ChallengeIntroStateFunction 2 on success, and then with TrainingSyncTask 4
                // carrying this flag on DEFAULT_EXECUTOR.
                challengeIntroPresenter.reloadState().onSuccessTask(new ChallengeIntroStateFunction(challengeIntroPresenter, 2)).continueWith(new TrainingSyncTask(4, challengeIntroPresenter, this.flag), Task2.DEFAULT_EXECUTOR);
                return;
        }
    }
}
