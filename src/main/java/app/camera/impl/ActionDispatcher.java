/*
 * Bundles many unrelated callbacks into one class: each instance holds an int id and two captured
 * objects, and every interface method switches on that id to pick a case, casting first, second
 * and its argument to the types that case expects. The three final fields are the only state, and
 * they are set once in the constructor. The same id can mean different things in different
 * methods, and a default branch catches every id not listed in a switch. Passing an id with
 * objects of the wrong types fails with ClassCastException only when the method runs. There is no
 * required call order; a caller invokes just the one method of the interface it holds.
 */
package app.camera.impl;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Surface;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import billing.BillingRepository;
import app.callback.MultiCallback;
import app.dorvoza.PresenterCallback;
import campaign.install.CampaignInstallParameters;
import app.circle2.CircleConfig;
import actions.ActionRouter;
import actions.AggregatedFeedView;
import actions.CircleFeedPresenter;
import actions.CircleFeedView;
import actions.CircleListPresenter;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.common.feed.data.model.json.RepresentativeJson;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import coaching2.GarviDexPresenter;
import app.congrat.screen.CongratsScreenPresenter;
import app.congrat.screen.ScreenView;
import app.congrats.CongratsPresenter;
import app.content3.AppDependencies;
import app.content3.PageRefHolderAlt;
import createpost.CreatePostPresenter;
import createpost.CreatePostView;
import createpost.PostTypeSelection;
import dispatch.CallbackDispatcher;
import app.clicks.TaskDispatcher;
import app.threading.Threads;
import content.ContentItem;
import tn.PostType;
import feed.ReplyTarget;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.listeners2.MappingFunction;
import app.flow.FlowBuilder;
import app.journal2.JournalAttributeRemover;
import app.journal2.JournalEditorPresenter;
import app.dispatch6.JournalPresenter;
import app.dispatch6.SelectDateAction;
import mapper.RepresentativeMapper;
import app.analytics2.ViewStateMapper;
import app.members.MemberListPresenter;
import app.members.MemberListView;
import membership.CircleMembers;
import config.CircleConfigRepository;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.post.PostInputModel;
import app.postdetails.LoadCommentsContinuation;
import app.postdetails.PostCommentAction;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.postdetails.SwitchTask;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import preview.SurfaceRequester;
import app.dailycheck.DeepLinkRouter;
import review.ReviewFlowLauncher;
import review.ReviewResultReceiver;
import app.congrat.scenes.ScenePresenterImpl;
import app.congrat.scenes.SceneView;
import app.circles.create.TorsaBexCallbacks;
import journal.JournalConfigHolder;
import sort.RecordComparator;
import app.database.MiscUtils;
import surface.ResultConsumer;
import app.task.Capture;
import app.task.Task;
import app.task.Task2;
import tasks.CompleteListener;
import tasks.PlayTask;
import tasks.TaskCompleter;
import app.ui.shared.ActivityUtils;
import circles5.CreatePostUseCase;
import version.MapFunctions;
import app.content4.MinorVersionProviderImpl;
import app.feed.createpost.TaskCallable;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

/**
 * Implementing all these single-method interfaces lets one object be handed to any of them; only
 * the method the holder's interface calls runs, and it reads id to choose its case.
 */
public final class ActionDispatcher implements FlowBuilder.FlowStep, Callback, CompleteListener, androidx.appcompat.widget.p0_2.a_2, OnBoardingActivity.PendingAction, ThrowingFunction, BasePresenter.ViewAction, Action {

    /**
     * Picks the case in whichever method is called; 18, for example, selects the representative
     * mapping in apply3 but, with a CircleConfigRepository in first, the circle load in
     * continueWith.
     */
    public final int id;
    /**
     * First captured value; its type depends on id and on the method called, and each case casts
     * it without checking.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first; several cases ignore it or use it only as a
     * key such as a circle, series or entry id.
     */
    public final Object second;

