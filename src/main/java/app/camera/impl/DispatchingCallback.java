/*
 * One object implements ten callback interfaces, and each interface method casts p1 and p2 to the
 * types its caller expects. accept, apply3, accept2 and show switch on kind. apply,
 * attachCompleter, call, onAction, apply2 and onEvent ignore kind and assume fixed types for p1
 * and p2. Building an instance with a kind whose captured types do not match shows up only later,
 * as a ClassCastException when the callback fires. The callbacks reach presenters, repositories,
 * backup and upload services, and onboarding screens.
 */
package app.camera.impl;

import android.view.MenuItem;

import androidx.compose.ui.platform.b2_2;

import app.android.ResultMapper;
import app.android.SwitchPredicate;
import app.async.PurchaseCallback;
import app.backup.BackupRepository;
import app.backup.device.BackupDevice;
import app.backup.model.BackupUploadInfo;
import app.backup.restore.BackupUrlContinuation;
import app.backup.restore.OperationQueue;
import app.backup.restore.RestoreBackupUseCase;
import app.backup.restore.TaskSupplier;
import app.purchase.SkuMatcher;
import app.billing.product.ProductTypeMatcher;
import app.callbacks.MultiCallback;
import app.camera.CallbackDispatcher;
import app.circle.ContentOwnerHolder;
import app.circle.CircleJoinOrigin;
import app.circle.JoinedCircleInfoModel;
import app.circles.create.CirclePresenterActions;
import app.circles.create.TorsaBexCallbacks;
import circlemodel.CircleDraft;
import app.circles2.CirclesRepositoryImpl;
import circles3.CachedCircle;
import circles5.CreatePostUseCase;
import coaching2.GarviDexPresenter;
import coaching2.CoachingView;
import kotlin.collections.CollectionsKt;
import app.analytics.AnalyticsEvent;
import app.analytics.MappingFunction;
import attachment.AttachmentModel;
import app.feed.model.ReportReason;
import content.ContentItem;
import content.FeedComment;
import app.content4.ValueMapper;
import org.joda.time.LocalDate;
import app.decoration.MixedActionDispatcher;
import app.dispatch6.CreateNewJournalEntry;
import app.dispatch6.JournalPresenter;
import app.dispatch6.StepDispatcher;
import dynamiclink.DynamicLinkProcessor;
import app.feed4.CirclesFeedRepository;
import circles2.CircleRepository;
import functional.Function2;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.flow.FlowBuilder;
import app.helpers.SourceMapper;
import app.inappmessage.InAppMessageBuilder;
import app.journal.JournalItem;
import app.mvi2.Action;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import feed.FeedId;
import app.post.PostInputModel;
import createpost.CreatePostPresenter;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.purchase.IdMatchFilter;
import app.store.CacheStore;
import app.subscription.SubscriptionPredicate;
import app.superpower.SuperPowerViewModel;
import app.task.Capture;
import app.task.Task2;
import app.time.Clock2;
import app.upload.PhotoUploader;
import app.dorvoza.PresenterCallback;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import app.work.scheduling.WorkFlags;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.work.worker.UpdateContentWorker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.FeedMappingFunction;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;

import feed3.FeedCallbackTask;
import feed3.FeedPresenter;
import feed3.FeedSourceTask;
import feed3.FeedView;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import presenter.BasePresenter;
import presenter.ScreenNamed;

