/*
 * Packs many separate Task2 continuation bodies into one class. The constructor stores a kind and
 * a data object; continueWith switches on kind, casts data to the type that branch needs, and
 * usually reads the previous task's result or error. Depending on what the next step expects, a
 * branch returns a plain value, a new Task2, EmptyResult or null. Several branches hand work on
 * through SwitchPredicate, MappingFunction, PredicateFilter or further continuations. Any
 * Throwable, checked ones included, is rethrown unchecked through sneakyThrow, so continueWith
 * declares none.
 */
package app.android;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import app.analytics.AnalyticsEvent;
import attribution.DecryptFacebookAttributionUseCase;
import app.auth.AuthComponents;
import app.async.CanceledSubscriptionChecker;
import app.async.InventoryManager;
import billing.InventoryRefreshBlock;
import callables.SwitchCallable;
import app.circles2.CirclesRepository;
import app.circle2.CircleConfig;
import torteno.TorteNoPresenter;
import actions.CircleFeedPresenter;
import actions.AggregatedFeedPresenter;
import app.circles3.CirclesDiscoverSectionModel;
import app.circles3.DiscoverCirclesSection;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.data.source.remote.model.functionapi.FacebookAttributionInformationJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.util.ImmutablePair;
import app.repository.SortComparator;
import conditional.ConditionalOperation;
import coroutines.TaskCoroutines;
import deferred.DeferredTask;
import app.clicks.AsyncDialog;
import app.onboarding.EnergyOnboardingManager;
import remoteconfig.OnboardingStep2;
import feed.FeedId;
import app.lottie.AssetLottieRequest;
import app.operation.PredicateFilter;
import solnezo.SolneZoConfigUseCase;
import app.postdetails.PostDetailsPresenter;
import messaging.CloudMessageTopic;
import app.remoteconfig2.RemoteConfigManager2;
import app.remoteconfig2.ConfigSourceImpl;
import products.Product;
import questionnaire.QuestionnaireContinuation;
import app.sections.model.ProfilePresenter;
import providers.DependenciesProvider;
import reminders.EnableRemindersUseCase;
import app.result.EmptyResult;
import ritual.progress.RitualCompletionStats;
import subscription.restore.SubscriptionState;
import app.sync.SyncMode;
import syncing.SyncRunner;
import app.task.Continuation2;
import app.task.Task2;
import app.storage.Storage;
import app.storage.AsyncStorage;
import app.storage.UserStorage;
import app.util.AppFileReader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONException;

/**
 * Task continuation that runs one of several behaviours, selected by {@code kind}, on {@code data}.
 */
public final class TaskContinuation implements Continuation2 {
    /**
     * Selects the branch in continueWith. Any value outside 0–28 falls to the default branch,
     * which expects an AsyncStorage.
     */
    public final int kind;
    /**
     * Receiver or input for the selected branch; its runtime type must match what that kind casts
     * it to, or continueWith fails with ClassCastException.
     */
    public final Object data;

    /**
     * Arguments arrive as data first, then kind.
     */
    public TaskContinuation(Object object, int i) {
        this.kind = i;
        this.data = object;
    }