    /**
     * Stores its arguments without validation; most cases dereference first at once, so a null
     * there fails with NullPointerException when the method runs.
     */
    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Ignores id: any instance reaching here must hold a FragmentActivity in first and a
     * DeepLinkRouter in second.
     */
    @Override // tasks.CompleteListener
    public final void onReviewTaskComplete(PlayTask task) {
        final FragmentActivity activity = (FragmentActivity) this.first;
        final DeepLinkRouter router = (DeepLinkRouter) this.second;
        // RESUMED is the last Lifecycle.State, so this passes only while the activity is resumed;
        // otherwise the task's result is dropped and nothing is shown or opened.
        if ((activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0)) {
            if (task.isSuccessful()) {
                final ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                final ReviewFlowLauncher launcher = router.reviewManager;
                if (reviewInfo.d()) {
                    // Nothing to show: complete the flow right away.
                    final PlayTask noOpTask = new PlayTask<>();
                    // Sets the flag and result under the task's lock; on this freshly created task
                    // complete is still false, so the already-complete exception cannot fire here.
                    synchronized (noOpTask.lock) {
                        if (!(!noOpTask.complete)) {
                            throw new IllegalStateException("Task is already complete");
                        }
                        noOpTask.complete = true;
                        noOpTask.result = null;
                    }
                    // Listeners are dispatched after the synchronized block, once the lock is
                    // released.
                    noOpTask.listeners.dispatch(noOpTask);
                } else {
                    Intent intent =
                            new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
                    // The dialog wrapper activity reads these extras; window_flags copies the
                    // current decor view's system UI visibility.
                    intent.putExtra("confirmation_intent", reviewInfo.c());
                    intent.putExtra("window_flags",
                            activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    final TaskCompleter completer = new TaskCompleter();
                    // The receiver gets the launcher's handler and a new TaskCompleter; this
                    // method keeps no reference to the completer, so the dialog's outcome reaches
                    // it only through the receiver.
                    intent.putExtra("result_receiver", new ReviewResultReceiver(launcher.handler, completer));
                    activity.startActivity(intent);
                }
            } else {
                // A failed review-info task logs and falls back to opening the store listing
                // instead of the in-app dialog.
                Ln.d("InAppReviewManager", "Unable to launch the inAppReview dialog");
                ActivityUtils.openPlayStoreListing(activity);
            }
        }
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed view) {
        switch (this.id) {
            case 12:
                CongratsScreenPresenter screenPresenter = (CongratsScreenPresenter) this.first;
                CircleConfig config = (CircleConfig) this.second;
                ScreenView screenView = (ScreenView) view;
                // Stores the config on the presenter before handing the view a MultiCallback built
                // from the same config with id 14.
                screenPresenter.pendingResult = config;
                screenPresenter.withView(new MultiCallback(config, 14));
                break;
            case 13:
                CircleFeedPresenter feedPresenter = (CircleFeedPresenter) this.first;
                Task2 task = (Task2) this.second;
                CircleFeedView feedView = (CircleFeedView) view;
                // The task result is read twice, once to keep on the presenter and once to show;
                // both casts expect CircleMembers.
                feedPresenter.circle = (CircleMembers) task.getResult();
                feedView.showCircle((CircleMembers) task.getResult());
                break;
            case 14:
                CircleListPresenter listPresenter = (CircleListPresenter) this.first;
                List circles = (List) this.second;
                AggregatedFeedView aggregatedFeedView = (AggregatedFeedView) view;
                // When the presenter rejects the list the empty feed is shown and the list is left
                // unsorted.
                if (listPresenter.shouldShowCircleList(circles)) {
                    // Sorts the caller's list in place, so the second field is reordered; an
                    // unmodifiable list would throw UnsupportedOperationException.
                    Collections.sort(circles, CircleListPresenter.DEFAULT_SORTER);
                    aggregatedFeedView.showCircles(
                            (List) circles.stream().map(new MapFunctions(15)).collect(Collectors.toList()));
                } else {
                    aggregatedFeedView.showEmptyFeed();
                }
                break;
            case 16:
                MemberListPresenter memberPresenter = (MemberListPresenter) this.first;
                String query = (String) this.second;
                MemberListView memberView = (MemberListView) view;
                // The view is not used; the presenter fetches members for the query itself.
                memberPresenter.fetchMembers(query);
                break;
            case 21:
                Optional postType = (Optional) this.first;
                String postText = (String) this.second;
                CreatePostView createPostView = (CreatePostView) view;
                // postType.get() throws NoSuchElementException on an empty Optional, so this case
                // needs a present post type.
                createPostView.setPostType(new PostTypeSelection.Selected((PostType) postType.get()));
                createPostView.showInputText(postText);
                break;
            case 24:
                ContentItem comment = (ContentItem) this.first;
                ReplyTarget replyTarget = (ReplyTarget) this.second;
                ((PostDetailsView) view).showCreatedComment(replyTarget, comment);
                break;
            // Every id not listed above lands here as the scene case.
            default:
                ScenePresenterImpl scenePresenter = (ScenePresenterImpl) this.first;
                Screen screen = (Screen) this.second;
                SceneView sceneView = (SceneView) view;
                // Fall back to the regular background image when no custom one is set.
                String customBackgroundImage = screen.getCustomBackgroundImage();
                // If the custom image fails the b2_2.t0 check, the regular image replaces it, yet
                // the full-screen flag below is still the custom one.
                if (!b2_2.t0(customBackgroundImage)) {
                    customBackgroundImage = screen.getBackgroundImage();
                }
                String backgroundColor = screen.getBackgroundColor();
                boolean customBackgroundImageFullScreen = screen.isCustomBackgroundImageFullScreen();
                boolean hasImage = b2_2.t0(customBackgroundImage);
                boolean hasColor = b2_2.t0(backgroundColor);
                // Image wins over nothing, color over nothing, both together over either. Example:
                // custom image fails the check, regular image passes, color fails, so
                // showTextScene gets the regular image and the custom full-screen flag.
                if (hasImage && hasColor) {
                    sceneView.showTitledMessage(customBackgroundImage, backgroundColor, customBackgroundImageFullScreen);
                } else if (hasImage) {
                    sceneView.showTextScene(customBackgroundImage, customBackgroundImageFullScreen);
                } else if (hasColor) {
                    sceneView.showMessage(backgroundColor);
                } else {
                    sceneView.hideLoading();
                }
                break;
        }
    }

    @Override // futures.FlowBuilder.FlowStep
    public final String attachCompleter(FlowBuilder.FlowInput flowInput) {
        switch (this.id) {
            case 0:
                RitualAlarm ritualAlarm = (RitualAlarm) this.first;
                Context context = (Context) this.second;
                Executor executor = ritualAlarm.executor;
                // The timestamp is taken on the calling thread before the work is queued, and the
                // label is returned at once while the init runs on ritualAlarm's executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(
                        new SubscriptionState(ritualAlarm, context, executor, flowInput, elapsedRealtime));
                return "CameraX initInternal";
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.first;
                String tag = (String) this.second;
                // Parks the completer so code holding the same AtomicReference can reach it later;
                // a tag of "capture" yields the label "capture-cancellation".
                atomicReference.set(flowInput);
                return tag + "-cancellation";
            default:
                // Any id other than 0 or 1 provides the surface on the main-thread executor, and
                // ResultConsumer with mode 1 receives the provider's result for flowInput.
                SurfaceRequester surfaceRequester = (SurfaceRequester) this.first;
                Surface surface = (Surface) this.second;
                surfaceRequester.provider.provideSurface(surface, Threads.main(), new ResultConsumer(flowInput, 1));
                return "provideSurface[request=" + surfaceRequester.provider + " surface=" + surface + "]";
        }
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer container) {
        switch (this.id) {
            case 27:
                JournalEditorPresenter editorPresenter = (JournalEditorPresenter) this.first;
                String attribute = (String) this.second;
                // The removal itself runs inside the container's state update, through a
                // JournalAttributeRemover in mode 2.
                container.updateState(new JournalAttributeRemover(editorPresenter, attribute, 2));
                break;
            default:
                JournalPresenter dayPresenter = (JournalPresenter) this.first;
                String entryId = (String) this.second;
                PageRefHolderAlt entryProvider = dayPresenter.journalSyncer;
                // Loads the entry on a background task; the first callback, DispatchingCallback
                // with id 29, receives the presenter and container, the second keeps the entry id.
                Task2.callInBackground(new TaskCallable(6, entryProvider, entryId)).subscribe(
                        new DispatchingCallback(29, dayPresenter, container),
                        new TorsaBexCallbacks(entryId, 5));
                break;
        }
    }

