/*
 * Routes many single-method callbacks through one class: each instance pairs a target object with
 * an integer kind, and every callback casts the target and its argument to the types that kind
 * expects before delegating to them. Only accept, apply3, accept2 and onAction switch on kind;
 * onEnd, call, onItemBind and onAuthEvent ignore it and assume one fixed target type. Many
 * branches continue work by building further tasks or view actions from other callback classes,
 * each with its own kind number. In apply3, checked exceptions thrown by a branch leave as
 * undeclared throwables through sneakyThrow.
 */
package app.callback;

import app.work.tasks.MultiTask;

import app.continuations.ActionCallback;

import androidx.compose.ui.platform.b2_2;

import app.animation.ScaleAnimator;

import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.tabs.TabsProviderImpl;

import app.backup.restore.OperationQueue;
import app.backup.restore.TaskSupplier;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import app.callbacks.SwitchCallback;

import app.challenge5.ChallengeListData;
import app.challenge5.SydeTorConfig;

import app.challenge.mapping.ChallengeFactory;
import app.challenge.mapping.ChallengeListMapper;

import app.feed4.CirclesFeedRepository;

import app.circle2.CircleConfig;

import app.circle.OwnedCircle;

import torsabex.TorsaBexChecks;
import torsabex.TorsaBexSourceBundle;

import app.wiring.CircleListMerger;
import app.wiring.CircleSyncDependencies;
import app.wiring.CircleSyncService;
import app.wiring.SyncJoinedCirclesUseCase2;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.skilllevel.WebViewSizeObservable;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.operation.SyncJoinedCirclesOperation;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;

import coaching3.CoachingItem;

import coaching2.CoachingView;

import app.content3.ContentBundle;

import app.content4.DispatchTask;

import app.circles.create.CreateCircleView;

import sharing.ChallengeShareDeepLink;

import app.camera.impl.DispatchingCallback;


import app.decoration.MixedActionDispatcher;

import actions.AggregatedFeedPresenter;
import actions.CircleFeedPresenter;
import actions.CircleListPresenter;

import app.feed2.FeedTopicResolver;

import filters.ChallengeFilter;

import app.functional.Callback;
import app.functional.ThrowingFunction;

import kotlin.jvm.functions.Function0;

import holdout.HoldoutConfig;
import holdout.HoldoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.listeners2.MappingFunction;

import app.feeditems.Builder;
import content.FeedComment;
import app.feed.model.ItemAction;

import onboarding2.OnboardingPrefs;
import onboarding2.OnboardingStep;

import org.joda.time.DateTime;

import app.postdetails.PostDetailsView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import circles2.CircleRepository;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;

import share.ShareInfo;

import tracklist.JourneyAdapter;
import tracklist.JourneyRow;
import tracklist.DravoVioRow;
import tracklist.SectionRow;
import tracklist.SkillTrackRow;

import app.callbacks3.CallbackAdapter;
import app.callbacks3.DispatchCallback;

import app.task.Capture;
import app.task.Task2;

import org.joda.time.Minutes;

import upload.UploadRequest;

import app.kotlin.AppUtilsKt;

import app.presenter.DefaultScreenPresenter;

/**
 * The implemented interfaces do not overlap in method names, so one instance can be registered
 * wherever any of them is expected, with kind choosing the branch.
 */
