/*
 * Bundles many small callbacks into one class: each instance holds a kind number and three
 * captured objects, and each interface method casts those objects to the types its branch expects
 * before running that branch. The methods apply, accept2, accept and apply3 switch on kind. The
 * methods matches, onViewReady, apply2, reduce2 and onFailure ignore kind and always read the
 * fields the same way. Whoever creates an instance must pair the kind with objects of matching
 * types, because a mismatch only surfaces as a ClassCastException when the callback fires. Results
 * leave through return values, through presenters' withView, or through writes to Capture holders
 * that later steps read.
 */
package dispatch;

import app.zentetor.ZenteTorStore;

import app.camera.impl.DispatchingCallback;

import android.app.Dialog;
import android.view.View;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;

import app.android.TaskFailureHandler;
import app.android.TaskSuccessHandler;

import tutorialsteps.BaseTutorialStep;

import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeRole;
import app.challenge3.SolneZoView;

import app.circle2.CircleConfig;

import app.circles.create.CirclePresenterActions;

import actions.CircleFeedPresenter;

import app.wiring.CircleFromSubscriptionMapper;
import app.wiring.CircleJoinDependencies;
import app.wiring.SyncJoinedCirclesUseCase2;

import circlemodel.CircleSetupConfig;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.mvp.coaching.domain.model.CoachingContext;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.CtaConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import co.sylavik.shared.util.RuntimeAssert;

import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.CoachingView;
import app.coaching.presenter.DailyCoachingPresenter;
import app.coaching.tracker.CoachingTracker;

import app.sources.CoachingSources;

import coaching3.CoachingItem;

import coaching2.GarviDexPresenter;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import app.congrats2.CongratsPresenterImpl;

import image.ImageState;

import app.content2.ContentPresenter;
import app.content2.ContentView;

import app.clicks.ContinuationTask;

import app.repository.CriterionDao;

import app.deferred.DeferredPostAction;
import app.deferred.DeferredPostPresenter;

import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;

import datetime.DateTimeOverride;

import app.feeditems.Builder;
import content.ContentItem;
import app.feed.model.ReportReason;

import app.feed4.CirclesFeedRepository;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

import scripts.HomeTopImageScriptExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import livesession.SolneZoModel;
import livesession.SolneZoSnapshot;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;

import app.onboarding.EnergyOnboardingManager;
import app.onboarding.OnboardingDialogs;

import app.onboarding2.StepBasedFlowRuleEngineWrapper;

import org.joda.time.DateTime;

import md0.m_2;
import md0.b0_2;

import app.auth.phone.PhoneAuthResult;
import authcore.Credential;

import app.callbacks4.LorviTroPresenterImpl;

import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.postdetails.SwitchTask;

import app.congrats.CongratsPresenter;
import app.congrats.CongratsView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import rewards.RewardManager;
import reward.RewardRequest;

import rewardtasks.RewardTask;

import app.congrat.scenes.ScenePresenterImpl;

import torsabex.TorsaBexRepository;

import setupcards.CircleSetupCardMapper;

import skilllevel.SkillLevelViewedReporter;

import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.SyncDravoVioUseCase;

import onboarding4.OnboardingStepFinder;

import app.storage.UserStorage;

import tutorialmodel.TutorialScreen;


import app.sync.SyncMode;

import app.task.Task2;
import app.task.Capture;
import app.task.TaskCompletionSource2;

import text.TextFormatter;

import app.today.TutorialStepHandler;
import app.today.StepExecutor;

import remoteconfig.OnboardingStep2;

import app.callbacks3.ActionDispatcher2;
import ui.DismissTask;

import updates.StateUpdate;
import updates.ViewUpdate;

import app.journal2.ActionRouter;
import userdata.UserProfile;
import userdata.UserProfileData;
import userdata.UserPropertyUpdater;

import app.database.MiscUtils;

import app.random.ValueMap;

import app.video.content.VideoContentBase;

/**
 * Shared callback implementation; {@code kind} selects which captured body runs
 * for the callback interfaces that dispatch on it.
 */
public final class CallbackDispatcher implements OnFailureListener, OnboardingDialogs.ViewCallback, Callback, ThrowingFunction, BasePresenter.ViewAction, app.function.Callback, Reducer, Action, OnboardingStepFinder.StringMatcher {
    /**
     * Chooses the branch in the switching methods; a number with no case of its own falls into
     * that method's default branch, so it runs the default body rather than failing.
     */
    public final int kind;