    @Override // functional.Callback
    public final void accept(Object obj) {
        switch (this.id) {
            case 3:
                final MinorVersionProviderImpl minorVersionProviderImpl = (MinorVersionProviderImpl) this.first;
                final String key = (String) this.second;
                final Integer num = (Integer) obj;
                // The cache entry and the cleared pending request change under the same lock, so
                // code synchronizing on it sees both or neither.
                synchronized (minorVersionProviderImpl.lock) {
                    minorVersionProviderImpl.cache.put(key, num);
                    minorVersionProviderImpl.pendingRequest = null;
                }
                break;
            case 15:
                final CongratsPresenter presenter = (CongratsPresenter) this.first;
                final ContentItem contentItem = (ContentItem) this.second;
                final Boolean bool = (Boolean) obj;
                // The boolean and item are carried into a CallbackDispatcher with id 7 that runs
                // against the view.
                presenter.withView(new CallbackDispatcher(7, presenter, bool, contentItem));
                break;
            case 22:
                final CreatePostPresenter createPostPresenter = (CreatePostPresenter) this.first;
                final PostInputModel postInputModel = (PostInputModel) this.second;
                final Optional optional = (Optional) obj;
                // An empty Optional shows PresenterCallback 15; a present one saves the broadcast
                // setting first, then routes by fromCircle, with the service availability used
                // only on the circle branch.
                if (optional.isPresent()) {
                    createPostPresenter.saveLastBroadcast(postInputModel.isBroadcastOn());
                    boolean isAvailable = createPostPresenter.circleService.isAvailable();
                    if (createPostPresenter.fromCircle) {
                        createPostPresenter.withView(
                                new ActionRouter(isAvailable, (String) optional.get()));
                    } else {
                        createPostPresenter.withView(
                                new TorsaBexCallbacks((String) optional.get(), 2));
                    }
                } else {
                    createPostPresenter.withView(new PresenterCallback(15));
                }
                break;
            case 23:
                final PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) this.first;
                final ContentItem post = (ContentItem) this.second;
                final Boolean result = (Boolean) obj;
                // Unboxing a null Boolean here throws NullPointerException; true routes the view
                // to SwitchTask 0 with the post.
                if (result) {
                    postDetailsPresenter.withView(new SwitchTask(0, postDetailsPresenter, post));
                } else {
                    // The updated item goes to both the background action and the like-added
                    // continuation, which follows the strategy's like request.
                    final ContentItem update = postDetailsPresenter.pledgeMapper.withLiked(post, true);
                    Task2.call(new PostCommentAction(postDetailsPresenter, update, 2), Task2.backgroundExecutor, null);
                    postDetailsPresenter.loadingStrategy.addLikeRemote(update).continueWith(new LoadCommentsContinuation(postDetailsPresenter, update, 1));
                }
                break;
            default:
                // Any id other than 3, 15, 22 or 23 selects the date, passing both its local date
                // and the full DateTime with flag true.
                final JournalPresenter journalDayPresenter = (JournalPresenter) this.first;
                final DateTime dateTime = (DateTime) this.second;
                journalDayPresenter.dispatchAction(
                        new SelectDateAction(journalDayPresenter, dateTime.toLocalDate(), true, dateTime));
                break;
        }
    }

    @Override // app.functional.ThrowingFunction
    public final Object apply3(Object obj) {
        switch (this.id) {
            case 10:
                BillingRepository billingRepository = (BillingRepository) this.first;
                Purchase purchase = (Purchase) this.second;
                Optional installCampaign = (Optional) obj;
                // An absent campaign is passed to verify as null rather than skipping
                // verification.
                return billingRepository.store.verify(purchase, (CampaignInstallParameters) installCampaign.orElse(null));
            case 11:
                CreatePostUseCase useCase = (CreatePostUseCase) this.first;
                CreatePostUseCase.Input input = (CreatePostUseCase.Input) this.second;
                // The circle's config (CircleResultHandler 1 keeps it for the post's tracking).
                return useCase.circles.getCircleMembership(input.circleId());
            case 17:
                GarviDexPresenter seriesPresenter = (GarviDexPresenter) this.first;
                String seriesId = (String) this.second;
                // A cache hit returns an already-completed task; a miss loads in the background
                // through TaskDispatcher 8, and nothing here writes the result back to the cache.
                GarviDex garviDex = seriesPresenter.seriesCache.get(seriesId);
                return garviDex != null ? Task2.forResult(garviDex)
                        : Task2.callInBackground(new TaskDispatcher(8, seriesPresenter, seriesId));
            case 18:
                RepresentativeMapper representativeMapper = (RepresentativeMapper) this.first;
                String source = (String) this.second;
                return representativeMapper.mapOne((RepresentativeJson) obj, source);
            case 19:
                RepresentativeMapper listMapper = (RepresentativeMapper) this.first;
                Capture capture = (Capture) this.second;
                List list = (List) obj;
                // The size is recorded before mapping, so capture holds the incoming count, such
                // as 5 for five JSON items, whatever mapAll returns.
                capture.setValue(list.size());
                return listMapper.mapAll(list);
            case 20:
                PostDataMapper postDataMapper = (PostDataMapper) this.first;
                List posts = (List) this.second;
                List mappedItems = (List) obj;
                // Here obj is the already mapped list and second the raw posts: the posts are
                // filtered, mapped with ViewStateMapper 2 against the mapped items, passed through
                // f_2.g, then MappingFunction 23.
                return (List) android.support.v4.media.session.f_2.g(14,
                        MiscUtils.filterStream(14, posts.stream())
                                .map(new ViewStateMapper(2, postDataMapper, mappedItems))).map(new MappingFunction(23))
                        .collect(Collectors.toList());
            default:
                final AppDependencies dependencies = (AppDependencies) this.first;
                final List records = (List) this.second;
                final Map map = (Map) obj;
                JournalConfigHolder shareService = dependencies.shareService;
                RecordComparator comparator = new RecordComparator(0);
                // Sorting with RecordComparator 0 before mapping means the result follows the
                // comparator's order, not the input list's.
                Stream sorted = records.stream().sorted(comparator);
                // Each record is mapped with the share service and obj's map; the collected result
                // is cast to ImmutableList.
                return (ImmutableList) sorted.map(new ViewStateMapper(3, shareService, map))
                        .collect(com.google.common.collect.k_2.a);
        }
    }

    @Override // co.sylavik.app.ui.screen.onboarding.OnBoardingActivity.PendingAction
    public final void show() {
        // Each case forwards second to one OnBoardingActivity method; any id other than 6, 7 or 8
        // shows second as an error string.
        switch (this.id) {
            case 6:
                final OnBoardingActivity congratActivity = (OnBoardingActivity) this.first;
                final Screen screen = (Screen) this.second;
                congratActivity.showCongratsScreen(screen);
                break;
            case 7:
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.first;
                final OnboardingStepBodyMeasurement onboardingStepBodyMeasurement =
                        (OnboardingStepBodyMeasurement) this.second;
                onBoardingActivity.showBodyMeasurement(onboardingStepBodyMeasurement);
                break;
            case 8:
                OnBoardingActivity goalActivity = (OnBoardingActivity) this.first;
                OnboardingStepMultiChoiceGoal onboardingStepMultiChoiceGoal =
                        (OnboardingStepMultiChoiceGoal) this.second;
                goalActivity.showMultiChoiceGoal(onboardingStepMultiChoiceGoal);
                break;
            default:
                final OnBoardingActivity errorActivity = (OnBoardingActivity) this.first;
                final String str = (String) this.second;
                errorActivity.showError(str);
                break;
        }
    }

    /**
     * As a task continuation every id runs through apply3, except id 18 paired with the circle
     * feed's CircleConfigRepository (apply3's 18 is the representative mapper): it follows the
     * cached members load, keeps a cached circle, and loads the members from the remote circle
     * when the load failed or found none. Id 23 follows PostDetailsPresenter.onLikeClicked's
     * sign-in check: its answer goes to accept, the like's branch.
     */
    @Override // app.task.Continuation
    public final Object continueWith(Task task) throws Exception {
        // Checked before the generic path; the continuation returns null, so anything chained
        // after it receives null.
        if (this.id == 23) {
            accept(task.getResult());
            return null;
        }
        // The instanceof test separates this use of 18 from apply3's; a RepresentativeMapper in
        // first falls through to the generic path.
        if (this.id == 18 && this.first instanceof CircleConfigRepository) {
            CircleConfigRepository repository = (CircleConfigRepository) this.first;
            String circleId = (String) this.second;
            // Returns the finished task itself, not its result; a faulted task or a null result,
            // such as a cache miss, triggers the remote load instead.
            if (!task.isFaulted() && task.getResult() != null) {
                return task;
            }
            // Passes false to loadCircle with the circle id from second.
            return repository.source.loadCircle(circleId, false);
        }
        // Every other id, and 18 without a repository, goes through the interface's default
        // continuation.
        return ThrowingFunction.super.continueWith(task);
    }
}
