/*
 * Callback that runs after a Task2 finishes and handles its outcome for one of many screens,
 * presenters and repositories, chosen by the kind number given at construction. continueWith
 * switches on kind, casts the stored target to the type that branch expects, and reads the task's
 * result or error. The returned object is the continuation's result, so a branch may pass data on,
 * return a follow-up task, or return null when only a side effect matters. A target that does not
 * match its kind fails with ClassCastException.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.dialogs.GoalCompletedDialog;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity;
import co.sylavik.app.ui.screen.createhabit.CreateMedActivity;
import co.sylavik.app.ui.screen.journaleditor.JournalEditorActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.skilllevel.content.ContentContractManager;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.source.remote.RemoteSources;
import co.sylavik.shared.data.source.remote.model.functionapi.Geolocation;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.RuntimeAssert;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import actions.AggregatedFeedPresenter;
import actions.CircleFeedPresenter;
import actions.ViewUpdater;
import app.analytics.AnalyticsEvent;
import app.auth.AuthComponents;
import app.auth.UserAuthManager;
import app.backup.restore.RestoreBackupUseCase;
import app.backup.restore.RestoreCompletionTask;
import app.binding2.FragmentContentBinding;
import app.circles.JoinedCirclesDatabaseWrapper;
import app.congrat.scenes.DeeplinkLauncherImpl;
import content.ContentItem;
import feed.Item;
import app.skill3.BasePresenter.EntryPoint;
import app.dailycheck.DeferredTask;
import app.dispatch3.DualSourceRouter;
import app.dispatch4.CallbackConsumer;
import app.files.FileStorageUtils;
import app.postdetails.PostDetailsPresenter;
import app.lottie.ReverseResultForwarder;
import app.lottie.PreloadLottieRequest;
import app.lottie.ResultForwarder;
import app.onboarding.EnergyOnboardingManager;
import app.operation.OperationFilter;
import app.presenter.ScreenPresenter;
import app.presenter.ScreenViewAction;
import app.repository.AppComponent;
import app.repository.SortComparator;
import app.result.EmptyResult;
import app.skilllevel.content.ContentFragment;
import app.storage.UserStorage;
import app.subscription.SubscriptionMatcher;
import app.sync3.SyncAllContentUseCase;
import sync.HomeTabSource;
import app.task.Continuation2;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import app.ui.shared.SnackbarUtils;
import app.ui.today.MultiActionConsumer;
import soldelio.DeeplinkHandler;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import onboarding3.RemoteConfigDownloader;
import presenter.BasePresenter;
import subscription.restore.SubscriptionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class TaskContinuation implements Continuation2 {
    /**
     * Selects the branch in continueWith. Values 0 to 28 have their own cases; every other value,
     * negatives included, falls to the remote-config branch.
     */
    public final int kind;
    public final Object target;

    public TaskContinuation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 0: {
                GoalCompletedDialog dialog = (GoalCompletedDialog) this.target;
                // The progress dialog is dismissed and its field cleared first, so a repeated run
                // skips it. The result handler then learns success as "the task has no error".
                Dialog progressDialog = dialog.dialogProgressBar;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    dialog.dialogProgressBar = null;
                }
                dialog.dismiss();
                dialog.downloadHelper.onDownloadResult(dialog, task.getError() == null);
                return null;
            }
            case 1: {
                EnergyOnboardingManager manager = (EnergyOnboardingManager) this.target;
                AppComponent repository = manager.appComponent;
                // The finished task's result is not read; this branch only runs after the task. It
                // then finds the journey and queries the repository with that user's uid.
                Dravovio user = repository.getChallengeRepository().find(manager.journeyId);
                return repository.getDravoVioRepository().findBySkillAndPosition(1, user.getUid());
            }
            case 2: {
                BaseActivity activity = (BaseActivity) this.target;
                // Only MainActivity has a tab navigator to reset; other activities return without
                // doing anything.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).tabNavigator.reset();
                }
                return null;
            }
            case 3: {
                AddHabitActivity activity = (AddHabitActivity) this.target;
                // RESULT_OK reports to the calling screen that a habit was added, and the snackbar
                // confirms it to the user.
                activity.setResult(Activity.RESULT_OK);
                SnackbarUtils.show(activity, activity.getString(R.string.add_habit_custom_habit_added));
                return null;
            }
            case 4: {
                ScreenFromScriptActivity activity = (ScreenFromScriptActivity) this.target;
                // An empty Optional means no screen came from the script, so the activity logs the
                // task and finishes.
                if (((Optional) task.getResult()).isPresent()) {
                    Ln.i("ScreenFromScriptActivity", "Handling screen from script");
                    Object screen = ((Optional) task.getResult()).get();
                    activity.startReinforce((Screen) screen);
                } else {
                    Ln.w("ScreenFromScriptActivity", "Could not launch screen from script: %s", task);
                    activity.finish();
                }
                return null;
            }
            case 5: {
                CreateMedActivity activity = (CreateMedActivity) this.target;
                if (task.getResult() != null) {
                    // The result intent is created lazily. finish runs whether or not a habit came
                    // back; when none did, there is no habitId extra.
                    if (activity.resultIntent == null) {
                        activity.resultIntent = new Intent();
                    }
                    activity.resultIntent.putExtra("habitId", ((Habit) task.getResult()).getUid());
                }
                activity.finish();
                return null;
            }
            case 6: {
                JournalEditorActivity journalEditorActivity = (JournalEditorActivity) this.target;
                journalEditorActivity.getViewModel().onTextLoaded((String) task.getResult());
                // Returns Unit.INSTANCE, Kotlin's unit value, where most other branches return
                // null.
                return Unit.INSTANCE;
            }
            case 7: {
                FreshStartDialog dialog = (FreshStartDialog) this.target;
                dialog.dismiss();
                return null;
            }
            case 8: {
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                ((Optional) task.getResult()).ifPresent(new MultiActionConsumer(activity, 2));
                return null;
            }
            case 9: {
                ContentFragment contentFragment = (ContentFragment) this.target;
                FragmentContentBinding fragmentContentBinding = contentFragment.binding;
                // These checks follow Kotlin lateinit rules: reading binding or contractManager
                // before it is set throws UninitializedPropertyAccessException right away.
                if (fragmentContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The base URL points at the app's assets, so relative references in the HTML
                // resolve there.
                fragmentContentBinding.contentLayout.webView.loadDataWithBaseURL("file:///android_asset/",
                        (String) task.getResult(), "text/html", "utf-8", null);
                // The entry point is shown only when getShowAcceptDialog is true, after the HTML
                // load has started.
                if (contentFragment.getShowAcceptDialog()) {
                    ContentContractManager contractManager = contentFragment.contractManager;
                    if (contractManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contractManager");
                        throw null;
                    }
                    contractManager.showEntryPoint(EntryPoint.UNKNOWN);
                }
                return null;
            }
            case 10: {
                PreloadLottieRequest request = (PreloadLottieRequest) this.target;
                // request.task is completed here only on failure. On success, the Lottie parse
                // completes it later through the listeners attached below, so this branch returns
                // before the request is done.
                boolean faulted = task.isFaulted();
                TaskCompletionSource2 completionSource = request.task;
                if (faulted) {
                    completionSource.setError(task.getError());
                } else if (b2_2.v0((CharSequence) task.getResult())) {
                    completionSource.setError(new Exception("Lottie json is empty"));
                } else {
                    String json = (String) task.getResult();
                    // The URL also serves as Lottie's cache key, so one URL maps to one cached
                    // composition.
                    String cacheKey = request.url;
                    LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromJsonString(json, cacheKey);
                    lottieTask.addListener(new ResultForwarder(completionSource, 1));
                    lottieTask.addFailureListener(new ReverseResultForwarder(request, 1));
                }
                return null;
            }
            case 11: {
                SubscriptionState state;
                // A failed check never propagates. It is reported through
                // RuntimeAssert.crashInDebug and then replaced by a state built from an empty
                // builder, so callers always receive a SubscriptionState.
                if (task.isFaulted()) {
                    RuntimeAssert.crashInDebug(task.getError(),
                            "WebSubscription and StoreSubscription check tasks should never fail");
                    state = new SubscriptionState<>(new SubscriptionState.Builder<>());
                } else {
                    Collection collection = (List) task.getResult();
                    SubscriptionState.Builder builder = new SubscriptionState.Builder<>();
                    // Each filter uses only the first matching entry of the result list. When
                    // nothing matches, that part of the builder stays unset.
                    collection.stream().filter(new OperationFilter(5)).findFirst().ifPresent(new MultiActionConsumer(builder, 4));
                    collection.stream().filter(new SubscriptionMatcher(4)).findFirst().ifPresent(new CallbackConsumer(builder, 5));
                    state = new SubscriptionState<>(builder);
                }
                return state;
            }
            case 12: {
                Feature feature = (Feature) this.target;
                feature.expressionOverrides = (Map) task.getResult();
                // The overrides and the loaded flag are written before notifyAll, so a thread
                // woken on loadLock finds both already in place.
                feature.loaded.set(true);
                synchronized (feature.loadLock) {
                    feature.loadLock.notifyAll();
                }
                return null;
            }
            case 13: {
                DualSourceRouter router = (DualSourceRouter) this.target;
                // The finished task is only a trigger. The fetch that is returned comes from
                // whichever source is active at this moment.
                return router.isPrimaryActive() ? router.primary.fetch() : router.secondary.fetch();
            }
            case 14: {
                ArrayList list = (ArrayList) this.target;
                List result = (List) task.getResult();
                Exception error = task.getError();
                // An error is logged and the list is returned unchanged; a null result is skipped.
                // Otherwise the results are appended to the same list instance that was passed in,
                // and that instance is returned.
                if (error != null) {
                    Ln.e("PendingNotificationRepositoryImpl",
                            "Failed to get remote pending notifications with exclusion condition, error: " + error);
                } else if (result != null) {
                    list.addAll(result);
                }
                return list;
            }
            case 15: {
                RemoteSources remoteSources = (RemoteSources) this.target;
                if (task.isFaulted()) {
                    Ln.w("GeolocationUpdateUseCase", task.getError(), "Could not fetch geolocation.");
                } else {
                    Geolocation geolocation = (Geolocation) task.getResult();
                    String country = geolocation.getCountry();
                    String region = geolocation.getRegion();
                    // Country is stored whenever it is present; region is tracked and stored only
                    // for the US. For example, country "US" with region "CA" stores both, while
                    // "DE" stores only the country.
                    if (country != null) {
                        UserStorage userStorage = remoteSources.settings;
                        userStorage.store.putString("country", country);
                        if (country.equalsIgnoreCase("us") && region != null) {
                            remoteSources.eventsSource.analytics.track("region", region);
                            userStorage.store.putString("region", region);
                        }
                    }
                }
                return null;
            }
            case 16: {
                // Cases 16 to 18 drop the map's keys and return its values as a new list, each
                // sorted by a different comparator. A map of three entries yields three sorted
                // values.
                ArrayList list = new ArrayList<>(((Map) task.getResult()).values());
                Collections.sort(list, new SortComparator(3));
                return list;
            }
            case 17: {
                ArrayList list = new ArrayList<>(((Map) task.getResult()).values());
                Collections.sort(list, new SortComparator(2));
                return list;
            }
            case 18: {
                ArrayList list = new ArrayList<>(((Map) task.getResult()).values());
                Collections.sort(list, new SortComparator(4));
                return list;
            }
            case 19: {
                AuthComponents authComponents = (AuthComponents) this.target;
                UserAuthManager authManager = authComponents.authManager;
                // Users who are neither logged in nor anonymous get an empty task and no profile
                // request. Otherwise the profile fetch is chained and returned as a task.
                return !authManager.isLoggedIn() && !authManager.isAnonymous()
                        ? Task2.empty()
                        : authComponents.profileApi.getUserProfile().continueWithTask(new app.android.TaskContinuation(authComponents, 17));
            }
            case 20: {
                RestoreBackupUseCase restoreBackupUseCase = (RestoreBackupUseCase) this.target;
                Ln.d("RestoreBackupUseCase", "syncAndClean() onSuccess");
                // Order matters here. Sync state is reset, the synchronizers' syncs are scheduled,
                // the event is tracked, the directory is cleaned, and only then is the sync's
                // progress listener cleared.
                restoreBackupUseCase.backupSession.reset();
                // Every content synchronizer gets its sync scheduled (RestoreCompletionTask's
                // per-synchronizer branch).
                RestoreCompletionTask completionTask = new RestoreCompletionTask(restoreBackupUseCase, 2);
                SyncAllContentUseCase syncUseCase = restoreBackupUseCase.taskRunner;
                for (HomeTabSource synchronizer : syncUseCase.synchronizers.all) {
                    completionTask.accept(synchronizer);
                }
                restoreBackupUseCase.logger.trackIdEvent("Backup Restored");
                try {
                    // A failed cleanup is logged but not rethrown, so the progress listener is
                    // still cleared and the branch still returns EmptyResult.
                    FileStorageUtils.deleteDirectory(restoreBackupUseCase.fileStore, "restore");
                } catch (Exception e) {
                    Ln.e("RestoreBackupUseCase", e, "restoreBackup() clean failed:" + e.getMessage());
                }
                // The progress listener SyncAndCleanStep set is dropped under the same lock.
                synchronized (syncUseCase) {
                    syncUseCase.callback = null;
                }
                return EmptyResult.INSTANCE;
            }
            case 21: {
                JoinedCirclesDatabaseWrapper wrapper = (JoinedCirclesDatabaseWrapper) this.target;
                // The list and the loaded flag are set in the same block that calls notifyAll, so
                // threads waiting on wrapper.lock wake to a complete state.
                synchronized (wrapper.lock) {
                    wrapper.circles = (List) task.getResult();
                    wrapper.loaded = true;
                    wrapper.lock.notifyAll();
                }
                return null;
            }
            case 22: {
                BasePresenter basePresenter = (ScreenPresenter) this.target;
                // The whole task is handed to the view action, so this branch does not inspect its
                // outcome.
                basePresenter.withView(new ScreenViewAction(0, task));
                return null;
            }
            case 23:
                // The aggregated feed's initial load starts from the cached posts.
                return ((AggregatedFeedPresenter) this.target).feedRepository.getCachedPosts();
            case 24: {
                BasePresenter basePresenter = (CircleFeedPresenter) this.target;
                basePresenter.withView(new ViewUpdater(0, task));
                return null;
            }
            case 25: {
                String feedId = (String) this.target;
                // Fetch failures are only logged with the feed id; the continuation returns null
                // either way.
                if (task.isFaulted()) {
                    Ln.e("FeedRepository", task.getError(), "Cannot fetch posts for feed %s", feedId);
                }
                return null;
            }
            case 26: {
                ContentItem item = (ContentItem) this.target;
                if (task.isFaulted()) {
                    // Same pattern as above: a failure is logged with the post id and nothing is
                    // rethrown.
                    Ln.e("PostDetailsPresenter", task.getError(), "Cannot delete like for postId:" + item.getId());
                }
                return null;
            }
            case 27: {
                PostDetailsPresenter.SolneZoLoadingStrategy strategy = (PostDetailsPresenter.SolneZoLoadingStrategy) this.target;
                // The deferred step is started on the background executor and not awaited; the
                // string result passes through unchanged.
                Task2.call(new DeferredTask(strategy, 6), Task2.BACKGROUND_EXECUTOR, null);
                return (String) task.getResult();
            }
            case 28: {
                DeeplinkLauncherImpl launcher = (DeeplinkLauncherImpl) this.target;
                DeeplinkHandler.Input input = (DeeplinkHandler.Input) task.getResult();
                // The task's result is the deeplink input, and the tracker's load result becomes
                // this continuation's result.
                return launcher.deeplinkTracker.loadDeeplink(input);
            }
            default: {
                RemoteConfigDownloader downloader = (RemoteConfigDownloader) this.target;
                // Elapsed time is read when the task completes, so Duration covers the sync up to
                // this point.
                AnalyticsEvent.EventParams properties = new AnalyticsEvent.EventParams("Duration",
                        Long.valueOf(downloader.syncTimer.current.get().elapsedMillis()));
                if (task.isFaulted()) {
                    Ln.w("OnboardingRemoteConfigDownloader", "Secondary Remote Config failed to refresh",
                            task.getError());
                    properties.put("Type", "Fail");
                } else {
                    Ln.i("OnboardingRemoteConfigDownloader", "Secondary Remote Config refreshed");
                    properties.put("Type", "Success");
                }
                downloader.analytics.track("Onboarding Secondary RC Sync Completed", properties);
                // The error is rethrown only after the event is tracked, so a failed sync is still
                // counted and the failure still propagates to the caller.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                return (Void) task.getResult();
            }
        }
    }
}
