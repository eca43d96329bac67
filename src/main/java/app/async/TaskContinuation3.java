/*
 * Bundles many unrelated task continuations into one Continuation2 type: continueWith switches on
 * kind, casts target (and, for kind 29, extra) to the class that branch expects, and reads the
 * earlier task's result or error. Whatever a branch returns becomes the continuation's value. Some
 * branches return a cached or changed field, some start and return a further Task2, and case 10
 * rethrows a sync error so the continuation faults. Many branches only pass the task to a
 * presenter's view through withView. Any kind outside 0 to 29 falls to the deep-link branch, which
 * casts target to DeepLinkParams.
 */
package app.async;

import android.graphics.Bitmap;

import androidx.compose.ui.platform.b2_2;

import actions.AggregatedFeedPresenter;
import actions.CircleFeedPresenter;
import actions.ViewUpdater;
import app.analytics.AnalyticsEvent;
import app.auth.SignInContinuation;
import app.auth.SignOutContinuation;
import app.auth.UserAuthManager;
import app.callbacks3.DispatchCallback;
import app.callbacks3.MultiCallback;
import app.repository.SortComparator;
import app.camera.UnitNames;
import app.campaign.CampaignAnalyticsHolder;
import app.campaign3.CampaignAnalytics;
import app.challenge3.AlnoTraPresenter;
import livefeed.LiveFeed;
import app.circle.CircleJoinOrigin;
import app.circle2.CircleConfig;
import circles4.CircleDependencies;
import app.device.PurchaseUtils;
import app.dispatch3.DualSourceRouter;
import app.download.DownloadPresenterImpl;
import app.factories2.DispatchCallable;
import app.functional.GarviDexModel;
import app.journal2.JournalEditorPresenter;
import app.journal2.JournalEntryLoader;
import app.login.StaticViewAction;
import app.onboarding.EnergyOnboardingManager;
import app.postdetails.PostDetailsPresenter;
import app.remoteconfig2.ConfigProviderFactory;
import app.remoteconfig2.RemoteConfigManager2;
import app.storage.Storage;
import app.sync2.SyncRecord;
import app.tabs3.MainTabsPresenter;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.views.TaskViewAction;
import app.wiring.CircleJoinInput;
import app.wiring.JoinCircleUseCase;
import app.wiring.JoinInputs;
import app.work.tasks.MultiTask;
import app.callbacks4.LorviTroPresenterImpl;
import createpost.ConditionalPostCallable;
import editorial2.EditorialStackedButtonsDataSource;
import interstitial.InterstitialCallback;
import interstitial.InterstitialPresenter;
import presenter2.CallbackDispatcher;
import presenter2.GarviDexPresenter;
import ritual.progress.RitualProgressPresenterImpl;
import streak.StreakCallback;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.addhabit.HabitAdapter;
import co.sylavik.app.ui.screen.login.LoginDetailRequestFragment;
import co.sylavik.app.ui.screen.login.LoginPictureFragment;
import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.model.BackendEventJson;
import co.sylavik.shared.data.source.remote.model.RefreshBackendEventsResponseJson;
import co.sylavik.shared.operation.DeleteBackendEventsOperation;

import com.android.billingclient.api.Purchase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;

