/*
 * Continues a finished task with one follow-up chosen by caseId, casting target to the type that
 * case needs. The follow-ups are clearing the local session after sign-out, showing remotely
 * loaded feed posts, routing the challenge intro, refreshing navigation tabs and their order, and
 * scheduling the operation-start job. flag changes each follow-up. Only the feed case reads the
 * prior task's result and only the challenge case passes the task on; the others ignore its
 * outcome.
 */
package app.auth;

import actions.SceneRouter;
import actions.FeedActionHandler;
import app.challenge3.ChallengeIntroPresenter;
import app.functional.GarviDexModel;
import app.skill3.TaskCallable;
import app.storage.UserStorage;
import app.tabsconfig.TabsConfigMapper;
import app.tabsorder.TabsOrderMapper;
import app.task.Continuation2;
import app.task.Task2;
import app.camera.impl.TooltipAction;
import feed3.FeedPresenter;
import feed3.FeedCallbackTask;
import tabs.NavigationTabsPresenter;
import tabs2.TabsDependencies;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.OperationScheduler;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;

public final class SessionContinuation implements Continuation2 {
    public final int caseId;
    public final Object target;
    public final boolean flag;

    public SessionContinuation(int caseId, Object target, boolean flag) {
        this.caseId = caseId;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        int i = this.caseId;
        Object obj = this.target;
        boolean z = this.flag;
        switch (i) {
            case 0:
                UserAuthManager userAuthManager = (UserAuthManager) obj;
                UserStorage userStorage = userAuthManager.userSession;
                // flag marks this as a forced sign-out, and that mark is written before any
                // session field is cleared.
                if (z) {
                    userStorage.store.putBoolean("wasUserForceSignedOut", true);
                }
                // Clears the stored uid, caches, token and profile picture URL in that order, then
                // resets the picture store and the remote user data. This case returns
                // GarviDexModel.INSTANCE however the prior task ended.
                userStorage.store.putString("auth_Uid", null);
                userAuthManager.clearCaches();
                userStorage.setAuthToken(null);
                userStorage.store.putString("profilePictureUrl", null);
                userAuthManager.profilePictureStore.invalidate();
                userAuthManager.userRemoteDataSource.clear();
                return GarviDexModel.INSTANCE;
            case 1:
                FeedPresenter feedPresenter = (FeedPresenter) obj;
                // Starts background FeedCallbackTask case 0 before the posts reach the view. task2
                // must have succeeded with a List, because its result is cast and sized directly.
                Task2.callInBackground(new FeedCallbackTask(feedPresenter, 0));
                Ln.i("FeedPresenter", "Loaded %d posts from remote", Integer.valueOf(((List) task2.getResult()).size()));
                feedPresenter.withView(new FeedActionHandler(feedPresenter, (List) task2.getResult(), z, 1));
                return Task2.forResult((Object) null);
            case 2:
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) obj;
                // The view receives the whole task rather than just its result, together with
                // flag.
                challengeIntroPresenter.withView(new SceneRouter(challengeIntroPresenter, task2, z, 2));
                return null;
            case 3:
                NavigationTabsPresenter navigationTabsPresenter = (NavigationTabsPresenter) obj;
                // Badges, tooltips, icons and tab configs are refreshed before the tab order is
                // decided; TaskCallable case 3 produces the tooltip data that TooltipAction case
                // 10 then applies.
                navigationTabsPresenter.refreshTabBadges();
                Task2.call(new TaskCallable(navigationTabsPresenter, 3)).whenComplete(new TooltipAction(navigationTabsPresenter, 10));
                navigationTabsPresenter.loadTabIcons();
                navigationTabsPresenter.refreshTabConfigs();
                // flag skips reordering and yields an empty Optional, as does a disabled reorder
                // setting. Otherwise the saved tabs config is loaded, mapped by TabsConfigMapper
                // 18 and applied to the current tabs by TabsOrderMapper 21.
                if (z) {
                    return Task2.forResult(Optional.empty());
                }
                List<Tab> tabs = navigationTabsPresenter.tabs;
                TabsDependencies tabsDependencies = navigationTabsPresenter.tabsUiState;
                return !tabsDependencies.reorderEnabled.get().booleanValue() ? Task2.forResult(Optional.empty())
                        : tabsDependencies.tabsConfigRepository.load()
                                .continueWith(new TabsConfigMapper(tabsDependencies, 18))
                                .onSuccess(new TabsOrderMapper(21, tabsDependencies, tabs));
            default:
                OperationScheduler operationScheduler = (OperationScheduler) obj;
                ExecutorService executorService = OperationScheduler.EXECUTOR;
                // Runs BackgroundCallable case 2 on the scheduler's shared executor. That job
                // starts queued operations only when flag is true, the cache is non-empty and the
                // scheduler is not paused.
                return Task2.call(new BackgroundCallable(2, operationScheduler, z), OperationScheduler.EXECUTOR, null);
        }
    }
}