    /**
     * In most branches this is the object whose fields and methods the body calls, such as a
     * presenter, manager, repository or use case.
     */
    public final Object first;

    /**
     * Second captured argument; its type depends on kind and on which interface method runs.
     */
    public final Object second;

    /**
     * Third captured argument; like second, its expected type changes from branch to branch.
     */
    public final Object third;

    /**
     * Stores the four values as given, without checks; a null or wrongly typed argument only fails
     * when a branch casts or dereferences it.
     */
    public CallbackDispatcher(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Ignores kind: the captured onboarding step's condition is evaluated against the given string
     * within the captured structure, and the wrapper's boolean is returned unchanged.
     */
    @Override
    public final boolean matches(String value) {
        StepBasedFlowRuleEngineWrapper stepBasedFlowRuleEngineWrapper = (StepBasedFlowRuleEngineWrapper) this.first;
        OnboardingStructure onboardingStructure = (OnboardingStructure) this.second;
        return stepBasedFlowRuleEngineWrapper.evaluateCondition((OnboardingStep) this.third, onboardingStructure, value);
    }

    @Override
    public final Object apply() {
        // Kind 11 delegates event evaluation to the handler's rule engine; every other kind runs
        // the home top image script.
        switch (this.kind) {
            case 11:
                MiriVexHandler miriVexHandler = (MiriVexHandler) this.first;
                return miriVexHandler.ruleEngine.evaluateEvent((String) this.second, (TriggeredEvent) this.third);
            default:
                // The default branch builds an empty content object and two empty CTA configs,
                // hands them to the script together with a blank triggered event, and runs the
                // script. It then reads the content object back, formats it and returns it.
                final HomeTopImageScriptExecutor homeTopImageScriptExecutor = (HomeTopImageScriptExecutor) this.first;
                final DateTime dateTime = (DateTime) this.second;
                final String script = (String) this.third;
                HomeTopImageContent homeTopImageContent = new HomeTopImageContent();
                final CtaConfig ctaConfig = new CtaConfig();
                final CtaConfig ctaConfig2 = new CtaConfig();
                final TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;
                // The keys below are the names under which these four objects are handed to the
                // script inside the ValueMap.
                final HashMap<String, Object> map = new HashMap<>();
                map.put("triggeredEvent", triggeredEvent);
                map.put("content", homeTopImageContent);
                map.put("positiveCta", ctaConfig);
                map.put("negativeCta", ctaConfig2);
                ValueMap valueMap = new ValueMap(map);
                // The script runs in a context derived from the executor's own, with the captured
                // DateTime supplied as the time override.
                final DateTimeOverride dateTimeOverride = new DateTimeOverride(dateTime);
                EngineContext engineContext = homeTopImageScriptExecutor.context.withDateTime(dateTimeOverride);
                // The return value of executeScript is not read; the result is taken from the
                // content object that was placed in the map.
                homeTopImageScriptExecutor.ruleEngine.executeScript(script, valueMap, engineContext);
                final TextFormatter textFormatter = homeTopImageScriptExecutor.topImage;
                // Title and subtitle pass through the formatter after the script has run, so text
                // written by the script is formatted too.
                homeTopImageContent.setTitle(textFormatter.format(homeTopImageContent.getTitle()));
                homeTopImageContent.setSubtitle(textFormatter.format(homeTopImageContent.getSubtitle()));
                // Validation runs last, on the already formatted title and subtitle.
                homeTopImageContent.validate();
                return homeTopImageContent;
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // The view argument is cast to the view type of the chosen branch, so the caller must pass
        // the view that matches the kind.
        switch (this.kind) {
            case 9:
                // Kind 9 shows the circles of a post in sorted order and pushes an updated copy of
                // the post whenever the presenter's post reports a different circle count.
                final PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) this.first;
                final List list = (List) this.second;
                final ContentItem contentItem = (ContentItem) this.third;
                final PostDetailsView postDetailsView = (PostDetailsView) view;
                // Sorting a new list leaves the captured list in its original order; the size
                // check below still reads the captured list.
                final ArrayList arrayList = new ArrayList<>(list);
                Collections.sort(arrayList, PostDetailsPresenter.comparator);
                postDetailsView.showCircles(arrayList);
                // With no post on the presenter the count check is skipped. For example, a post
                // reporting 2 circles with 3 in the list produces a copy whose circle count is 3.
                if (postDetailsPresenter.post != null && postDetailsPresenter.post.circleCount() != list.size()) {
                    final int size = list.size();
                    // Every field is passed through from the captured item except the fifth
                    // argument, which becomes the list size.
                    final ContentItem updatedPost = contentItem.copyWith(contentItem.id(), contentItem.circleId(), contentItem.userId(), contentItem.text(), size, contentItem.likeCount(), contentItem.commentCount(), contentItem.createdAt(), contentItem.imageUrl(), contentItem.userName(), contentItem.userAvatar(), contentItem.isLiked(), contentItem.isPinned(), contentItem.link(), contentItem.linkPreview(), contentItem.reactions());
                    postDetailsPresenter.withView(new DispatchingCallback(25, postDetailsPresenter, updatedPost));
                    return;
                }
                return;
            case 18:
                // Kind 18 prepares the video content before reading its URL, title and duration
                // for the view.
                final ContentPresenter contentPresenter = (ContentPresenter) this.first;
                final String contentId = (String) this.second;
                final VideoContentBase videoContentBase = (VideoContentBase) this.third;
                final ContentView contentView = (ContentView) view;
                videoContentBase.prepare();
                contentView.showVideo(contentId, videoContentBase.getVideoUrl(), videoContentBase.getTitle(), videoContentBase.getDuration());
                return;
            case 22:
                // Kind 22: a present snapshot that is OPEN shows the challenge info with its
                // discussion feed id. A present snapshot that is not OPEN hits crashInDebug and
                // returns without touching the view. An empty Optional shows the role instead.
                final ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.first;
                final Optional optional = (Optional) this.second;
                final ChallengeRole challengeRole = (ChallengeRole) this.third;
                final SolneZoView solneZoView = (SolneZoView) view;
                if (optional.isPresent()) {
                    if (((SolneZoSnapshot) optional.get()).status == SolneZoStatus.OPEN) {
                        solneZoView.showChallengeInfo(challengeIntroPresenter.challengeId, ((SolneZoModel) ((SolneZoSnapshot) optional.get()).challenge).discussionFeedId.getId());
                        return;
                    } else {
                        RuntimeAssert.crashInDebug("Trying to join a live challenge but it is not OPEN");
                        return;
                    }
                }
                // Reached only when the Optional is empty.
                solneZoView.showRole(challengeIntroPresenter.challengeId, challengeRole);
                return;
            case 7:
                // Kind 7: when the captured flag is true, a DeferredPostAction of kind 3 holding
                // the item is stored on the presenter and the view is dismissed. When the flag is
                // false, the action for the item is shown right away.
                final DeferredPostPresenter deferredPostPresenter = (CongratsPresenter) this.first;
                final Boolean bool = (Boolean) this.second;
                final ContentItem pendingItem = (ContentItem) this.third;
                final CongratsView postListView = (CongratsView) view;
                if (bool) {
                    deferredPostPresenter.pendingAction = new DeferredPostAction(3, pendingItem, null);
                    postListView.dismiss();
                    return;
                } else {
                    postListView.showAction(pendingItem);
                    return;
                }
            case 8:
                // Kind 8 always shows the entry as playing. It shows the content only when the
                // coaching manager holds no entry with the presenter's series id, and it shows the
                // offline state when the captured flag is false.
                final GarviDexPresenter garviDexPresenter = (GarviDexPresenter) this.first;
                final CoachingItem coachingItem = (CoachingItem) this.second;
                final Capture capture = (Capture) this.third;
                final coaching2.CoachingView garviDexView = (coaching2.CoachingView) view;
                garviDexView.showEntryPlaying(coachingItem);
                if (!garviDexPresenter.coachingManager.containsEntryWith(garviDexPresenter.seriesId)) {
                    garviDexView.showContent();
                }
                // The capture must already hold a Boolean at this point; unboxing a null value
                // would throw a NullPointerException.
                if (!((Boolean) capture.getValue()).booleanValue()) {
                    garviDexView.showOffline();
                    return;
                }
                return;
            default:
                // Reached for any kind other than 9, 18, 22, 7 and 8; the entry point's label is
                // logged, and the entry point itself is passed on to the view.
                final DailyCoachingPresenter coachingPresenter = (DailyCoachingPresenter) this.first;
                final GarviDexEntry garviDexEntry = (GarviDexEntry) this.second;
                final CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint) this.third;
                final CoachingView coachingView = (CoachingView) view;
                // The opening is tracked before the entry is opened; the entry's name is its
                // subtitle.
                coachingPresenter.eventLogger.logAction(CoachingTracker.ACTION_OPEN, garviDexEntry.getUid(), garviDexEntry.getSubtitle(), DailyCoachingType.SERIES, entryPoint.label, coachingPresenter.coachingContext);
                coachingView.showEntryType(garviDexEntry.getUid(), entryPoint);
                return;
        }
    }