import ordering.PositionComparator;
import deeplink.DeepLinkParams;
import app.contentstore.ContentStore;
import app.ringtone.RingtoneDataSource;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskContinuation3 implements Continuation2 {
    // Selects which continuation body this instance runs.
    public final int kind;
    /**
     * The object the chosen branch casts and works on; its class must match kind, or the cast in
     * continueWith throws ClassCastException when the task finishes.
     */
    public final Object target;

    /** The second value the chosen branch reads (kind 29: the feed the challenge is shown in). */
    public final Object extra;

    /**
     * Leaves extra null, so it suits every kind that reads only target.
     */
    public TaskContinuation3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    /**
     * Takes kind first, the reverse of the two-argument constructor's order, so a swapped call
     * binds kind and target to the wrong fields.
     */
    public TaskContinuation3(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 0:
                InventoryManager inventoryManager = (InventoryManager) this.target;
                // A faulted task skips the merge, so the existing map is returned unchanged.
                Intrinsics.checkNotNullParameter(inventoryManager, "this$0");
                if (!task.isFaulted()) {
                    List purchases = (List) task.getResult();
                    // A null result counts as no purchases.
                    Iterable purchaseIterable = (Iterable) (purchases == null ? EmptyList.INSTANCE : purchases);
                    // collectionSizeOrDefault uses the real size for a Collection and 10 for any
                    // other Iterable, so the list is sized once.
                    ArrayList purchaseTimes = new ArrayList(CollectionsKt.collectionSizeOrDefault(purchaseIterable, 10));
                    for (Purchase purchase : (Iterable<Purchase>) purchaseIterable) {
                        purchaseTimes.add(new Pair(PurchaseUtils.getProductId(purchase), new DateTime(purchase.c.optLong("purchaseTime"))));
                    }
                    // toMap keeps the last pair for a repeated product id, and putAll then
                    // replaces any earlier time for that id, so with two purchases of one product
                    // the later one in the list wins.
                    inventoryManager.skuRequests.putAll(MapsKt.toMap(purchaseTimes));
                }
                return inventoryManager.skuRequests;
            case 1:
                JournalEditorPresenter journalEditorPresenter = (JournalEditorPresenter) this.target;
                Intrinsics.checkNotNullParameter(journalEditorPresenter, "$editorMviHost");
                // Ignores the earlier task entirely; the Unit result gives Kotlin callers a
                // non-null value with no meaning.
                journalEditorPresenter.dispatchAction(new JournalEntryLoader(journalEditorPresenter, 1));
                return Unit.INSTANCE;
            case 2:
                EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) this.target;
                // Looks up the challenge by journeyId, then asks for the entry at position 1 under
                // its uid.
                Dravovio dravovio = energyOnboardingManager.appComponent.getChallengeRepository().find(energyOnboardingManager.journeyId);
                // If find yields null, getUid throws and this continuation's task faults.
                return energyOnboardingManager.appComponent.getDravoVioRepository().findBySkillAndPosition(1, dravovio.getUid());
            case 3:
                AddHabitActivity addHabitActivity = (AddHabitActivity) this.target;
                // Attaches the activity to its presenter whatever the earlier task's outcome.
                addHabitActivity.presenter.attachView(addHabitActivity);
                return null;
            case 4:
                HabitAdapter habitAdapter = (HabitAdapter) this.target;
                UserHabit userHabit = (UserHabit) task.getResult();
                // A null habit, as well as a habit matching no record, leaves the adapter
                // untouched.
                if (userHabit != null) {
                    String habitId = userHabit.getHabitId();
                    for (SyncRecord syncRecord : habitAdapter.habits) {
                        // Every record whose uid matches is marked dirty, and notifyDataSetChanged
                        // runs once per match, so duplicates refresh the list more than once.
                        if (syncRecord.data.getUid().equals(habitId)) {
                            syncRecord.dirty = true;
                            habitAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return null;
            case 5:
                LoginDetailRequestFragment loginDetailRequestFragment = (LoginDetailRequestFragment) this.target;
                int detailDefaultValue = LoginDetailRequestFragment.DEFAULT_VALUE;
                // getClass throws NullPointerException on a null target, so these calls act as
                // null checks before any field is touched.
                loginDetailRequestFragment.getClass();
                if (task.isFaulted()) {
                    loginDetailRequestFragment.showFacebookError();
                } else {
                    // On success the result must be a File; its path is reported to the tracker
                    // with the flag false.
                    loginDetailRequestFragment.eventTracker.onPictureAdded(((File) task.getResult()).getPath(), false);
                }
                return null;
            case 6:
                LoginPictureFragment loginPictureFragment = (LoginPictureFragment) this.target;
                int pictureDefaultValue = LoginPictureFragment.defaultValue;
                Intrinsics.checkNotNullParameter(loginPictureFragment, "this$0");
                // Sets the result as the profile picture without checking for a fault first.
                loginPictureFragment.binding.profilePicture.setImageBitmap((Bitmap) task.getResult());
                return null;
            case 7:
                ReminderFragment.loadReminderHtml((ReminderFragment) this.target, task);
                return null;
            case 8:
                SphereBenefitsActivity.SphereBenefitsFragment sphereBenefitsFragment = (SphereBenefitsActivity.SphereBenefitsFragment) this.target;
                int benefitsDefaultIndex = SphereBenefitsActivity.SphereBenefitsFragment.defaultIndex;
                sphereBenefitsFragment.getClass();
                List list = (List) task.getResult();
                // An empty list leaves productId as it was, and that earlier value is returned.
                if (!list.isEmpty()) {
                    Ln.ifTrue(list.size() > 1).e("SphereBenefitsFragment", "More than one active subscriptions found");
                    Ln.d("SphereBenefitsFragment", "Subscriptions Founded, setting latest productId in order to do upgrade");
                    // With several active subscriptions an error is logged and the first one in
                    // the list is used; for example, two results log once and take index 0.
                    sphereBenefitsFragment.productId = PurchaseUtils.getProductId((Purchase) list.get(0));
                }
                return sphereBenefitsFragment.productId;
            case 9:
                CampaignAnalytics campaignAnalytics = ((CampaignAnalyticsHolder) this.target).campaignAnalytics;
                campaignAnalytics.getClass();
                // Starts a new task and returns it as this continuation's value.
                return Task2.call(new DispatchCallable(campaignAnalytics, 14));
            case 10:
                RemoteConfigManager2 remoteConfigManager2 = (RemoteConfigManager2) this.target;
                remoteConfigManager2.getClass();
                if (task.isFaulted()) {
                    // The error is logged, the flags are reset, and then the same exception is
                    // rethrown so callers of the continuation see the sync failure.
                    Ln.w(remoteConfigManager2.logTag, "Sync failed: %s", task.getError().getMessage());
                    // fetchInProgress is cleared on both paths, so a failed sync does not leave it
                    // set.
                    remoteConfigManager2.fetchInProgress.set(false);
                    remoteConfigManager2.markInitialSourceFetched(false);
                    throw task.getError();
                }
                Ln.i(remoteConfigManager2.logTag, "Sync succeeded, number of items %d", task.getResult());
                DateTime syncTime = remoteConfigManager2.clock.now();
                ConfigProviderFactory source = remoteConfigManager2.source;
                ((Storage) source.firstProvider).putDate((String) source.sixthProvider, syncTime);
                remoteConfigManager2.fetchInProgress.set(false);
                remoteConfigManager2.markInitialSourceFetched(true);
                // TRUE is returned only on success; failure never reaches this line.
                return Boolean.TRUE;
            case 11:
                DualSourceRouter dualSourceRouter = (DualSourceRouter) this.target;
                // Chooses the source when the continuation runs and ignores the earlier task's
                // result.
                return dualSourceRouter.isPrimaryActive() ? dualSourceRouter.primary.fetch() : dualSourceRouter.secondary.fetch();
            case 12:
                ArrayList pendingNotifications = (ArrayList) this.target;
                List localNotifications = (List) task.getResult();
                Exception loadError = task.getError();
                // An error is logged and the list is returned unchanged; a null result without an
                // error also adds nothing.
                if (loadError != null) {
                    Ln.e("PendingNotificationRepositoryImpl", "Failed to get local pending notifications with exclusion condition, error: " + loadError);
                } else if (localNotifications != null) {
                    pendingNotifications.addAll(localNotifications);
                }
                // Returns the same list instance it was given, now holding any loaded
                // notifications.
                return pendingNotifications;
            case 13:
                UserAuthManager userAuthManager = (UserAuthManager) this.target;
                userAuthManager.getClass();
                Exception authError = task.getError();
                // Only an ApiException with status 401 counts; for example, a 403 or a network
                // error returns the original task unchanged.
                boolean unauthorized = authError instanceof ApiException && ((ApiException) authError).statusCode == 401;
                // For 401, the profile is recreated with null, then sign-out runs only on success
                // and sign-in runs after that either way.
                return unauthorized ? userAuthManager.createOrUpdateUserProfile(null).onSuccessTask(new SignOutContinuation(userAuthManager, 1)).continueWith(new SignInContinuation(userAuthManager, 2)) : task;
            case 14:
                CircleDependencies circleDependencies = (CircleDependencies) this.target;
                circleDependencies.getClass();
                List<BackendEventJson> events = ((RefreshBackendEventsResponseJson) task.getResult()).getEvents();
                // No events means nothing to track and no delete operation is queued.
                if (events.isEmpty()) {
                    return GarviDexModel.INSTANCE;
                }
                // Collects the ids as a comma-separated list; ids a, b and c give "a,b,c", because
                // a comma is added only when the string already holds an id.
                String eventIds = "";
                for (BackendEventJson backendEventJson : events) {
                    AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
                    // Events without properties are tracked with empty params.
                    if (backendEventJson.getEventProperties() != null) {
                        eventParams.putAll(backendEventJson.getEventProperties());
                    }
                    // Each event is tracked with its own creation time instead of the time it is
                    // handled here.
                    circleDependencies.userStore.trackEventWithDuration(backendEventJson.getName(), eventParams, backendEventJson.getCreatedAt());
                    if (!eventIds.isEmpty()) {
                        eventIds = eventIds.concat(",");
                    }
                    eventIds = UnitNames.newBuilder(eventIds).append(backendEventJson.getId()).toString();
                }
                // One delete operation covers every event handled in this pass, and it is queued
                // only after all of them are tracked.
                DeleteBackendEventsOperation deleteOperation = DeleteBackendEventsOperation.create(eventIds);
                deleteOperation.setDependencies(circleDependencies.remoteSource);
                circleDependencies.operations.enqueue(deleteOperation);
                return GarviDexModel.INSTANCE;
            case 15:
                AggregatedFeedPresenter aggregatedFeedPresenter = (AggregatedFeedPresenter) this.target;
                aggregatedFeedPresenter.getClass();
                if (task.isFaulted()) {
                    Ln.d("AggregatedFeedPresenter", "Cannot get aggregated feed from cache.");
                    // On a fault the cache-miss action runs first, and then the task still goes to
                    // the view below.
                    aggregatedFeedPresenter.withView(new MultiCallback(25));
                }
                aggregatedFeedPresenter.withView(new DispatchCallback(20, aggregatedFeedPresenter, task));
                // Cleared after both view actions, on the fault path and the success path alike.
                aggregatedFeedPresenter.pendingInitialLoad = null;
                return null;
            case 16:
                CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) this.target;
                circleFeedPresenter.getClass();
                CircleConfig circleConfig = (CircleConfig) task.getResult();
                CircleJoinOrigin joinOrigin = CircleJoinOrigin.UNKNOWN;
                // Joins the circle from the loaded config with origin UNKNOWN.
                CircleJoinInput circleJoinInput = new CircleJoinInput(circleConfig.getId(), joinOrigin);
                JoinInputs joinInputs = circleFeedPresenter.circleMembers;
                joinInputs.getClass();
                JoinCircleUseCase joinCircleUseCase = joinInputs.useCase;
                joinCircleUseCase.getClass();
                // Returns the join result as this continuation's value.
                return joinCircleUseCase.joinCircle(circleJoinInput.circleId, Optional.empty(), false, circleJoinInput.origin, true);
            case 17:
                PostDetailsPresenter.SolneZoLoadingStrategy solneZoLoadingStrategy = (PostDetailsPresenter.SolneZoLoadingStrategy) this.target;
                solneZoLoadingStrategy.getClass();
                String loadedFeedId = (String) task.getResult();
                // load runs only when b2_2.v0 is false for the loaded id and that id equals
                // feedId; otherwise the post is fetched in the background.
                if (b2_2.v0(loadedFeedId) || !loadedFeedId.equals(solneZoLoadingStrategy.feedId)) {
                    PostDetailsPresenter postDetailsPresenter = solneZoLoadingStrategy.presenter;
                    postDetailsPresenter.getClass();
                    // The background task's result is not awaited; this continuation returns null
                    // at once.
                    Task2.call(new ConditionalPostCallable(postDetailsPresenter, true, 1), Task2.BACKGROUND_EXECUTOR, null);
                } else {
                    solneZoLoadingStrategy.load();
                }
                return null;
            case 18:
                EditorialStackedButtonsDataSource editorialStackedButtonsDataSource = (EditorialStackedButtonsDataSource) this.target;
                editorialStackedButtonsDataSource.getClass();
                // A failed read leaves the list empty, so the waiters go on with no stored buttons.
                editorialStackedButtonsDataSource.buttons = task.isFaulted() ? new ArrayList() : (List) task.getResult();
                synchronized (editorialStackedButtonsDataSource.buttonsLock) {
                    // The flag is set under the lock so a waiter that checks it in a loop cannot
                    // miss the notifyAll.
                    editorialStackedButtonsDataSource.initialLoadDone = true;
                    editorialStackedButtonsDataSource.buttonsLock.notifyAll();
                }
                return null;
            case 19:
                ShareData shareData = (ShareData) ((Capture) this.target).getValue();
                // Changes the captured ShareData in place, so anyone holding the Capture sees the
                // new link.
                shareData.getConfig().setShareLink((String) task.getResult());
                // Returns an already completed task wrapping the same ShareData.
                return Task2.forResult(shareData);
            case 20:
                ((ContentStore) this.target).getClass();
                // Copies the map's values into a new list, so sorting leaves the map itself
                // untouched; Collections.sort is stable, so entries that compare equal keep their
                // copied order.
                ArrayList sortedEntries = new ArrayList(((Map) task.getResult()).values());
                Collections.sort(sortedEntries, new SortComparator(6));
                return sortedEntries;
            case 21:
                ((RingtoneDataSource) this.target).getClass();
                // Same pattern as the branch above, ordered by PositionComparator.
                ArrayList sortedItems = new ArrayList(((Map) task.getResult()).values());
                Collections.sort(sortedItems, new PositionComparator(8));
                return sortedItems;
            case 22:
                InterstitialPresenter interstitialPresenter = (InterstitialPresenter) this.target;
                interstitialPresenter.getClass();
                // screen is set before the follow-up task starts.
                interstitialPresenter.screen = (Ritual) task.getResult();
                // The follow-up task runs first and InterstitialCallback then runs on the
                // background executor; that chained task is returned.
                return Task2.call(new MultiTask(interstitialPresenter, 16)).continueWithTask(new InterstitialCallback(interstitialPresenter, 1), Task2.BACKGROUND_EXECUTOR, null);
            case 23:
                AlnoTraPresenter alnoTraPresenter = (AlnoTraPresenter) this.target;
                alnoTraPresenter.getClass();
                // This branch and the view-action branches that follow pass the whole task, fault
                // included, to the view action, so the view code handles failure.
                alnoTraPresenter.withView(new TaskViewAction(3, task));
                return null;
            case 24:
                GarviDexPresenter garviDexPresenter = (GarviDexPresenter) this.target;
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new CallbackDispatcher(0, garviDexPresenter, task));
                return null;
            case 25:
                MainTabsPresenter mainTabsPresenter = (MainTabsPresenter) this.target;
                mainTabsPresenter.getClass();
                mainTabsPresenter.withView(new StreakCallback(2, task));
                return null;
            case 26:
                RitualProgressPresenterImpl ritualProgressPresenterImpl = (RitualProgressPresenterImpl) this.target;
                ritualProgressPresenterImpl.getClass();
                ritualProgressPresenterImpl.withView(new ViewUpdater(3, task));
                return null;
            case 27:
                DownloadPresenterImpl downloadPresenterImpl = (DownloadPresenterImpl) this.target;
                downloadPresenterImpl.getClass();
                downloadPresenterImpl.withView(new StreakCallback(4, task));
                return null;
            case 28:
                LorviTroPresenterImpl lorviTroPresenter2 = (LorviTroPresenterImpl) this.target;
                lorviTroPresenter2.getClass();
                // Ignores the earlier task and always runs the same view action.
                lorviTroPresenter2.withView(new StaticViewAction(18));
                return null;
            case 29: {
                // The challenge loaded for AlnoTraPresenter.showDialog (BackgroundLoadTask 3) goes to
                // the step builder (app.dispatch5.CallbackDispatcher 22), which builds the challenge's
                // steps from its config and shows the first; a load without its track, goal or info
                // (Subscription.BLANK) clears the loading state there.
                AlnoTraPresenter presenter = (AlnoTraPresenter) this.target;
                // extra is the LiveFeed supplied through the three-argument constructor.
                LiveFeed feed = (LiveFeed) this.extra;
                // A faulted load is logged and stops here, and no view action runs.
                if (task.isFaulted()) {
                    Ln.e("AlnoTraPresenter", task.getError(), "Failed to load the challenge");
                    return null;
                }
                presenter.withView(new app.dispatch5.CallbackDispatcher(22, presenter, task, feed));
                return null;
            }
            default:
                // Reached by any kind not listed above, including negative values.
                DeepLinkParams deepLinkParams = (DeepLinkParams) this.target;
                if (task.isFaulted()) {
                    Ln.e("GetQuestionnaireUrlWithParamsUseCase", "Error getting subscriptionStatus" + task.getError().getMessage());
                } else {
                    // The subscription status is added only when the lookup succeeded.
                    deepLinkParams.addParam("subscription_status", (String) task.getResult());
                }
                // build runs on both paths, so a failed lookup still returns parameters, just
                // without subscription_status.
                return deepLinkParams.build();
        }
    }
}