    @Override
    public final Object continueWith(Task2 task2) {
        try {
            // A fixed zero, used as the selector for SwitchPredicate and MappingFunction in kind 0
            // and as the first argument to mapPosts in kind 21.
            int someIndex = 0;
            switch (this.kind) {
                case 0: {
                    DeferredDeepLinkProvider deferredDeepLinkProvider = (DeferredDeepLinkProvider) this.data;

                    // Calling getClass makes a null data object fail here with
                    // NullPointerException, before any work is done; the later getClass calls do
                    // the same.
                    deferredDeepLinkProvider.getClass();

                    // Takes the first present Optional from the result list and flattens it
                    // through MappingFunction 0 into an Optional<Uri>; an empty list, or one with
                    // no present element, gives Optional.empty().
                    Optional<Uri> resultUri = ((List) task2.getResult())
                            .stream()
                            .filter(new SwitchPredicate(someIndex))
                            .findFirst()
                            .flatMap(new MappingFunction(someIndex));

                    // Only a found link is tracked and stored; the Optional is returned in both
                    // cases.
                    if (resultUri.isPresent()) {

                        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("DeferredDeeplink", resultUri.get().toString());
                        deferredDeepLinkProvider.helper.trackEventWithProperties("Deferred Deeplink Fetched", params);

                        String deeplink = resultUri.get().toString();
                        // Saved under the "deferred" key; apply writes the preference in the
                        // background, without blocking this thread.
                        deferredDeepLinkProvider.storage.preferences.edit().putString("deferred", deeplink).apply();
                    }
                    return resultUri;
                }
                case 1: {
                    SubscriptionState.Builder target = (SubscriptionState.Builder) this.data;
                    // storeState records the outcome: 3 when the fetch failed, 1 for an empty
                    // list, and 2 when subscriptions were found, which are then kept in
                    // storeSubscription. The fault check comes first, so getResult is only read
                    // after a success.
                    if (task2.isFaulted()) {
                        target.storeState = 3;
                    } else if (((List) task2.getResult()).isEmpty()) {
                        target.storeState = 1;
                    } else {
                        target.storeSubscription = task2.getResult();
                        target.storeState = 2;
                    }
                    // Every path builds the state from the same builder.
                    return new SubscriptionState<>(target);
                }
                case 2: {
                    InventoryManager inventoryManager = (InventoryManager) this.data;
                    // Hands the refresh to a coroutine through launchTask and returns that task.
                    return TaskCoroutines.launchTask(new InventoryRefreshBlock(inventoryManager, null));
                }
                case 3: {
                    CanceledSubscriptionChecker canceledSubscriptionChecker = (CanceledSubscriptionChecker) this.data;

                    canceledSubscriptionChecker.getClass();

                    // A failed lookup is logged, reported to purchaseConfig and passed on as a
                    // failed task, so later steps see the original error.
                    if (task2.isFaulted()) {
                        Ln.w("PrematurelyCanceledSubscriptionWatcher", new Exception(task2.getError()), "Failed to get product for `getProductDetails`: %s", task2.getError().getMessage());

                        canceledSubscriptionChecker.purchaseConfig.reportFetchFailure(task2.getError(), "PrematurelyCanceledSubscriptionWatcher", "getProductDetails");
                        return Task2.forError(task2.getError());
                    }

                    List<ProductDetails> productDetails = (List<ProductDetails>) task2.getResult();
                    // An empty list also becomes a failed task; otherwise only the first
                    // ProductDetails is used, so [a, b] yields a.
                    if (productDetails.isEmpty()) {
                        return Task2.forError(new IllegalArgumentException("Cannot get product details, got empty list"));
                    }

                    return Task2.forResult(productDetails.get(0));
                }
                case 4: {
                    CloudMessageTopic cloudMessageTopic = (CloudMessageTopic) this.data;

                    if (!task2.isFaulted()) {
                        Ln.d("FirebaseCloudMessageTopics", "Correctly subscribed to topic %s", cloudMessageTopic);
                    } else {
                        Ln.e("FirebaseCloudMessageTopics", task2.getError(), "Failed to subscribe to topic %s", cloudMessageTopic);
                    }
                    // Only logs the outcome; the null result carries no meaning.
                    return null;
                }
                case 5: {
                    AsyncDialog downloadDialog = (AsyncDialog) this.data;

                    Dialog dialog = downloadDialog.progressDialog;
                    // The progress dialog is dismissed and cleared before the dialog itself
                    // closes, so a second pass finds null and skips it.
                    if (dialog != null) {
                        dialog.dismiss();
                        downloadDialog.progressDialog = null;
                    }

                    downloadDialog.cancel();
                    downloadDialog.dismiss();
                    // On success the result goes to the callbacks; on any failure the error is
                    // logged and the callbacks are asked to retry.
                    if (!task2.isFaulted()) {
                        downloadDialog.callbacks.onSuccess(task2.getResult());
                    } else {
                        Ln.e("DownloadDialog", task2.getError(), "Error when downloading");
                        downloadDialog.callbacks.onRetry();
                    }
                    return null;
                }
                case 6: {
                    EnergyOnboardingManager manager;
                    com.google.common.collect.j0_2<OnboardingStep2> STEPS = EnergyOnboardingManager.STEPS;

                    manager = (EnergyOnboardingManager) this.data;
                    manager.getClass();

                    // The previous task yields the ritual; each alarm found for it is enabled and
                    // rescheduled from now.
                    Ritual ritual = (Ritual) task2.getResult();
                    ArrayList<Alarm> alarms = manager.appComponent.getAlarmStore().findAlarms(ritual);
                    for (Alarm alarm : alarms) {
                        alarm.setEnabled(Boolean.TRUE);
                        manager.reminderManager.rescheduleFromNow(alarm, ritual);
                    }
                    return null;
                }
                case 7: {
                    AddHabitActivity activity = (AddHabitActivity) this.data;

                    int requestCode = AddHabitActivity.REQUEST_CODE;
                    // Only sets RESULT_OK; the task result is not read.
                    activity.setResult(Activity.RESULT_OK);
                    return null;
                }
                case 8: {
                    SphereBenefitsActivity.SphereBenefitsFragment fragment = (SphereBenefitsActivity.SphereBenefitsFragment) this.data;

                    int defaultIndex = SphereBenefitsActivity.SphereBenefitsFragment.defaultIndex;

                    fragment.getClass();
                    // The task's String result is the single format argument for both the title
                    // and the description strings.
                    Object[] objArr = {(String) task2.getResult()};
                    fragment.binding.membershipCard.upgradeCardTitle.setText(fragment.getResources().getString(R.string.upgrade_to_annual_title, objArr));
                    fragment.binding.membershipCard.upgradeCardDescription.setText(fragment.getResources().getString(R.string.upgrade_to_annual_description, objArr));
                    return null;
                }
                case 9: {
                    AssetLottieRequest localFileStorage = (AssetLottieRequest) this.data;

                    localFileStorage.getClass();

                    // A failure is rethrown wrapped so the chained task faults; on success the
                    // file at the returned URI is opened and read through AppFileReader.
                    if (task2.isFaulted()) {
                        throw new Exception(task2.getError());
                    }
                    String fileUri = (String) task2.getResult();
                    return AppFileReader.toResult(AppFileReader.openInputStream(localFileStorage.context, fileUri));
                }
                case 10: {
                    DecryptFacebookAttributionUseCase useCase = (DecryptFacebookAttributionUseCase) this.data;

                    useCase.getClass();
                    UserStorage userStorage;
                    // On success every attribution field is written to user storage, and analytics
                    // identify runs afterwards.
                    if (!task2.isFaulted()) {
                        FacebookAttributionInformationJson facebookAttributionInformationJson = (FacebookAttributionInformationJson) task2.getResult();
                        Long adId = facebookAttributionInformationJson.getAdId();
                        userStorage = useCase.userStorage;

                        userStorage.getClass();
                        // Unboxing a null ad id would throw here, before anything is stored.
                        long adIdValue = adId;
                        Storage store = userStorage.store;
                        store.putLong("facebookReferrerAdId", adIdValue);
                        Storage store2 = userStorage.store;
                        store2.putString("facebookReferrerObjectiveName", facebookAttributionInformationJson.getAdObjectiveName());
                        store2.putLong("facebookReferrerAdgroupId", Long.valueOf(facebookAttributionInformationJson.getAdgroupId()));

                        store = userStorage.store;
                        store.putString("facebookReferrerAdgroupName", facebookAttributionInformationJson.getAdgroupName());
                        store2 = userStorage.store;
                        store2.putLong("facebookReferrerCampaignId", Long.valueOf(facebookAttributionInformationJson.getCampaignId()));

                        store = userStorage.store;
                        store.putString("facebookReferrerCampaignName", facebookAttributionInformationJson.getCampaignName());
                        store2 = userStorage.store;
                        store2.putLong("facebookReferrerCampaignGroupId", Long.valueOf(facebookAttributionInformationJson.getCampaignGroupId()));

                        store = userStorage.store;
                        store.putString("facebookReferrerCampaignGroupName", facebookAttributionInformationJson.getCampaignGroupName());
                        store2 = userStorage.store;
                        store2.putLong("facebookReferrerAccountId", Long.valueOf(facebookAttributionInformationJson.getAccountId()));

                        store = userStorage.store;
                        store.putBoolean("facebookReferrerIsInstagram", facebookAttributionInformationJson.isInstagram());
                        store = userStorage.store;
                        store.putString("facebookReferrerPublisherPlatform", facebookAttributionInformationJson.getPublisherPlatform());
                        AnalyticsEvent.identify();
                    } else {
                        Exception exception = task2.getError();
                        // Malformed JSON is only logged, API errors are rethrown, and any other
                        // error is dropped; every path that does not throw returns EmptyResult.
                        if (exception instanceof JSONException) {
                            Ln.e("DecryptFacebookAttributionUseCase", "Facebook Referrer Data malformed.");
                        } else if (ApiException.isApiError(task2.getError())) {
                            throw task2.getError();
                        }
                    }
                    return EmptyResult.INSTANCE;
                }
                case 11: {
                    PurchaseManager purchaseManager = (PurchaseManager) this.data;

                    purchaseManager.getClass();
                    // A missing result falls back to 20. The value is a percentage, so 20.0 / 100
                    // = 0.2, which formats as "20%" in an English locale.
                    double booksSavePercentage = task2.getResult() == null ? 20.0 : ((Double) task2.getResult()).doubleValue();
                    return NumberFormat.getPercentInstance(purchaseManager.preferences.getLocale()).format(booksSavePercentage / 100.0);
                }
                case 12: {
                    // Here data holds the finished tasks themselves; results are collected in list
                    // order, one Product per task.
                    ArrayList<Task2> tasks = (ArrayList<Task2>) this.data;

                    ArrayList<Product> products = new ArrayList<>();
                    for (Task2 task : tasks) {
                        products.add((Product) task.getResult());
                    }
                    return products;
                }
                case 13: {
                    RemoteConfigManager2 operation = (RemoteConfigManager2) this.data;

                    operation.getClass();

                    if (task2.isFaulted()) {
                        // A failed earlier fetch is only logged at verbose level; a new fetch runs
                        // either way, and its result is returned.
                        Ln.v(operation.logTag, "Previous result failed", new Object[0]);
                    }
                    return operation.doFetch();
                }
                case 14: {
                    ((ConfigSourceImpl) this.data).handleFetchTask(task2);
                    return null;
                }
                case 15: {
                    ConditionalOperation operation = (ConditionalOperation) this.data;

                    // Runs first or second depending on shouldRunFirst and returns whatever that
                    // run gives.
                    if (operation.shouldRunFirst()) {
                        return operation.first.run();
                    }
                    return operation.second.run();
                }
                case 16: {
                    TrainingStepApiMapper tasksRemoteRepository = (TrainingStepApiMapper) this.data;

                    tasksRemoteRepository.getClass();

                    // The map values are copied into a new list, so they can be sorted with
                    // SortComparator 4 without touching the map.
                    ArrayList tasks = new ArrayList<>(((Map) task2.getResult()).values());
                    Collections.sort(tasks, new SortComparator(4));
                    return tasks;
                }
                case 17: {
                    AuthComponents forceSignOutUserIfNeededUseCase = (AuthComponents) this.data;

                    forceSignOutUserIfNeededUseCase.getClass();

                    if (task2.isFaulted()) {
                        Exception getUserProfileException = task2.getError();

                        // Only an ApiException with status 401 triggers a forced sign-out; any
                        // other failure is logged and rethrown.
                        boolean isUserAffected = (getUserProfileException instanceof ApiException) && ((ApiException) getUserProfileException).statusCode == 401;
                        if (isUserAffected) {
                            Ln.w("ForceSignOutUserIfNeededUseCase", "User is affected, signing out user");
                            return forceSignOutUserIfNeededUseCase.authManager.forceSignOut();
                        } else {
                            Ln.w("ForceSignOutUserIfNeededUseCase", getUserProfileException, "Getting user profile failed");
                            throw getUserProfileException;
                        }
                    } else {
                        Ln.i("ForceSignOutUserIfNeededUseCase", "User is NOT affected, finishing");
                        // A successful profile fetch ends the flow with a completed EmptyResult
                        // task.
                        return Task2.forResult(EmptyResult.INSTANCE);
                    }
                }
                case 18: {
                    // Ignores task2 and returns the String result of the task held in data.
                    return (String) ((Task2) this.data).getResult();
                }
                case 19: {
                    SolneZoConfigUseCase useCase = (SolneZoConfigUseCase) this.data;

                    useCase.getClass();
                    RemoteManualSolneZoConfigJson remoteSolneZo = (RemoteManualSolneZoConfigJson) task2.getResult();

                    // The remote config is stored first, with SyncMode.CONSIDER_UPDATE_TIME; its
                    // feed id is then returned as a FeedId.
                    useCase.dataStore.update(remoteSolneZo, SyncMode.CONSIDER_UPDATE_TIME, null);

                    remoteSolneZo = (RemoteManualSolneZoConfigJson) task2.getResult();
                    return new FeedId(remoteSolneZo.getFeedId());
                }
                case 20: {
                    // Starts the sync use case and returns whatever its execute gives.
                    return ((SyncRunner) this.data).syncUseCase.execute();
                }
                case 21: {
                    AggregatedFeedPresenter feedRepository = (AggregatedFeedPresenter) this.data;

                    feedRepository.getClass();
                    List postsJson = (List) task2.getResult();
                    return feedRepository.mapPosts(someIndex, postsJson);
                }
                case 22: {
                    CircleFeedPresenter addCircleUseCase = (CircleFeedPresenter) this.data;

                    addCircleUseCase.getClass();
                    CircleConfig circleJson = (CircleConfig) task2.getResult();

                    String circleId = circleJson.getId();
                    // Pairs the fetched circle with whether it is already joined locally, e.g.
                    // (circle, TRUE) for a joined one.
                    boolean isAlreadyMember = addCircleUseCase.circleRepository.isJoinedLocally(circleId);
                    return new ImmutablePair<>(circleJson, Boolean.valueOf(isAlreadyMember));
                }
                case 23: {
                    TorteNoPresenter presenter = (TorteNoPresenter) this.data;

                    presenter.getClass();
                    List<CirclesDiscoverSectionModel> circleSections = (List<CirclesDiscoverSectionModel>) task2.getResult();

                    ArrayList<CirclesDiscoverSectionModel> result = new ArrayList<>();
                    for (CirclesDiscoverSectionModel section : circleSections) {
                        // PredicateFilter 6 picks the eligible circles of the section; a section
                        // with none is dropped.
                        List eligibleCircles = (List) section.getCircles()
                                .stream()
                                .filter(new PredicateFilter(6))
                                .collect(Collectors.toList());

                        if (eligibleCircles.isEmpty()) {
                            continue;
                        }

                        // A fully eligible section is kept as is. Otherwise a
                        // DiscoverCirclesSection holds the eligible subset with the original title
                        // and description.
                        if (eligibleCircles.size() == section.getCircles().size()) {
                            result.add(section);
                        } else {
                            Optional<String> title = section.getTitle();
                            Optional<String> description = section.getSubtitle();
                            CirclesDiscoverSectionModel filteredSection = new DiscoverCirclesSection(eligibleCircles, title, description);
                            result.add(filteredSection);
                        }
                    }

                    if (result.isEmpty()) {
                        // An empty outcome is logged at wtf level but still returned, and
                        // maxCircles then becomes 0.
                        Ln.wtf("PickInitialCirclesPresenter", "Shown Circle Onboarding but no Circles are eligible to be joined manually");
                    }

                    // The join target comes from the repository's initial count.
                    CirclesRepository dataStore = presenter.circleRepository;
                    int initialNumberOfCirclesToJoin = dataStore.getInitialCirclesToJoin();
                    int circlesInSectionsCount = 0;

                    for (CirclesDiscoverSectionModel section : result) {
                        circlesInSectionsCount += section.getCircles().size();
                    }

                    // The cap is the number still to join, floored at zero, unless that exceeds
                    // the circles on offer. Example: target 5, 2 joined, 10 shown gives 3; target
                    // 5, 0 joined, 4 shown keeps 4 and logs.
                    int value = initialNumberOfCirclesToJoin - dataStore.countJoinedCircles();
                    value = Math.max(value, 0);
                    if (value <= circlesInSectionsCount) {
                        circlesInSectionsCount = value;
                    } else {
                        Ln.d("PickInitialCirclesPresenter", "CirclesInSectionsCount=%d initialNumberOfCirclesToJoin from RC=%d. Reducing the initial number of circles to join", circlesInSectionsCount, value);
                    }
                    // The computed cap is stored on the presenter as maxCircles.
                    presenter.maxCircles = circlesInSectionsCount;
                    return result;
                }
                case 24: {
                    PostDetailsPresenter.SolneZoLoadingStrategy clickListener = (PostDetailsPresenter.SolneZoLoadingStrategy) this.data;

                    // Refreshes the post held by the strategy; the task outcome is not read.
                    clickListener.presenter.refreshPost(clickListener.livePost);
                    return null;
                }
                case 25: {
                    ShareQuoteScene shareQuoteScene = (ShareQuoteScene) this.data;

                    // Stats are set only on success; a failure still completes with EmptyResult.
                    if (!task2.isFaulted()) {
                        shareQuoteScene.setRitualStats((RitualCompletionStats) task2.getResult());
                        return EmptyResult.INSTANCE;
                    }
                    return EmptyResult.INSTANCE;
                }
                case 26: {
                    EnableRemindersUseCase useCase = (EnableRemindersUseCase) this.data;

                    useCase.getClass();
                    Ritual habit = (Ritual) task2.getResult();
                    // A null ritual skips rescheduling; otherwise each alarm found for it is
                    // enabled and rescheduled from now.
                    if (habit != null) {
                        ArrayList<Alarm> alarms = useCase.reminders.findAlarms(habit);
                        for (Alarm alarm : alarms) {
                            alarm.setEnabled(Boolean.TRUE);
                            useCase.sync.rescheduleFromNow(alarm, habit);
                        }
                    }
                    return null;
                }
                case 27: {
                    // The profile's refresh (ActionDispatcher 16), after its current dravovio is loaded.
                    ProfilePresenter profilePresenter = (ProfilePresenter) this.data;

                    profilePresenter.getClass();
                    // The previous task's result is the dravovio that is carried forward.
                    Dravovio dravovio = (Dravovio) task2.getResult();

                    DependenciesProvider questionnaire = profilePresenter.questionnaire;

                    String userServerId = questionnaire.userStorage.getUserId();
                    // Without a user id the remote call is skipped and FALSE is used. Both paths
                    // then continue with the profile's sections (app.async.TaskContinuation 14) for the dravovio.
                    Task2 task = userServerId != null
                            ? Task2.call(new SwitchCallable(4, questionnaire, userServerId)).continueWithTask(new QuestionnaireContinuation(0))
                            : Task2.forResult(Boolean.FALSE);

                    return task.continueWith(new app.async.TaskContinuation(14, profilePresenter, dravovio));
                }
                case 28: {
                    // Runs the deferred task's delegate and returns its result.
                    return ((DeferredTask) this.data).delegate.run();
                }
                default: {
                    AsyncStorage voiceRecorderPlayerManager = (AsyncStorage) this.data;

                    voiceRecorderPlayerManager.getClass();
                    // values are set before loaded flips under the lock, and notifyAll then wakes
                    // any threads waiting on that lock.
                    voiceRecorderPlayerManager.values = (Map) task2.getResult();
                    Object notifyLock2 = voiceRecorderPlayerManager.lock;
                    synchronized (notifyLock2) {
                        voiceRecorderPlayerManager.loaded = true;
                        voiceRecorderPlayerManager.lock.notifyAll();
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including task errors rethrown above, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the continuation method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does nothing and the original throwable propagates
        // as is. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