public final class CallbackDispatcher implements
        WebViewSizeObservable.Listener,
        ActionBarIconGlow.Listener,
        OnItemBind,
        ScaleAnimator.AnimationEndListener,
        UserAuthManager.AuthListener,
        ThrowingFunction,
        Callback,
        TaskSupplier,
        BasePresenter.ViewAction {

    /**
     * Selects the branch in the switching methods; a value no case names falls to that method's
     * default branch.
     */
    public final int kind;
    /**
     * Held without a type; a target whose class does not match what the chosen kind casts it to
     * fails with ClassCastException when the callback runs.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Restarts the animator after each end, delayed by startDelay, so the animation repeats until
     * skipAnimation is set.
     */
    @Override
    public final void onEnd() {
        ScaleFloatingActionButton scaleFloatingActionButton = (ScaleFloatingActionButton) this.target;
        if (!scaleFloatingActionButton.skipAnimation) {
            scaleFloatingActionButton.scaleAnimator.setStartDelay(scaleFloatingActionButton.startDelay);
            scaleFloatingActionButton.scaleAnimator.start();
        }
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // Kind 21 shows the share name. Every other kind treats target as a FeedComment and offers only
        // the COPY action.
        switch (this.kind) {
            case 21:
                ((CreateCircleView) screenNamed).showName(((ShareInfo) this.target).getName());
                break;
            default:
                ((PostDetailsView) screenNamed).showUserBadges((FeedComment) this.target, new ItemAction[]{ItemAction.COPY});
                break;
        }
    }

    /**
     * Hands the deferred task back to the supplier's caller; resolveFeedItems runs only when call
     * is invoked.
     */
    @Override
    public final Task2 call() {
        return ((FeedTopicResolver) this.target).resolveFeedItems();
    }

    /**
     * Kind 1 runs the stored Kotlin lambda; any other kind replays a selection of the activity's
     * love menu item through its own menu handler.
     */
    @Override
    public final void onAction() {
        switch (this.kind) {
            case 1:
                ((Function0) this.target).invoke();
                break;
            default:
                ((SphereBenefitsActivity) this.target).onOptionsItemSelected(((SphereBenefitsActivity) this.target).loveMenuItem);
                break;
        }
    }

    /**
     * Checks row types in order and the first match wins; every row binds through variable id 72,
     * and only DravoVioRow also binds the adapter's listener as extra 39.
     */
    @Override
    public final void onItemBind(ItemBinding itemConfig, Object obj) {
        JourneyAdapter.Item item = (JourneyAdapter.Item) obj;
        if (item instanceof SectionRow) {
            itemConfig.variableId = 72;
            itemConfig.layoutRes = R.layout.layout_skill_track_list_section;
            return;
        } else if (item instanceof JourneyRow) {
            itemConfig.variableId = 72;
            itemConfig.layoutRes = R.layout.layout_skill_track_list_subsection;
            return;
        } else if (item instanceof SkillTrackRow) {
            itemConfig.variableId = 72;
            itemConfig.layoutRes = R.layout.layout_skill_track_list_skill_track_onboarding;
            return;
        } else if (item instanceof DravoVioRow) {
            itemConfig.variableId = 72;
            itemConfig.layoutRes = R.layout.layout_skill_track_list_skill_track;
            itemConfig.bindExtra(39, ((JourneyAdapter) this.target).listener);
            return;
        } else {
            // Row types outside the four handled ones end here and are never given a layout.
            AppUtilsKt.throwUnhandledType(item);
            throw null;
        }
    }

    /**
     * Consumer dispatch: most kinds act on the target with the argument cast to one fixed type,
     * such as an Exception for kinds 10, 16 and 25.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 10:
                // Logs the failure together with the queue's current step counter and returns
                // without rethrowing, so the error does not stop the caller.
                Ln.w("BackupRestoreQueue", (Exception) obj, "Reporting error for step #%d", ((OperationQueue) this.target).progressCounter.get());
                return;
            case 13:
                CircleRepository circleRepository = (CircleRepository) this.target;
                DateTime now = circleRepository.clock.now();
                Minutes sessionData = Minutes.ZERO;
                // A resync starts only when more than 60 minutes have passed since lastSync.
                // Otherwise this result is ignored.
                if (Minutes.minutesBetween(circleRepository.lastSync, now).getMinutes() > 60) {
                    // Both the completion check and the swap of pendingCircles happen under the
                    // lock, so two results arriving together cannot start two sync chains.
                    synchronized (circleRepository.lock) {
                        // While the previous chain is still running, this result is dropped rather
                        // than queued; for example, lastSync at 10:00 and now at 11:05 gives 65
                        // minutes, yet nothing starts if that chain is unfinished.
                        if (!circleRepository.pendingCircles.isCompleted()) {
                            return;
                        }
                        // The same Capture goes to both continuations so the later step can read
                        // what the earlier one stored.
                        Capture capture = new Capture();
                        Task2 task = Task2.callInBackground(new MultiTask(circleRepository, 8)).continueWithTask(new DispatchingCallback(17, circleRepository, capture));
                        // The tail of the new chain becomes pendingCircles, so the check above
                        // reports it as running until every step has finished.
                        circleRepository.pendingCircles = task.continueWith(new DispatchTask(11, circleRepository, capture));
                    }
                    return;
                }
                return;
            case 15:
                ((SyncJoinedCirclesUseCase2) this.target).syncUseCase.updateTopics();
                return;
            // When the first direct sync fails, the failure is only logged and the same work is
            // queued as an operation to run later.
            case 16:
                Exception exc = (Exception) obj;
                Ln.i("TriggerSyncOfJoinedCirclesUseCase", exc, "Initial call of SyncJoinedCirclesUseCase failed, scheduling the operation");
                ((CircleSyncService) this.target).operations.enqueue(new SyncJoinedCirclesOperation());
                return;
            case 20:
                CirclesFeedRepository circlesFeedRepository = (CirclesFeedRepository) this.target;
                FeedPage feedResult = (FeedPage) obj;
                // The page's items replace the in-memory cache as a whole rather than being merged
                // into it.
                circlesFeedRepository.replaceMemoryCache(feedResult.getItems());
                return;
            // With a circle present, its id is stored before the view action kind 29 receives the
            // optional; an empty result shows view action kind 22 and leaves circleId unchanged.
            case 22:
                AggregatedFeedPresenter aggregatedFeedPresenter = (AggregatedFeedPresenter) this.target;
                Optional<OwnedCircle> optional = (Optional) obj;
                if (optional.isPresent()) {
                    aggregatedFeedPresenter.circleId = optional.get().config.getId();
                    aggregatedFeedPresenter.withView(new CallbackAdapter(optional, 29));
                    return;
                }
                aggregatedFeedPresenter.withView(new MixedActionDispatcher(22));
                return;
            // At most one onboarding step is marked per call: circle selection if it is pending
            // and the list should be shown, otherwise discovery if it is still open.
            case 24:
                CircleListPresenter circleListPresenter = (CircleListPresenter) this.target;
                List list = (List) obj;
                OnboardingStep onboardingStep = OnboardingStep.STEP_SELECT_CIRCLE;
                OnboardingPrefs onboardingPrefs = circleListPresenter.tracker;
                if (!onboardingPrefs.isStepCompleted(onboardingStep) && circleListPresenter.shouldShowCircleList(list)) {
                    circleListPresenter.tracker.markStepCompleted(onboardingStep);
                    return;
                }
                OnboardingStep onboardingStep2 = OnboardingStep.STEP_DISCOVER;
                if (onboardingPrefs.isStepCompleted(onboardingStep2)) {
                    return;
                }
                circleListPresenter.tracker.markStepCompleted(onboardingStep2);
                return;
            // Two view actions bracket the warning log, kind 27 first and kind 2 after it, in that
            // order.
            case 25:
                DefaultScreenPresenter defaultScreenPresenter = (DefaultScreenPresenter) this.target;
                Exception exc2 = (Exception) obj;
                defaultScreenPresenter.withView(new MixedActionDispatcher(27));
                Ln.w("WelcomeCirclesPresenter", exc2, "Couldn't sync circles");
                defaultScreenPresenter.withView(new SwitchCallback(2));
                return;
            // Any unnamed kind treats the target as a CoachingView and the argument as a
            // CoachingItem, showing the entry locked and then the content.
            default:
                ((CoachingView) this.target).showEntryLocked((CoachingItem) obj);
                ((CoachingView) this.target).showContent();
                return;
        }
    }

    /**
     * Branches either return their result directly or replace obj and break, in which case obj
     * itself is returned at the end.
     */
    @Override
    public final Object apply3(Object obj) {
        try {
            switch (this.kind) {
                // Copies the map before adding the instance id, so the target map is left as it
                // was; an empty optional fails instead of returning the map unchanged.
                case 5:
                    Map map = (Map) this.target;
                    Optional optional = (Optional) obj;
                    if (optional.isPresent()) {
                        HashMap hashMap = new HashMap(map);
                        hashMap.put("firebaseAppInstanceId", (String) optional.get());
                        return hashMap;
                    }
                    throw new RuntimeException("No Firebase App Instance Id found");
                // The cached holdout is read before the fetch starts and travels with the manager
                // into the continuation of kind 15.
                case 6:
                    HoldoutManager holdoutManager = (HoldoutManager) this.target;
                    Map map2 = (Map) obj;
                    HoldoutConfig loadCachedHoldout = holdoutManager.loadCachedHoldout();
                    return holdoutManager.config.fetchHoldoutAssignment(map2).continueWith(new DispatchCallback(15, holdoutManager, loadCachedHoldout));
                // The incoming value is discarded; the result is the upload URL fetched with the
                // flag false.
                case 7:
                    obj = ((UserAuthManager) this.target).fetchUploadUrl(false);
                    break;
                // Returns the stored request whatever the input was.
                case 9:
                    obj = (UploadRequest) this.target;
                    break;
                // An empty list throws MissingChallengesException; otherwise rule items are mapped
                // into a set, so duplicates collapse, and a missing config throws whatever
                // ChallengeFactory kind 0 supplies.
                case 12:
                    GetChallengeListUseCase getChallengeListUseCase = (GetChallengeListUseCase) this.target;
                    List list = (List) obj;
                    Ln.d("GetChallengeListUseCase", "getChallenges() finished. %d elements", Integer.valueOf(list.size()));
                    if (list.isEmpty()) {
                        throw new GetChallengeListUseCase.MissingChallengesException();
                    }
                    Set set = (Set) getChallengeListUseCase.rulesProvider.dataSource.getItems().stream().map(new MappingFunction(12)).collect(Collectors.toSet());
                    Optional config = getChallengeListUseCase.challengeRepository.getConfig();
                    List list2 = (List) config.map(new ChallengeListMapper(getChallengeListUseCase, list, set)).orElseThrow(new ChallengeFactory(0));
                    // The summary is null when the config is absent or the filter of kind 9
                    // rejects it, and it is still passed to ChallengeListData.
                    SydeTorConfig summary = (SydeTorConfig) config.filter(new ChallengeFilter(9)).map(new MappingFunction(13)).orElse(null);
                    Ln.d("GetChallengeListUseCase", "use case executed");
                    return new ChallengeListData(list2, summary);
                // Loads the stored circles and merges them with the incoming list once that load
                // completes.
                case 14:
                    CircleSyncDependencies circleSyncDependencies = (CircleSyncDependencies) this.target;
                    List list3 = (List) obj;
                    return circleSyncDependencies.repository.loadCircles().continueWith(new CircleListMerger(list3, 0));
                // True only when the current user's id is among the circle's admins.
                case 17:
                    TorsaBexSourceBundle torsaBexSourceBundle = (TorsaBexSourceBundle) this.target;
                    CircleConfig circleConfig = (CircleConfig) obj;
                    return Boolean.valueOf(circleConfig.getAdmins().contains(torsaBexSourceBundle.circleSource.getUserId()));
                // Passes the builder through only while setup data is still needed; otherwise the
                // checked IllegalAccessException escapes through sneakyThrow.
                case 18:
                    Builder builder = (Builder) obj;
                    if (!TorsaBexChecks.needsSetup(builder)) {
                        throw new IllegalAccessException("'Circle setup card' shouldn't be displayed, all data has already been provided");
                    }
                    return builder;
                case 19:
                    obj = ((PostDataMapper) this.target).mapOptionalPost((Optional) obj);
                    break;
                // Resolves the router for this circle's deep link and applies it with 0 and the
                // incoming list.
                case 23:
                    CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) this.target;
                    List list4 = (List) obj;
                    return circleFeedPresenter.feedRouter.resolve(new ChallengeShareDeepLink(circleFeedPresenter.circleId, 1)).apply(0, list4);
                // The scene must be a ShareQuoteScene at runtime, or the cast fails.
                case 28:
                    Scene scene = (Scene) this.target;
                    return Boolean.valueOf(((ShareQuoteScene) scene).shouldBeDisplayed());
                // An empty optional, or a string that b2_2.z0 rejects, yields a completed task
                // holding the same optional; otherwise the string is resolved through the timeline
                // and continued by ActionCallback kind 6.
                default:
                    ContentBundle contentBundle = (ContentBundle) this.target;
                    Optional optional2 = (Optional) obj;
                    return (!optional2.isPresent() || !b2_2.z0((String) optional2.get())) ? Task2.forResult(optional2) : contentBundle.timeline.resolve((String) optional2.get()).continueWithTask(new ActionCallback((String) optional2.get(), 6));
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onAuthEvent(AuthProvider.AuthId authId) {
        // The auth id is not used. Any auth event refreshes the tabs, as a profile change does
        // (ProfileListener, ProfileFieldListener).
        UserAuthManager.AuthCallbacks authCallbacks = (UserAuthManager.AuthCallbacks) this.target;
        Ln.i("TabsProviderImpl", "OnProfileChangedListener.onProfileChanged()");
        ((TabsProviderImpl.ProfileChangeHandler) authCallbacks).tabsProvider.updateCachedTabs();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, this cast does nothing and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
