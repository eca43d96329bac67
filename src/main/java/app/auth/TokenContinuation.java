/*
 * Handles a finished task with a follow-up chosen by caseId, casting target to the type that case
 * needs and reading flag in its own way. The follow-ups are resolving the auth token or recovering
 * when the user is not logged in, caching and sorting a circle feed page, showing a feed view
 * callback, syncing training downloads, adding a habit to a ritual, and refreshing the today feed.
 * Cases that call getResult without checking for failure expect the prior task to have succeeded.
 */
package app.auth;

import androidx.compose.ui.platform.b2_2;

import actions.CircleFeedPresenter;
import app.android.TaskContinuation;
import app.authflow.FallbackContinuation;
import app.callbacks.SwitchCallback;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.pagecache.PageCache;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;
import feed2.FeedItem;
import app.ritual2.AddHabitsPresenter;
import app.task.Continuation2;
import app.task.Task2;
import app.training2.TrainingSyncTask;
import feed3.FeedPresenter;
import sharing.ChallengeShareDeepLink;
import today.TodayPresenter;
import app.today2.TodayView;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.source.remote.auth.UserNotLoggedInException;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.List;

public final class TokenContinuation implements Continuation2 {
    public final int caseId;
    public final Object target;
    public final boolean flag;

    public TokenContinuation(int caseId, Object target, boolean flag) {
        this.caseId = caseId;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        Task2<Void> refreshTask = null;
        switch (caseId) {
            case 0: {
                UserAuthManager userAuthManager = (UserAuthManager) target;
                Task2 result;
                // A not-logged-in failure with flag set is recovered. Any other failure, or the
                // same failure without flag, becomes a failed task with an IllegalStateException
                // that wraps the cause.
                if (task2.isFaulted()) {
                    Exception error = task2.getError();
                    if (error instanceof UserNotLoggedInException && flag) {
                        // When b2_2.t0 holds for the stored auth_Uid (read with an empty default),
                        // the user is force signed out and FallbackContinuation 1 follows.
                        // Otherwise the user is reloaded and the upload URL is fetched through
                        // SignInContinuation case 1.
                        if (b2_2.t0(userAuthManager.userSession.store.getString("auth_Uid", ""))) {
                            Ln.i("UserAuthManager",
                                    "Getting auth token failed. performAnonymousSignInFallbackIfNecessary() called.");
                            result = userAuthManager.forceSignOut().continueWith(new FallbackContinuation(1));
                        } else {
                            result = userAuthManager.reloadUser().continueWithTask(new SignInContinuation(userAuthManager, 1));
                        }
                    } else {
                        result = Task2.forError(new IllegalStateException("User needs to be logged in when getting the token",
                                error));
                    }
                } else {
                    // On success the token string goes to retryAnonymousSignUp, and
                    // TaskContinuation 18 is chained with the original token task.
                    result = userAuthManager.retryAnonymousSignUp((String) task2.getResult())
                            .onSuccess(new TaskContinuation(task2, 18));
                }
                return result;
            }
            case 1: {
                CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) target;
                List<FeedItem> items = ((FeedPage) task2.getResult()).getItems();
                String cursor = ((FeedPage) task2.getResult()).getCursor();
                int page = ((FeedPage) task2.getResult()).getCount();
                PageCache pageCache = circleFeedPresenter.pageCache;
                // The page is cached before its index is computed, so pageCount already includes
                // it.
                pageCache.addPage(page, cursor, items);
                List<FeedItem> pageItems = ((FeedPage) task2.getResult()).getItems();
                // flag picks index 0; otherwise the newest page's index is used. Example: with
                // pageCount 3 after adding, a false flag gives index 2.
                int index = !flag ? pageCache.pageCount - 1 : 0;
                ChallengeShareDeepLink deepLink = new ChallengeShareDeepLink(circleFeedPresenter.circleId, 1);
                // Sorted by the strategy the feed selector resolves for the circle's link, as the first
                // page is (app.callback.CallbackDispatcher 23).
                return circleFeedPresenter.feedRouter.resolve(deepLink).apply(index, pageItems);
            }
            case 2: {
                BasePresenter feedPresenter = (FeedPresenter) target;
                // SwitchCallback 13 is shown only after a successful task with flag set; this case
                // always returns null.
                if (!task2.isFaulted() && flag) {
                    feedPresenter.withView(new SwitchCallback(13));
                }
                return null;
            }
            case 3:
                // Starts a download sync with a null first argument and flag, however task2 ended.
                return ((TrainingSyncTask) target).downloadManager.sync(null, flag);
            case 4: {
                AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) target;
                // task2 must have succeeded with a Habit; flag is passed through unchanged.
                return addHabitsPresenter.addHabitToRitual((Habit) task2.getResult(), flag);
            }
            default: {
                TodayPresenter todayPresenter = (TodayPresenter) target;
                // Must run on the UI thread. Returns null when no view is attached, the task
                // failed, or a feed is already loaded and flag is false.
                RuntimeAssert.assertOnUiThread();
                ScreenNamed view = todayPresenter.getView();
                if (view != null) {
                    TodayView todayView = (TodayView) view;
                    // Refreshes after success if nothing has loaded yet (no feed date set by
                    // fetchAndDisplayFeed), or if flag forces it.
                    if (!task2.isFaulted() && (todayPresenter.feedDate == null || flag)) {
                        refreshTask = (Task2<Void>) todayPresenter.refreshFeed();
                    }
                }
                return refreshTask;
            }
        }
    }
}