// Shared callback whose behaviour is selected by kind; p1 and p2 hold the captured values.
public final class DispatchingCallback implements FlowBuilder.FlowStep, Callback, Function2, InAppMessageBuilder.OnEventCallback, ThrowingFunction, OnBoardingActivity.PendingAction, ActionBarIconGlow.Listener, TaskSupplier, BasePresenter.ViewAction, Action {
    /**
     * Read only by accept, apply3, accept2 and show; in each of them an unlisted value falls
     * through to the default branch.
     */
    public final int kind;
    public final Object p1;
    public final Object p2;

    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.p1 = obj;
        this.p2 = obj2;
    }

    /**
     * Maps any non-null input to the cached file path for key p2 and ignores the input's value; a
     * null input returns null. fileFor is called twice: the log shows the absolute path, while the
     * caller gets getPath, the path as the cache store built it.
     */
    @Override
    public final Object apply(Object obj) {
        CacheStore cacheStore = (CacheStore) this.p1;
        String str = (String) this.p2;
        String str2;
        if (obj == null) {
            str2 = null;
        } else {
            Ln.d("AndroidStoreImpl", "fetched file: %s", cacheStore.fileFor(str).getAbsolutePath());
            str2 = cacheStore.fileFor(str).getPath();
        }
        return str2;
    }

    /**
     * Kind 21 routes a coaching entry, and kinds 25 and 26 update post details. Any other kind
     * treats p2 as a finished Task2 that holds cached feed posts.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 21:
                ((GarviDexPresenter) this.p1).routeEntry((GarviDexEntry) this.p2, (CoachingView) view);
                return;
            case 25: {
                PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) this.p1;
                ContentItem contentItem = (ContentItem) this.p2;
                PostDetailsView postDetailsView = (PostDetailsView) view;
                // The post is stored on the presenter before analytics and the animation run, so
                // the like animation reads the new post.
                postDetailsPresenter.post = contentItem;
                // Only daily pledges are tracked, with parameters built by the loading strategy;
                // every post still gets the like animation.
                if (contentItem.isDailyPledge()) {
                    AnalyticsEvent.EventParams properties = postDetailsPresenter.loadingStrategy.buildAnalyticsParams(contentItem);
                    postDetailsPresenter.eventTracker.trackEventWithProperties("Daily Pledge Viewed", properties);
                }
                postDetailsView.showLikeAnimation(postDetailsPresenter.post);
                return;
            }
            case 26: {
                FeedComment feed = (FeedComment) this.p1;
                ReportReason circle = (ReportReason) this.p2;
                ((PostDetailsView) view).showCircleDetails(feed, circle);
                return;
            }
            default: {
                FeedPresenter feedPresenter = (FeedPresenter) this.p1;
                Object[] objArr = new Object[1];
                Task2 task = (Task2) this.p2;
                FeedView feedView = (FeedView) view;
                // The task result must be a List. An empty list starts a FeedSourceTask in the
                // background, and a non-empty one starts a FeedCallbackTask. The view is shown the
                // list in both cases, even when it is empty.
                List list = (List) task.getResult();
                objArr[0] = list.size();
                Ln.i("FeedPresenter", "Loaded %d posts from cache", objArr);
                if (list.isEmpty()) {
                    Task2.callInBackground(new FeedSourceTask(feedPresenter, 1));
                } else {
                    Task2.callInBackground(new FeedCallbackTask(feedPresenter, 0));
                }
                feedView.showInvitePosts(list);
                return;
            }
        }
    }

    /**
     * Stores the flow input in the AtomicReference from p1, so any code holding that reference can
     * complete it later. Returns p2 with "-Surface" appended; for example, "Preview" becomes
     * "Preview-Surface".
     */
    @Override
    public final String attachCompleter(FlowBuilder.FlowInput flowInput) {
        ((AtomicReference) this.p1).set(flowInput);
        return ((String) this.p2) + "-Surface";
    }

    /**
     * Asks the backup remote API for a download URL, keyed by the device's user id and device id.
     * The task returned is the one chained with BackupUrlContinuation, not the raw URL request.
     */
    @Override
    public final Task2 call() {
        RestoreBackupUseCase restoreBackupUseCase = (RestoreBackupUseCase) this.p1;
        BackupDevice backupDevice = (BackupDevice) this.p2;
        Ln.i("RestoreBackupUseCase", "Downloading files for user device");
        String userId = backupDevice.getUserId();
        String deviceId = backupDevice.getDeviceId();
        return restoreBackupUseCase.remoteApi.getBackupDownloadUrl(userId, deviceId).onSuccessTask(new BackupUrlContinuation(restoreBackupUseCase, 0));
    }

    /**
     * Forwards the captured menu item to the fragment's options handler, whatever the kind.
     */
    @Override
    public final void onAction() {
        ((ReminderFragment) this.p1).onOptionsItemSelected((MenuItem) this.p2);
    }

    /**
     * The argument order is reversed: the String from p2 comes first and the LocalDate from p1
     * second.
     */
    @Override
    public final void apply2(MviContainer mviContainer) {
        mviContainer.postSideEffect(new CreateNewJournalEntry((String) this.p2, (LocalDate) this.p1));
    }

    /**
     * Kinds 1, 10, 11, 14, 16, 18, 23 and 24 are named. Any other kind is the journal-day load, so
     * p1 must be a JournalPresenter and p2 an MviContainer.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1: {
                PurchaseCallback purchaseCallback = (PurchaseCallback) this.p1;
                AndroidPurchaseManager androidPurchaseManager = (AndroidPurchaseManager) this.p2;
                purchaseCallback.onError(false, androidPurchaseManager.androidBilling.isNetworkAvailable());
                return;
            }
            case 10: {
                // The input must be a Boolean, and a content-update work request is enqueued only
                // when it is false.
                String str3 = (String) this.p2;
                WorkFlags workFlags = (WorkFlags) this.p1;
                Boolean bool = (Boolean) obj;
                if (!bool.booleanValue()) {
                    Set set = CollectionsKt.toSet(new LinkedHashSet<>());
                    Constraints constraints = new Constraints(2, false, false, false, false, -1L, -1L, set);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UpdateContentWorker.class);
                    builder.workSpec.constraints = constraints;
                    // The one-time UpdateContentWorker request gets a 20-second backoff and is
                    // tagged with p2, so work from different callers can be told apart by tag.
                    OneTimeWorkRequest build = builder.setBackoff(20L, TimeUnit.SECONDS).addTag(str3).build();
                    workFlags.workManager.enqueue(build);
                }
                return;
            }
            case 11: {
                PurchaseManager purchaseManager = (PurchaseManager) this.p1;
                String str4 = (String) this.p2;
                // Both checks reuse the purchase manager's skuMatcher. A list holding at least one
                // item that passes each predicate is only logged; nothing is thrown and the list
                // is not changed.
                Collection collection = (List) obj;
                SkuMatcher productTypeChecker = purchaseManager.skuMatcher;
                boolean anyMatch = collection.stream().anyMatch(new SubscriptionPredicate(productTypeChecker, 4));
                boolean anyMatch2 = collection.stream().anyMatch(new ProductTypeMatcher(productTypeChecker, 0));
                if (anyMatch && anyMatch2) {
                    Ln.wtf("PurchaseManager", "Cannot mix Web and Store products, url = %s ", str4);
                }
                return;
            }
            case 14: {
                Object[] objArr = new Object[1];
                OperationQueue operationQueue = (OperationQueue) this.p1;
                OperationQueue.ScaledProgressStep step = (OperationQueue.ScaledProgressStep) this.p2;
                // The step number in the log comes from progressCounter, which this branch reads
                // but does not advance.
                objArr[0] = operationQueue.progressCounter.get();
                Ln.i("BackupRestoreQueue", "Reporting progress for step #%d", objArr);
                OperationQueue owner = operationQueue;
                // Progress adds up across steps: with baseProgress 30 and a step weight of 20,
                // baseProgress becomes 50 and the listener gets onProgress(50, totalWeight).
                int completed = owner.baseProgress += step.weight;
                step.listener.onProgress(completed, owner.totalWeight);
                return;
            }
            case 16: {
                CircleRepository circleRepository = (CircleRepository) this.p1;
                Collection collection = (Set) this.p2;
                List list = (List) obj;
                // lastSync is stamped before mapping and caching, so it is set even if a later
                // step throws.
                circleRepository.lastSync = circleRepository.clock.now();
                // Each entry of the set in p2 is mapped together with the fetched list; the
                // results are converted to CachedCircle objects and written to the store.
                List list1 = (List) collection.stream().map(new MappingFunction(2, circleRepository, list)).collect(Collectors.toList());
                List<CachedCircle> map = circleRepository.mapper.mapCircleEntries(list1);
                circleRepository.store.cacheCircles(map);
                return;
            }
            case 18: {
                CirclesRepositoryImpl circlesRepositoryImpl = (CirclesRepositoryImpl) this.p1;
                CircleDraft circleLookup = (CircleDraft) this.p2;
                CreateCircleResponseJson createCircleResponseJson = (CreateCircleResponseJson) obj;
                CircleEntryBackendJson circleEntryBackendJson = createCircleResponseJson.circle;
                Optional<String> optionalId = circleLookup.circleId;
                // A circle made from a draft without an id (a new circle) gets its cover setup enabled.
                boolean z = !optionalId.isPresent() || b2_2.v0(optionalId.get());
                String circleId = circleEntryBackendJson.getId();
                // The cover-setup flag is written before the circle is cached and before the
                // membership is saved.
                circlesRepositoryImpl.joinedFeeds.setCircleCoverSetupEnabled(circleId, z);
                List list = Collections.singletonList(circleEntryBackendJson);
                List<CachedCircle> map = circlesRepositoryImpl.mapper.mapCircleEntries(list);
                // The new circle is cached before its membership is created.
                circlesRepositoryImpl.joinStore.cacheCircles(map);
                DateTime now = circlesRepositoryImpl.clock.now();
                JoinedFeedJson joinedFeedJson = createCircleResponseJson.enroll;
                String enrollDate = joinedFeedJson.getEnrollDate();
                // The join time is the parsed enroll date. It falls back to the time read just
                // before when the backend sends no date or the parse returns null.
                DateTime parse = enrollDate != null ? Clock2.parse(enrollDate) : null;
                DateTime joinedAt = parse != null ? parse : now;
                JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder2 = ContentOwnerHolder.builder();
                builder2.setJoinedAt(joinedAt);
                // The membership's circle id comes from the enroll record's name, not from the id
                // of the circle entry above.
                builder2.setCircleId(joinedFeedJson.getName());
                builder2.setFcmTopicName(Optional.of(joinedFeedJson.getTopic()));
                // A circle joined while it is being created starts with notifications off and is
                // marked as already enrolled on the backend.
                builder2.setNotificationsEnabled(false);
                builder2.setOrigin(CircleJoinOrigin.JOINED_WHILE_CREATING_CIRCLE);
                builder2.setEnrolledOnBackend(true);
                JoinedCircleInfoModel build2 = builder2.build();
                circlesRepositoryImpl.membershipSource.joinCircle(build2);
                return;
            }
            case 23: {
                CreatePostPresenter createPostPresenter = (CreatePostPresenter) this.p1;
                String str5 = (String) this.p2;
                Optional optional = (Optional) obj;
                // A present Optional passes its value and p2 to an ActionDispatcher of kind 21; an
                // empty one shows the CirclePresenterActions of kind 14 instead.
                if (optional.isPresent()) {
                    createPostPresenter.withView(new ActionDispatcher(21, optional, str5));
                } else {
                    createPostPresenter.withView(new CirclePresenterActions(14));
                }
                return;
            }
            case 24: {
                CreatePostPresenter createPostPresenter = (CreatePostPresenter) this.p1;
                PostInputModel postInputModel = (PostInputModel) this.p2;
                Optional optional2 = (Optional) obj;
                if (optional2.isPresent()) {
                    // The broadcast choice from the post input is saved only when the Optional
                    // holds a value, and before the view is updated with that value.
                    createPostPresenter.saveLastBroadcast(postInputModel.isBroadcastOn());
                    String str6 = (String) optional2.get();
                    createPostPresenter.withView(new TorsaBexCallbacks(str6, 2));
                } else {
                    createPostPresenter.withView(new PresenterCallback(15));
                }
                return;
            }
            default: {
                JournalPresenter journalDayPresenter = (JournalPresenter) this.p1;
                Container container = (Container) this.p2;
                JournalItem journalDays = (JournalItem) obj;
                // The loaded journal item and the presenter go into a StepDispatcher, which is
                // handed to the container's updateState; p2 must really be an MviContainer, or the
                // cast fails.
                StepDispatcher stepDispatcher = new StepDispatcher(0, journalDayPresenter, journalDays);
                ((MviContainer) container).updateState(stepDispatcher);
                return;
            }
        }
    }

    /**
     * Kinds 4, 12, 13, 17, 19 and 20 are named. Any other kind is the feed lookup, so p1 must be a
     * DynamicLinkProcessor, p2 a String and the input a List.
     */
    @Override
    public final Object apply3(Object obj) {
        switch (this.kind) {
            case 4: {
                // A circle's local cover is uploaded to the upload URL it was given (as
                // app.flow.CircleRepository.fetchCircle does).
                app.flow.CircleRepository circleCoverRepository = (app.flow.CircleRepository) this.p1;
                String str = (String) this.p2;
                String str2 = (String) obj;
                // Here p2 is the local file path and the input is the URL the file is uploaded to.
                File file = new File(str);
                return circleCoverRepository.uploadApi.upload(file, str2).map(new CallbackDispatcher(8)).subscribe(new MultiCallback(8)).doOnError(new MixedActionDispatcher(8));
            }
            case 12: {
                WebPlanRepository webPlanRepository = (WebPlanRepository) this.p1;
                Collection collection = (List) this.p2;
                List list = (List) obj;
                // Every fetched plan is cached before any check, so invalid identifiers do not
                // stop caching.
                webPlanRepository.cachePlans(list);
                List list1 = (List) list.stream().map(new ValueMapper(4)).collect(Collectors.toList());
                // When mapping the fetched plans yields nothing, the check is skipped. Otherwise
                // the entries of p2 that pass IdMatchFilter against the mapped values are logged
                // as invalid identifiers. The method returns the fetched plans mapped by
                // ResultMapper in every case.
                if (!list1.isEmpty()) {
                    List list2 = (List) collection.stream().filter(new IdMatchFilter(list1, 0)).collect(Collectors.toList());
                    if (!list2.isEmpty()) {
                        Ln.wtf("WebProductsManager", "Could not retrieve Web product info. Invalid products identifiers: %s", list2.toString());
                    }
                }
                return (List) list.stream().map(new ResultMapper(9)).collect(Collectors.toList());
            }
            case 13: {
                BackupRepository backupRepository = (BackupRepository) this.p1;
                File file = (File) this.p2;
                BackupUploadInfo backupSource = (BackupUploadInfo) obj;
                String url = backupSource.url;
                // The file in p2 is uploaded to the URL carried by the upload info, and the result
                // is mapped together with that same info.
                return backupRepository.fileStore.upload(file, url).map(new SourceMapper(backupSource, 9));
            }
            case 17: {
                CircleRepository circleRepository = (CircleRepository) this.p1;
                Capture capture = (Capture) this.p2;
                Set set = (Set) obj;
                // The requested id set is stored in the Capture before the fetch is issued, and
                // only user circles are requested.
                capture.setValue(set);
                return circleRepository.api.fetchCircleEntries(set, CircleEntryBackendJson.CircleType.USER_CIRCLE);
            }
            case 19: {
                CreatePostUseCase createPostUseCase = (CreatePostUseCase) this.p1;
                // Everything uploaded comes from the Input in p2; the function's own argument is
                // not read. The attachment model is passed first, ahead of the circle id, text,
                // photo path and broadcast flag.
                CreatePostUseCase.Input input = (CreatePostUseCase.Input) this.p2;
                PhotoUploader photoUploader = createPostUseCase.photoUploader;
                String circleId = input.circleId();
                String textToPost = input.textToPost();
                String photoFilePathUri = input.photoFilePathUri();
                AttachmentModel attachmentModel = input.attachmentModel();
                boolean broadcastOn = input.isBroadcastOn();
                input.type();
                return photoUploader.uploadService.upload(attachmentModel, circleId, textToPost, photoFilePathUri, broadcastOn);
            }
            case 20: {
                CirclesFeedRepository circlesFeedRepository = (CirclesFeedRepository) this.p1;
                Capture capture = (Capture) this.p2;
                List list = (List) obj;
                // The paging cursor is set from the fetched page before the posts are mapped.
                CirclesFeedRepository.setCursorFromLast(capture, list);
                return circlesFeedRepository.mapper.mapPosts(list);
            }
            default: {
                DynamicLinkProcessor feedBundle = (DynamicLinkProcessor) this.p1;
                String str = (String) this.p2;
                Collection collection = (List) obj;
                // Produces an Optional: the first mapped entry that passes SwitchPredicate,
                // converted with p1 and p2. It is empty when the list is empty or no entry passes.
                return collection.stream().map(new ResultMapper(19)).filter(new SwitchPredicate(6)).findFirst().map(new FeedMappingFunction(1, feedBundle, str));
            }
        }
    }

    @Override
    public final void onEvent(String str) {
        SuperPowerListFragment superPowerListFragment = (SuperPowerListFragment) this.p1;
        SuperPowerViewModel superPowerViewModel = (SuperPowerViewModel) this.p2;
        Ln.i("SuperPowerListFragment", "Received event from InAppMessageBuilder: %s", str);
        // Comparison is exact and case-sensitive, so any event other than "success", including
        // null, only gets logged.
        if ("success".equals(str)) {
            superPowerListFragment.presenter.onSuperPowerSelected(superPowerViewModel.id);
        }
    }

    /**
     * Kinds 5, 6 and 7 open a specific onboarding screen. Any other kind shows the paywall, so p2
     * must then be the live challenge's FeedId.
     */
    @Override
    public final void show() {
        int i = this.kind;
        if (i == 5) {
            OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.p1;
            OnboardingStepSolviVex onboardingStepSolviVex = (OnboardingStepSolviVex) this.p2;
            onBoardingActivity.showSolviVex(onboardingStepSolviVex);
        } else if (i == 6) {
            OnBoardingActivity onBoardingActivity2 = (OnBoardingActivity) this.p1;
            OnboardingStepWriting onboardingStepWriting = (OnboardingStepWriting) this.p2;
            onBoardingActivity2.showWriting(onboardingStepWriting);
        } else if (i != 7) {
            OnBoardingActivity onBoardingActivity3 = (OnBoardingActivity) this.p1;
            FeedId paywallTrigger = (FeedId) this.p2;
            onBoardingActivity3.showPaywall(paywallTrigger);
        } else {
            OnBoardingActivity onBoardingActivity4 = (OnBoardingActivity) this.p1;
            OnboardingStepNotificationAlert onboardingStepNotificationAlert = (OnboardingStepNotificationAlert) this.p2;
            onBoardingActivity4.showNotificationAlert(onboardingStepNotificationAlert);
        }
    }

    /**
     * Takes the string first but stores it in p2, with the object in p1 and the kind last; for
     * example, ("key", store, 3) gives kind 3.
     */
    public DispatchingCallback(String str, Object obj, int i) {
        this.kind = i;
        this.p2 = str;
        this.p1 = obj;
    }
}