    @Override
    public final void onViewReady(View view) {
        // Ignores kind; the captured dialog is dismissed after the tap has been tracked and the
        // step advanced.
        final EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) this.first;
        final BaseActivity baseActivity = (BaseActivity) this.second;
        final Dialog dialog = (Dialog) this.third;
        // The tap is tracked before the onboarding moves past the complete-habit step.
        energyOnboardingManager.analytics.trackIdEvent("Tap Checkbox WT");
        energyOnboardingManager.advanceStep(OnboardingStep2.STEP_COMPLETE_HABIT, baseActivity);
        // Dismissal is posted on the tapped view with a 700 ms delay, so the dialog stays visible
        // briefly after the step advances.
        view.postDelayed(new DismissTask(18, baseActivity, dialog), 700L);
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        // Ignores kind; the store and both strings are wrapped in a StateUpdate of kind 15, and
        // the container applies it.
        final ZenteTorStore zenteTorStore = (ZenteTorStore) this.first;
        final String firstValue = (String) this.second;
        final String secondValue = (String) this.third;
        mviContainer.updateState(new StateUpdate(15, zenteTorStore, firstValue, secondValue));
    }

    @Override
    public final void accept(Object obj) {
        // The type of the result depends on kind: an Optional, an Exception, a List or a model
        // value. The default kind expects a GarviDexEntry.
        switch (this.kind) {
            // Kind 17: a present step is delayed and executed through the handler with the
            // captured step info and screen. An empty Optional clears the handler's isExecuting
            // flag.
            case 17:
                final TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) this.first;
                final StepExecutor tutorialStepInfo = (StepExecutor) this.second;
                final TutorialScreen tutorialScreen = (TutorialScreen) this.third;
                final Optional optional = (Optional) obj;
                final Integer delayMs = TutorialStepHandler.DELAY_MS;
                if (optional.isPresent()) {
                    tutorialStepHandler.delayStep((BaseTutorialStep) optional.get(), tutorialStepInfo, tutorialScreen);
                    return;
                } else {
                    tutorialStepHandler.isExecuting = false;
                    return;
                }
            case 21:
                // Kind 21: the incoming exception is not read; the view is handed a SwitchTask
                // carrying the report reason and the item.
                final BasePresenter deferredPostPresenter = (DeferredPostPresenter) this.first;
                final ContentItem contentItem = (ContentItem) this.second;
                final ReportReason contentItemAction = (ReportReason) this.third;
                final Exception ex = (Exception) obj;
                deferredPostPresenter.withView(new SwitchTask(contentItemAction, contentItem));
                return;
            case 23:
                // Kind 23 forwards the incoming Optional and both captures into a ViewUpdate of
                // kind 20 for the view.
                final BasePresenter coachingPresenter = (CoachingPresenter) this.first;
                final Capture capture = (Capture) this.second;
                final Capture capture2 = (Capture) this.third;
                final Optional optional2 = (Optional) obj;
                coachingPresenter.withView(new ViewUpdate(20, optional2, capture, capture2));
                return;
            case 2:
                // Kind 2 ignores the result value: the circle is left in the local joined state
                // first, and then the unfollow is tracked with its id and name.
                final CircleJoinDependencies circleJoinDependencies = (CircleJoinDependencies) this.first;
                final String circleId = (String) this.second;
                final String circleName = (String) this.third;
                final GarviDexModel result = (GarviDexModel) obj;
                circleJoinDependencies.joinedState.leave(circleId);
                final AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Id", circleId, "Name", circleName);
                circleJoinDependencies.analytics.trackEventWithProperties("Circle Unfollowed", params);
                return;
            case 6:
                // Kind 6 runs four steps in a fixed order: a view action of kind 2, the
                // setup-template step, delivery of the loaded posts with the circle config, and
                // finally resetting the refreshing state.
                final CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) this.first;
                final Capture capture3 = (Capture) this.second;
                final Capture capture4 = (Capture) this.third;
                final List list = (List) obj;
                final Optional optional3 = (Optional) capture3.getValue();
                // The capture must hold a non-null Optional; otherwise a NullPointerException is
                // thrown before any view update happens.
                Objects.requireNonNull(optional3);
                final CircleConfig circleConfig = (CircleConfig) capture4.getValue();
                circleFeedPresenter.withView(new CirclePresenterActions(2));
                // The circle feed's setup-template step is ActionDispatcher2 23.
                circleFeedPresenter.withView(new ActionDispatcher2(23, circleFeedPresenter, optional3));
                // The third argument is false for this load.
                circleFeedPresenter.onPostsLoaded(list, circleConfig, false);
                circleFeedPresenter.setRefreshing(false, true);
                return;
            case 25:
                // Kind 25 forwards the incoming Optional with the captured ritual and habit as a
                // StateUpdate of kind 23.
                final BasePresenter coachingPresenter2 = (CoachingPresenter) this.first;
                final Ritual ritual = (Ritual) this.second;
                final Habit habit = (Habit) this.third;
                final Optional optional4 = (Optional) obj;
                coachingPresenter2.withView(new StateUpdate(23, optional4, ritual, habit));
                return;
            case 15:
                // Kind 15 does not read the scene result value.
                final CongratsPresenterImpl congratsPresenterImpl = (CongratsPresenterImpl) this.first;
                final ImageState sceneAction = (ImageState) this.second;
                final LayerScene layerScene = (LayerScene) this.third;
                final GarviDexModel sceneResult = (GarviDexModel) obj;
                // Sharing is enabled before the ordinal check, so it happens for every ordinal.
                // For example, ordinal 1 with a scene that hides the share button changes nothing
                // except this flag.
                congratsPresenterImpl.shareEnabled = true;
                // This branch depends on the declaration order of ImageState: ordinal 0 switches
                // to the layer scene, and ordinal 1 shows the share action only if the scene
                // allows it. Other ordinals do nothing, and reordering the constants changes the
                // behaviour.
                int ordinal = sceneAction.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 && layerScene.shouldShowShareButton()) {
                        congratsPresenterImpl.withView(new ActionRouter(7));
                        return;
                    }
                    return;
                }
                congratsPresenterImpl.withView(new SwitchTask(7, congratsPresenterImpl, layerScene));
                return;
            default:
                // The default kind handles a coaching entry. Everything here runs only the first
                // time an entry is completed, so an entry that is already completed triggers no
                // write, no query and no event.
                final CoachingSources coachingSources = (CoachingSources) this.first;
                final String source = (String) this.second;
                final CoachingContext coachingContext = (CoachingContext) this.third;
                final GarviDexEntry garviDexEntry = (GarviDexEntry) obj;
                if (!garviDexEntry.get(GarviDexEntry.isCompletedProperty).booleanValue()) {
                    garviDexEntry.set(GarviDexEntry.isCompletedProperty, Boolean.TRUE);
                    final CriterionDao criterionDao = coachingSources.store;
                    // The entry is written before the query below counts the uncompleted entries
                    // of its series.
                    criterionDao.database.persist(garviDexEntry, 0);
                    // The series is identified by the captured coaching context, not by the entry;
                    // its uid and name are also used for the event.
                    final String garviDexUid = coachingContext.garviDexUid();
                    final String garviDexName = coachingContext.garviDexName();
                    final b0_2 queryBuilder = new b0_2(GarviDexEntry.columns);
                    // The criterion combines two conditions: entries whose series id equals the
                    // context's uid, and entries that are not completed.
                    final m_2 criterion = m_2.b(GarviDexEntry.garviDexIdProperty.eq(garviDexUid), GarviDexEntry.isCompletedProperty.is(false));
                    queryBuilder.where(criterion);
                    // The series counts as completed once none of its entries is left uncompleted.
                    if (((ArrayList) criterionDao.readAll(criterionDao.database.query(GarviDexEntry.class, queryBuilder))).size() <= 0) {
                        final AnalyticsEvent.EventParams completedParams = new AnalyticsEvent.EventParams("Id", garviDexUid, "Name", garviDexName, "Source", source);
                        coachingSources.config.trackEventWithProperties("Coaching Series Completed", completedParams);
                    }
                }
                return;
        }
    }

    @Override
    public final Object apply3(Object object) throws IllegalAccessException {
        // Most branches return a task or a mapped value for the next step in a chain, and several
        // also store their input in a Capture for later steps.
        switch (this.kind) {
            case 19:
                // Kind 19 fetches the trainings for the captured training id.
                final TrainingDownloadManager trainingDownloadManager = (TrainingDownloadManager) this.first;
                final Capture capture = (Capture) this.second;
                final String trainingId = (String) this.third;
                final DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) object;
                // The download entry is stored in the capture before the fetch starts, so later
                // steps can read it. ContinuationTask 3 and 4 answer a task (a fetch again in the
                // fallback language), which the chain waits for.
                capture.setValue(downloadEntry);
                final String userId = trainingDownloadManager.userIdProvider.getLanguageTag();
                final TrainingApiMapper trainingApiMapper = trainingDownloadManager.localStorage;
                // The first fetch gets -1L, the training id and the value from getLanguageTag; the
                // continuation receives the same id and tag plus "en".
                return trainingApiMapper.fetchTrainings(-1L, trainingId, userId).continueWithTask(new ContinuationTask(3, trainingApiMapper, trainingId, userId, "en"));
            case 20:
                // Kind 20 mirrors kind 19 for the steps of one training: it is keyed by the
                // training's uid, uses the step mapper, and continues with ContinuationTask 4.
                final TrainingDownloadManager trainingDownloadManager2 = (TrainingDownloadManager) this.first;
                final Capture capture7 = (Capture) this.second;
                final Training training = (Training) this.third;
                final DownloadManager.DownloadEntry downloadEntry2 = (DownloadManager.DownloadEntry) object;
                capture7.setValue(downloadEntry2);
                final String trainingUid = training.getUid();
                final String userId2 = trainingDownloadManager2.userIdProvider.getLanguageTag();
                final TrainingStepApiMapper trainingStepApiMapper = trainingDownloadManager2.fileDownloader;
                return trainingStepApiMapper.fetchTrainingSteps(-1L, trainingUid, userId2).continueWithTask(new ContinuationTask(4, trainingStepApiMapper, trainingUid, userId2, "en"));
            case 13:
                // Kind 13 reports that a skill level was viewed, then marks it as seen, and
                // returns the shared GarviDexModel instance.
                final SkillLevelViewedReporter recordDeleter = (SkillLevelViewedReporter) this.first;
                final String screen = (String) this.second;
                final String skillLevelId = (String) this.third;
                final SkillLevel skillLevel = (SkillLevel) object;
                // The stored value under "lastUnlockedSkillContent" defaults to null when absent.
                final String lastUnlockedSkillContent = recordDeleter.preferences.store.getString("lastUnlockedSkillContent", null);
                // When b2_2.v0 holds for the stored value the flag is false without any
                // comparison; otherwise the flag is true only if the level's uid equals the stored
                // value.
                final boolean isLastUnlocked = b2_2.v0(lastUnlockedSkillContent) ? false : skillLevel.getUid().equals(lastUnlockedSkillContent);
                // The level type is sent through toString and the last-unlocked flag as a Boolean,
                // alongside the screen, the captured id and the content title.
                final AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Screen", screen, "Id", skillLevelId, "Type", skillLevel.getType().toString(), "Name", skillLevel.getContentTitle(), "Value", Boolean.valueOf(isLastUnlocked));
                recordDeleter.analytics.trackEventWithProperties("Skill Level Viewed", params);
                recordDeleter.skillLevelTracker.markSeen(skillLevel);
                return GarviDexModel.INSTANCE;
            case 3:
                // Kind 3 hands the mapper both captured lists and the incoming list, then returns
                // the shared GarviDexModel instance once the join is done.
                final SyncJoinedCirclesUseCase2 syncJoinedCirclesUseCase = (SyncJoinedCirclesUseCase2) this.first;
                final List list = (List) this.second;
                final List list2 = (List) this.third;
                final List list3 = (List) object;
                // Each entry of the first list is mapped in order and joined; a circle already
                // joined is replaced by its new holder. The circles left remotely were removed
                // before this step (camera2.DispatchingCallback 4), so the joined state ends up as
                // the remote list.
                syncJoinedCirclesUseCase.joinedState.join((List) list.stream().map(new CircleFromSubscriptionMapper(syncJoinedCirclesUseCase, list2, list3)).collect(Collectors.toList()));
                return GarviDexModel.INSTANCE;
            case 16:
                // Kind 16 does not read the value from the previous step; only the captured track
                // and sync mode decide what is synced, and the third argument is null in both
                // calls.
                final DravoVioLoader dravoVioLoader = (DravoVioLoader) this.first;
                final Dravovio dravovio = (Dravovio) this.second;
                final SyncMode syncMode = (SyncMode) this.third;
                final GarviDexModel garviDexModel = (GarviDexModel) object;
                final boolean started = dravovio.isStarted();
                final SyncDravoVioUseCase syncUseCase = dravoVioLoader.syncUseCase;
                // A started track syncs its first skill with every goal of it; a track not started
                // yet syncs only its first goal. Both use the same uid and mode.
                return started ? syncUseCase.syncFirstSkill(dravovio.getUid(), syncMode, null) : syncUseCase.syncFirstGoal(dravovio.getUid(), syncMode, null);
            case 5:
                // Kind 5 stores the size of the raw page and sets the cursor from its last element
                // before mapping. For example, a page of 20 items stores 20, whatever the mapper
                // returns.
                final CirclesFeedRepository circlesFeedRepository = (CirclesFeedRepository) this.first;
                final Capture capture2 = (Capture) this.second;
                final Capture capture3 = (Capture) this.third;
                final List list4 = (List) object;
                capture2.setValue(list4.size());
                CirclesFeedRepository.setCursorFromLast(capture3, list4);
                return circlesFeedRepository.mapper.mapPosts(list4);
            case 4:
                // Kind 4 fills the setup-card builder for a circle, then chains the loading of the
                // circle's timeline.
                final TorsaBexRepository torsaBexRepository = (TorsaBexRepository) this.first;
                final Builder builder = (Builder) this.second;
                final String circleId = (String) this.third;
                final CircleConfig circleConfig = (CircleConfig) object;
                final List<String> administratorIds = circleConfig.getAdmins();
                final UserStorage userStorage = torsaBexRepository.circleApi;
                // Only administrators pass this point; anyone else gets an IllegalAccessException
                // before the builder is changed.
                if (!administratorIds.contains(userStorage.getUserId())) {
                    throw new IllegalAccessException("'Circle setup card' should only be displayed to administrator users");
                }
                // The setup flow is read once and shared by the three flags and by the mapper, so
                // all of them see the same progress.
                final Optional<CircleSetupConfig> setupProgress = torsaBexRepository.flowProvider.getFlow();
                final String coverPhoto = circleConfig.getBackgroundImage();
                final Builder values = builder;
                // A missing background image also stops the chain, before any builder field is
                // set.
                if (coverPhoto == null) {
                    throw new NullPointerException("Null coverPhoto");
                }
                values.coverPhoto = coverPhoto;
                // For example, if cover setup is enabled for the circle, the stored journey flag
                // is true, and hasStep reports only COVER, then only showCoverStep becomes true.
                values.showCoverStep = torsaBexRepository.store.isCircleCoverSetupEnabled(circleId) && TorsaBexRepository.hasStep(setupProgress, CircleSetupConfig.TorsaBexStep.COVER);
                values.showDescriptionStep = b2_2.v0(circleConfig.getDescription()) && TorsaBexRepository.hasStep(setupProgress, CircleSetupConfig.TorsaBexStep.DESCRIPTION);
                // The journey flag reads false when the preference is absent, so the invitation
                // step depends on the flow alone.
                values.showJourneyInvitationStep = !userStorage.store.getBoolean("hasAlreadyStartedCircleJourney", false) && TorsaBexRepository.hasStep(setupProgress, CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION);
                // The builder already carries the cover and step flags when the mapper receives it
                // along with the same setup progress; the circle's first feed page decides the
                // welcome post step.
                return torsaBexRepository.assetStore.loadTimelineFor(circleId).onSuccess(new CircleSetupCardMapper(5, torsaBexRepository, builder, setupProgress));
            case 10:
                // Kind 10 stores the incoming flag for later steps, then lets the presenter decide
                // whether the scene can continue.
                final ScenePresenterImpl scenePresenterImpl = (ScenePresenterImpl) this.first;
                final Capture capture4 = (Capture) this.second;
                final Scene scene = (Scene) this.third;
                final Boolean bool = (Boolean) object;
                capture4.setValue(bool);
                return scenePresenterImpl.canContinueScene(scene, bool);
            default:
                // The default kind stores the habit for later steps and reads the state that an
                // earlier step must already have placed in capture6.
                final LorviTroPresenterImpl lorviTroPresenter = (LorviTroPresenterImpl) this.first;
                final Capture capture5 = (Capture) this.second;
                final Capture capture6 = (Capture) this.third;
                final UserHabit userHabit = (UserHabit) object;
                capture5.setValue(userHabit);
                final LorviTroState lorviTroState = (LorviTroState) capture6.getValue();
                final RewardRequest rewardRequest = new RewardRequest(userHabit, lorviTroState);
                final RewardManager rewardManager = lorviTroPresenter.rewardManager;
                // The reward task receives the request's state first and its habit second, and
                // Task2.call runs it.
                return Task2.call(new RewardTask(7, rewardManager, rewardRequest.state, rewardRequest.habit));
        }
    }

    @Override
    public final Object reduce2(Object object) {
        // Ignores kind: a new profile data object is built from the profile, and either the name
        // or one property is replaced.
        final UserPropertyUpdater userPropertyUpdater = (UserPropertyUpdater) this.first;
        final String key = (String) this.second;
        final String value = (String) this.third;
        final UserProfile userProfile = (UserProfile) object;
        UserProfileData userProfileData;
        // When the key is the profile's name key, only the name changes and the properties stay as
        // they are.
        if (userProfile.getNameKey().equals(key)) {
            final UserProfileData.Builder builder = userProfile.toBuilder();
            builder.name = value;
            userProfileData = builder.build();
        } else {
            final UserProfileData.Builder builder = userProfile.toBuilder();
            // The properties are copied into a new map before the key is set, so the profile's own
            // map is not written.
            final HashMap hashMap = new HashMap<>(userProfile.getProperties());
            // A null schema counts as not limited, so the full value is stored.
            boolean contains = userProfile.getPropertySchema() != null && ((List) MiscUtils.mapStream(3, MiscUtils.filterStream(16, userProfile.getPropertySchema().getFields().stream())).collect(Collectors.toList())).contains(key);
            // Values of limited properties are cut to 44 characters.
            if (contains && value.length() > 44) {
                // For example, a 50-character value for a limited key keeps its first 44
                // characters, while a 44-character value is stored whole.
                hashMap.put(key, value.substring(0, 44));
            } else {
                hashMap.put(key, value);
            }
            builder.properties = k0_2.d(hashMap);
            userProfileData = builder.build();
        }
        return userProfileData;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ignores kind: sign-in failures go to the captured completion, except two collision
        // codes, which start a second attempt with the phone credential.
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.first;
        Credential phoneCredential = (Credential) this.second;
        TaskCompletionSource2 taskCompletion = (TaskCompletionSource2) this.third;
        if (exc instanceof FirebaseAuthUserCollisionException) {
            String errorCode = ((FirebaseAuthUserCollisionException) exc).c;
            if (errorCode.equals("ERROR_CREDENTIAL_ALREADY_IN_USE") || errorCode.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
                // The second attempt reports its success and its failure to the same completion,
                // through handlers 3 and 2, so this callback sets no error itself.
                Task<PhoneAuthResult> task = firebaseAuth.a(phoneCredential).addOnSuccessListener(new TaskSuccessHandler(taskCompletion, 3));
                // This check runs after the success listener is attached, so a null completion
                // fails before the failure listener is added.
                Objects.requireNonNull(taskCompletion);
                task.addOnFailureListener(new TaskFailureHandler(taskCompletion, 2));
                return;
            }
        }
        // Every other error, a user collision with any other code included, goes straight to the
        // completion.
        taskCompletion.setError(exc);
    }
}
