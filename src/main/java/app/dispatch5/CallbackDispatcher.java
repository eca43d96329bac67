/*
 * Routes callbacks from many screens and background tasks through one class: each instance stores
 * a case number and three captured objects, and each interface method casts those objects to the
 * types its branch expects. accept2, onResult, then, reduce2 and show switch on caseId, with a
 * default branch for any number they do not list, while the camera, rule-engine,
 * capture-completer, purchase, onboarding-proceed and journal-container methods ignore it. The
 * case chosen at construction therefore fixes what first, second and third must hold, and a
 * mismatch surfaces only as a ClassCastException when the callback fires. Continuations in then
 * chain further work, and case 12 builds a new instance with case 13, so loading a journal entry
 * and then its configs run as two background steps. The instance never changes after construction;
 * changes land on the presenters, views and builders it is given.
 */
package app.dispatch5;

import android.util.Size;

import androidx.compose.ui.platform.b2_2;
import androidx.compose.ui.platform.q3_2;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvent;
import app.calendar.CalendarDependencies;
import app.calendar.CalendarComponents;
import app.calendar.UserSessionWatcher;
import app.store.MultiTaskCallable;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.ChallengeAssets;
import app.challenge3.AlnoTraView;
import circles5.CreatePostUseCase;
import app.colorconfig.SectionColors;
import app.journal2.JournalEditorPresenter;
import app.journal2.JournalEditorCallback;
import app.journal2.JournalTask;
import app.model2.Event;
import app.model2.Subscription;
import app.mvi2.Action;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.SwitchTask;
import app.ritual.RitualPresenter;
import app.ritual.RitualView;
import app.dravovio.list.DravoVioListPresenterImpl;
import app.dravovio.list.DravoVioListView;
import app.task.Capture;
import app.task.Task2;
import app.task.ValueContinuation;
import app.time.Clock;
import app.today2.TodayView;

import app.async.PurchaseCallback;

import app.feed.createpost.TaskCallable;

import challengeconfig.ChallengeConfig;
import challengeconfig.PictureStep;

import app.circle2.CircleConfig;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.feedback.data.UploadUrlsJson;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepGoalStart;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import app.dravovio.progress.DravoVioProgress;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingMode;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.mvp.main.today.config.model.TodayStreakConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import com.google.common.collect.j0_2;

import common.CameraInfo;
import common.FeedViewAction;
import common.SurfaceRequest;

import app.dispatch6.TaskDispatcher;
import app.dispatch6.StepDispatcher;
import app.dispatch6.DispatchingCallback;

import core.CameraInfoInternal;
import core.CameraInternal;
import core.ItemGroup;

import app.executors.ExecutorUtils;

import feeddomain.Comment;
import content.FeedComment;
import feed.Item;
import content.ContentItem;
import feed.PostAttachment;

import feed2.CurrentRitualItem;
import feed2.FeedSectionType;
import feed2.RitualHabitItem;

import feedback.FeedbackRepository;

import form.FormPresenter;
import form.FormState;
import form.FormStateImpl;

import formpage.FormPage;
import formpage.FormPageImpl;

import formquestion.Question;
import formquestion.QuestionImpl;

import formvalidation.FormValidator;

import app.flow.FlowBuilder;

import app.goal.GoalStepMultiChoiceState;

import itemlist.ItemListPresenter;
import itemlist.ItemListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import app.tagging.Taggable;

import livefeed.LiveFeed;

import livepost.CreateLivePostUseCase;
import livepost.LivePostRequest;

import app.content3.PageRefHolderAlt;

import onboarding.OnboardingFragment;

import org.joda.time.DateTime;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import profilestate.ProfileState;
import profilestate.ProfileStateImpl;

import app.sections.model.ProfilePresenter;

import app.sphere.dialog.FullSphereDialogFragment.PurchaseListener;

import app.function.Callback;

import sharing.ShareChannel;
import share.ui.GenericSharePresenter;
import share.ui.ShareView;

import skill.SkillPresenter;
import skill.SkillView;

import skilldetails.SkillDetails;

import skillgoal.SkillGoalView;

import app.content3.ContentLinkHolder;
import app.content3.ActionHandler;

import tasks.FailureListener;
import tasks.ResultListener;

import app.dorvoza.PresenterCallback;

/**
 * Shared callback implementation; {@code caseId} selects which captured behaviour runs.
 */
public final class CallbackDispatcher implements FlowBuilder.FlowStep, SurfaceRequest.TransformationInfoListener,
        Callback, ResultListener, OnBoardingActivity.PendingAction, PurchaseListener, FailureListener,
        Action, Reducer, BasePresenter.ViewAction, ValueContinuation {
    /**
     * Selects the branch in the methods that switch on it; methods without a switch ignore it, and
     * any number a switch does not list falls to that method's default branch.
     */
    public final int caseId;
    /**
     * First captured value; its type depends on the method and case, such as a surface provider
     * for transformation updates or a presenter for most view actions, and each branch casts it
     * without checking.
     */
    public final Object first;
    /**
     * Second and third captured values, cast per branch like first; the role of each changes by
     * case, and a wrong type shows up only when the callback runs, not at construction.
     */
    public final Object second;
    public final Object third;

    /**
     * Stores the case number and the three captured values as given, with no checks; null is
     * accepted here and fails only where a branch later dereferences it.
     */
    public CallbackDispatcher(int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Copies crop, rotation and target rotation from info, plus the request's resolution and a
     * front-camera flag, into the owning PreviewView's transformation, then picks display rotation
     * and redraws; caseId is not consulted.
     */
    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        PreviewView.SurfaceProviderImpl provider = (PreviewView.SurfaceProviderImpl) first;
        CameraInternal camera = (CameraInternal) second;
        SurfaceRequest request = (SurfaceRequest) third;
        Objects.toString(info);
        Integer lensFacing = camera.getCameraInfoInternal().getLensFacing();
        // The flag is true when the camera reports no lens facing or reports 0; any other value
        // leaves it false.
        boolean isFrontCamera = lensFacing == null || lensFacing.intValue() == 0;
        PreviewView previewView = provider.owner;
        PreviewTransformation transformation = previewView.previewTransformation;
        Size resolution = request.resolution;
        Objects.toString(info);
        Objects.toString(resolution);
        // All five transformation fields are written before the rotation choice and the two
        // PreviewView calls below, so those calls see this update's values rather than a mix of
        // old and new.
        transformation.cropRect = info.getCropRect();
        transformation.rotationDegrees = info.getRotationDegrees();
        transformation.targetRotation = info.getTargetRotation();
        transformation.resolution = resolution;
        transformation.isFrontCamera = isFrontCamera;
        // A target rotation of -1 keeps display rotation on. Otherwise a null or
        // TextureViewImplementation turns it off; any other implementation keeps it on.
        if (info.getTargetRotation() != -1) {
            PreviewViewImplementation implementation = previewView.implementation;
            if (implementation == null || implementation instanceof TextureViewImplementation) {
                previewView.useDisplayRotation = false;
            } else {
                previewView.useDisplayRotation = true;
            }
        } else {
            previewView.useDisplayRotation = true;
        }
        // Display rotation is updated before the redraw, so the redraw runs after the flag chosen
        // above is in place.
        previewView.updateDisplayRotation();
        previewView.redrawPreview();
    }

    /**
     * Evaluates the captured TriggeredEvent with the captured Feature's rule engine under the
     * captured key and returns whatever the engine returns, for every caseId.
     */
    @Override
    public final Object apply() {
        Feature feature = (Feature) first;
        String key = (String) second;
        TriggeredEvent event = (TriggeredEvent) third;
        return feature.ruleEngine.evaluateEvent(key, event);
    }

    /**
     * Runs once a view is available: the case picks which presenter data to push, and screen is
     * cast to the view type that case expects, such as ShareView, SkillView or AlnoTraView.
     */
    @Override
    public final void accept2(ScreenNamed screen) {
        switch (caseId) {
            case 19:
                {
                    ShareData data = (ShareData) first;
                    Task2 task = (Task2) second;
                    ShareChannel channel = (ShareChannel) third;
                    ShareView view = (ShareView) screen;
                    // The task must have completed with a String; it becomes the share link before
                    // sharing, so the view receives data that already carries it.
                    data.getConfig().setShareLink((String) task.getResult());
                    view.share(data, channel);
                    return;
                }
            case 21:
                {
                    SkillPresenter presenter = (SkillPresenter) first;
                    Task2 task = (Task2) second;
                    SkillGoal goal = (SkillGoal) third;
                    SkillView view = (SkillView) screen;
                    // A null result leaves the view untouched and tracks nothing; header, details
                    // and the goal-viewed event happen together or not at all.
                    SkillDetails details = (SkillDetails) task.getResult();
                    if (details != null) {
                        Skill skill = presenter.skill;
                        // The header gets the number of levels rather than the levels, along with
                        // the presenter's progress and skill.
                        view.showHeader(presenter.levels.size(), presenter.progress, skill);
                        view.showDetails(details);
                        presenter.tracker.trackGoalViewed(goal, presenter.getScreenName());
                    }
                    return;
                }
            case 22:
                {
                    AlnoTraPresenter presenter = (AlnoTraPresenter) first;
                    Task2 task = (Task2) second;
                    LiveFeed liveFeed = (LiveFeed) third;
                    AlnoTraView view = (AlnoTraView) screen;
                    Subscription subscription = (Subscription) task.getResult();
                    // With Subscription.BLANK no steps are built and presenter.steps is left as it
                    // was; only the loading state is cleared.
                    if (subscription.equals(Subscription.BLANK)) {
                        Ln.e("AlnoTraPresenter",
                                "Something must have gone terribly wrong. The Config is missing.The fact that the app tries to create Ritual means there was Config before.");
                        view.setLoading(false);
                    } else {
                        // Progress and config come from the same subscription; every step below
                        // takes its title and uid from that progress.
                        Dravovio dravoVio = subscription.getProgress();
                        ChallengeConfig config = subscription.getConfig();
                        // True when the presenter already holds a SolneZo or is hosting; it is
                        // read only on a first challenge, where it adds the SolneZo step before
                        // Notifications.
                        boolean hasSolneZo = presenter.solneZo != null || presenter.isHosting;
                        boolean firstChallenge = presenter.isFirstChallenge;
                        ChallengeAssets dependencies = presenter.assets;
                        // A live feed marks the challenge as live for every step built below; its
                        // title goes only to the picture and reminder steps, and is null
                        // otherwise.
                        boolean isLive = liveFeed != null;
                        String liveFeedTitle = isLive ? liveFeed.getTitle() : null;
                        ArrayList<Event> steps = new ArrayList<>();
                        // The welcome step needs a first or live challenge and onboarding settings
                        // that allow welcome; when added it is always first in the list.
                        if ((firstChallenge || isLive) && dependencies.onboardingSettings.showWelcome()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            Boolean liveFlag = isLive;
                            Boolean firstFlag = firstChallenge;
                            steps.add(new Event.FlagEvent(title, uid, liveFlag, firstFlag));
                        }
                        // Unlike goals and questions below, benefits need no flag or title check;
                        // a non-empty list is enough.
                        if (!config.getBenefits().isEmpty()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            Boolean liveFlag = isLive;
                            j0_2<String> benefits = config.getBenefits();
                            String benefitsTitle = config.getBenefitsTitle();
                            // The time step: its text and its times (the screen's ChooseTime).
                            steps.add(new AlnoTraStep.ChooseTime(title, uid, liveFlag, benefitsTitle, benefits));
                        }
                        // Goals need the config flag, a non-empty list and a non-null title;
                        // missing any one drops the step.
                        if (config.hasGoals() && !config.getGoals().isEmpty() && config.getGoalsTitle() != null) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            j0_2<String> goals = config.getGoals();
                            String goalsTitle = config.getGoalsTitle();
                            steps.add(new Event.TaggedListEvent(title, uid, goalsTitle, goals, isLive));
                        }
                        String trackTitle = dravoVio.getTitle();
                        String trackUid = dravoVio.getUid();
                        // Commitment, the habit's name step (the screen's RitualName), is the only step
                        // added for every subscription.
                        steps.add(new AlnoTraStep.RitualName(trackTitle, trackUid, isLive));
                        // Questions pass the same three-part check as goals; the limit travels
                        // with the list.
                        if (config.hasQuestions() && !config.getQuestions().isEmpty() && config.getQuestionsTitle() != null) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            j0_2<String> questions = config.getQuestions();
                            String questionsTitle = config.getQuestionsTitle();
                            int questionsLimit = config.getQuestionsLimit();
                            // The days step: its text, the fewest days and the recommended ones (ChooseDays).
                            steps.add(new AlnoTraStep.ChooseDays(title, uid, isLive, questionsTitle,
                                    questionsLimit, questions));
                        }
                        ChallengePictureProvider pictureConfig = dependencies.pictureConfig;
                        // The picture step goes either before or after the reminder step.
                        if (!firstChallenge && config.getPictureStep() != null && config.getPictureStep().isShownFirst()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            PictureStep pictureStep = config.getPictureStep();
                            String pictureUrl = pictureConfig.getPictureUrl(dravoVio.getUid());
                            steps.add(new Event.ScopedEvent(title, uid, isLive, liveFeedTitle, pictureStep,
                                    pictureUrl));
                        }
                        // The reminder step is added only when a reminder is stored for this uid.
                        if (dependencies.reminderRepository.findReminder(dravoVio.getUid()).isPresent()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            steps.add(new Event.LabeledEvent(title, uid, liveFeedTitle, isLive));
                        }
                        if (!firstChallenge && config.getPictureStep() != null && !config.getPictureStep().isShownFirst()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            PictureStep pictureStep = config.getPictureStep();
                            String pictureUrl = pictureConfig.getPictureUrl(dravoVio.getUid());
                            steps.add(new Event.ScopedEvent(title, uid, isLive, liveFeedTitle, pictureStep,
                                    pictureUrl));
                        }
                        // The contract step is not counted in the step total.
                        int uncountedSteps;
                        if (config.hasContract()) {
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            steps.add(new AlnoTraStep.Contract(title, uid, isLive));
                            uncountedSteps = 1;
                        } else {
                            uncountedSteps = 0;
                        }
                        // On a first challenge, these steps follow the contract in this order:
                        // SolneZo (only when the presenter has or hosts a live challenge),
                        // Notifications, Account, Finish.
                        if (firstChallenge) {
                            if (hasSolneZo) {
                                String title = dravoVio.getTitle();
                                String uid = dravoVio.getUid();
                                steps.add(new AlnoTraStep.SolneZo(title, uid, isLive));
                            }
                            String title = dravoVio.getTitle();
                            String uid = dravoVio.getUid();
                            steps.add(new AlnoTraStep.Notifications(title, uid, isLive));
                            String accountTitle = dravoVio.getTitle();
                            String accountUid = dravoVio.getUid();
                            steps.add(new AlnoTraStep.Account(accountTitle, accountUid, isLive));
                            String finishTitle = dravoVio.getTitle();
                            String finishUid = dravoVio.getUid();
                            steps.add(new AlnoTraStep.Finish(finishTitle, finishUid, isLive));
                        } else if (presenter.isHosting) {
                            // A hosted challenge ends on its created screen (the live challenge step).
                            steps.add(new AlnoTraStep.SolneZo(dravoVio.getTitle(), dravoVio.getUid(), isLive));
                        }
                        // Example: a first challenge with welcome shown, benefits, a stored
                        // reminder, a contract and hasSolneZo builds Flag, ChooseTime, RitualName,
                        // Labeled, Contract, SolneZo, Notifications, Account and Finish, nine
                        // steps, so stepCount is 8.
                        Integer stepCount = steps.size() - uncountedSteps;
                        // Steps, count and position are replaced together; position -1 sits one
                        // before index 0 of the new list.
                        presenter.steps = steps;
                        presenter.stepCount = stepCount;
                        presenter.stepPosition = -1;
                        Dravovio track = subscription.getProgress();
                        subscription.getSolneZo();
                        // The view is told after the presenter state is set, and receives the
                        // progress, the details and the live feed, which may be null.
                        view.showHostedChallenge(track, subscription.getDetails(), liveFeed);
                    }
                    return;
                }
            case 23:
                {
                    Optional optional = (Optional) first;
                    Skill skill = (Skill) second;
                    SkillGoal goal = (SkillGoal) third;
                    SkillGoalView view = (SkillGoalView) screen;
                    // A present true value shows the achieved state and updates the view with true
                    // and false; a present false value matches neither branch and changes nothing;
                    // an empty Optional shows the plain goal.
                    if (optional.isPresent() && (Boolean) optional.get()) {
                        view.showGoalAchieved(skill, goal);
                        view.updateState(true, false);
                    } else if (!optional.isPresent()) {
                        view.showGoal(skill, goal);
                    }
                    return;
                }
            case 24:
                {
                    // first is not read in this case; the list is built from the group and query
                    // alone.
                    String query = (String) second;
                    ItemGroup group = (ItemGroup) third;
                    ItemListView view = (ItemListView) screen;
                    view.showItems(ItemListPresenter.buildItems(group, query));
                    return;
                }
            case 25:
                {
                    RitualPresenter presenter = (RitualPresenter) first;
                    List rituals = (List) third;
                    Capture capture = (Capture) second;
                    RitualView view = (RitualView) screen;
                    // The alarm flag is read when the callback runs, not when it was created, so a
                    // change in between is seen here.
                    boolean alarmEnabled = presenter.features.isEnabled("alarm_feature");
                    // The capture must already hold the synced list; it is passed next to the
                    // captured rituals list and the presenter's cached name.
                    List synced = (List) capture.getValue();
                    view.onRitualsSynced(presenter.cachedName, rituals, synced, alarmEnabled);
                    return;
                }
            case 26:
                {
                    Task2 tabsTask = (Task2) first;
                    Capture capture = (Capture) second;
                    FeedSectionType section = (FeedSectionType) third;
                    TodayView view = (TodayView) screen;
                    // The tabs task must have completed with a List, and the journey tab counts as
                    // hidden when Tab.JOURNEY is absent; this is computed even when nothing is
                    // shown below.
                    boolean journeyTabHidden = !((List) tabsTask.getResult()).contains(Tab.JOURNEY);
                    // An empty capture shows nothing; with a value, JOURNEY shows the journey,
                    // CHALLENGE and LIVE_CHALLENGE show the challenge, and any other section shows
                    // nothing.
                    if (capture.hasValue()) {
                        if (section == FeedSectionType.JOURNEY) {
                            view.showJourney((DravoVioProgress) capture.getValue(), journeyTabHidden);
                        } else if (section == FeedSectionType.CHALLENGE || section == FeedSectionType.LIVE_CHALLENGE) {
                            view.showChallenge((DravoVioProgress) capture.getValue());
                        }
                    }
                    return;
                }
            case 27:
                {
                    CurrentRitualItem ritualItem = (CurrentRitualItem) first;
                    String habitId = (String) second;
                    RitualHabitItem habitItem = (RitualHabitItem) third;
                    ((TodayView) screen).showRitualHabit(ritualItem.ritual.getName(), habitId, habitItem.title);
                    return;
                }
            case 28:
                {
                    OnboardingPresenter presenter = (OnboardingPresenter) first;
                    OnboardingStep step = (OnboardingStep) second;
                    Task2 task = (Task2) third;
                    OnboardingView view = (OnboardingView) screen;
                    // The event carries the current screen name and the step id as passed through
                    // b2_2.W, and is tracked before the view is updated.
                    AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Screen", presenter.currentScreenName(),
                            "Id", b2_2.W(step.getStepId()));
                    presenter.analytics.trackEventWithProperties("Show Challenge Onboarding", params);
                    // The step must be an OnboardingStepGoalStart; the task result is the journey's
                    // first skill's levels (OnboardingTaskCallable 1), the first of them its goal.
                    view.showGoalStart((OnboardingStepGoalStart) step, (SkillLevel) ((List) task.getResult()).get(0));
                    return;
                }
            default:
                {
                    // The fallback expects a DravoVioListPresenterImpl, SectionColors and a List
                    // in that order.
                    DravoVioListPresenterImpl presenter = (DravoVioListPresenterImpl) first;
                    List items = (List) third;
                    SectionColors colors = (SectionColors) second;
                    ((DravoVioListView) screen).showItems(items, presenter.preferences.isPremium(), colors);
                    return;
                }
        }
    }

    /**
     * Wraps the completer and camera info in a CaptureResultCallback, records it in the captured
     * list and registers it for session capture results; first is not read and the returned string
     * is a fixed tag.
     */
    @Override
    public final String attachCompleter(FlowBuilder.FlowInput completer) {
        CameraInfo cameraInfo = (CameraInfo) second;
        List callbacks = (List) third;
        CaptureResultCallback callback = new CaptureResultCallback(completer, cameraInfo);
        // The callback is added to the list before it is registered with a direct executor, which
        // runs it on whatever thread delivers each result, so it is already tracked when the first
        // one arrives.
        callbacks.add(callback);
        ((CameraInfoInternal) cameraInfo).addSessionCaptureCallback(ExecutorUtils.directExecutor(), callback);
        return "waitForCaptureResult";
    }

    /**
     * Starts a subscription purchase for the given product under the captured module name,
     * reporting to the captured callback; the null and false arguments are the same on every call,
     * and caseId is not read.
     */
    public final void notifyPurchase(String productId) {
        AndroidPurchaseManager manager = (AndroidPurchaseManager) first;
        String moduleName = (String) second;
        PurchaseCallback callback = (PurchaseCallback) third;
        manager.subscribeWithCallback(productId, moduleName, null, false, callback);
    }

    /**
     * Shows the captured onboarding fragment on the captured activity and passes result through;
     * third is not read.
     */
    public final void proceed(boolean result) {
        ((OnBoardingActivity) first).showFragment((OnboardingFragment) second, result);
    }

    /**
     * Subscribes to the presenter's item stream with two handlers tied to the given container: a
     * JournalTask carrying the captured text and date, and a JournalEditorCallback with case 0.
     */
    @Override
    public final void apply2(MviContainer container) {
        JournalEditorPresenter presenter = (JournalEditorPresenter) first;
        String text = (String) second;
        DateTime date = (DateTime) third;
        presenter.itemsObservable.observeItems().subscribe(new JournalTask(presenter, null, container, text, date),
                new JournalEditorCallback(0, container));
    }

    /**
     * Handles a success result; only case 8 reads result, while 9, 10 and the default act on the
     * captured values alone.
     */
    @Override
    public final void onResult(Object result) {
        switch (caseId) {
            case 8:
                {
                    CreatePostUseCase useCase = (CreatePostUseCase) first;
                    Capture circle = (Capture) second;
                    CreatePostUseCase.Input params = (CreatePostUseCase.Input) third;
                    Optional optional = (Optional) result;
                    // Nothing is tracked when the Optional is empty; with a value, the captured
                    // circle must hold a CircleConfig, whose name becomes ParentName.
                    if (optional.isPresent()) {
                        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("ParentName",
                                ((CircleConfig) circle.getValue()).getName(), "ParentId", params.circleId(), "Type",
                                "Circle Feed");
                        // Source and PostType are added only when b2_2.t0 accepts the value, so
                        // the base event always carries ParentName, ParentId and Type.
                        if (b2_2.t0(params.source())) {
                            eventParams.put("Source", params.source());
                        }
                        if (b2_2.t0(params.type())) {
                            eventParams.put("PostType", params.type());
                        }
                        useCase.analytics.trackEventWithProperties("Feed Post Created", eventParams);
                    }
                    return;
                }
            case 9:
                {
                    PostDetailsPresenter presenter = (PostDetailsPresenter) first;
                    Comment feedRef = (Comment) second;
                    ContentItem item = (ContentItem) third;
                    // The view is told first, with PresenterCallback case 19, and the report is
                    // tracked afterwards with the item's id.
                    presenter.dispatchToView(new PresenterCallback(19));
                    // What is reported here is a comment (a Comment carries no type of its own).
                    AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Type", "comment", "Id",
                            item.getId());
                    presenter.eventTracker.trackEventWithProperties("Feed Post Reported", eventParams);
                    return;
                }
            case 10:
                {
                    BasePresenter presenter = (PostDetailsPresenter) first;
                    FeedComment feed = (FeedComment) second;
                    Comment feedRef = (Comment) third;
                    // Passes the captured comment pair to the view as FeedViewAction case 26;
                    // result is ignored.
                    presenter.dispatchToView(new FeedViewAction(26, feed, feedRef));
                    return;
                }
            default:
                {
                    BasePresenter presenter = (GenericSharePresenter) first;
                    ShareData data = (ShareData) second;
                    ShareChannel channel = (ShareChannel) third;
                    // Any caseId other than 8, 9 and 10 lands here, so first must then be a
                    // GenericSharePresenter.
                    presenter.dispatchToView(new SwitchTask(9, data, channel));
                    return;
                }
        }
    }

    /**
     * Task continuation: takes the previous task's result as input and returns the next value or
     * task, so callers can chain work in steps.
     */
    @Override
    public final Object then(Object input) {
        switch (caseId) {
            case 3:
                {
                    String feedbackId = (String) first;
                    List fileNames = (List) third;
                    FeedbackRepository repository = (FeedbackRepository) second;
                    String token = (String) input;
                    // The upload request pairs the captured feedback id with the file names; the
                    // previous task's String result is the token.
                    UploadUrlsJson json = new UploadUrlsJson(feedbackId, fileNames);
                    return repository.api.getUploadUrls(token, json);
                }
            case 12:
                {
                    JournalEditorPresenter presenter = (JournalEditorPresenter) first;
                    String entryId = (String) second;
                    MviContainer container = (MviContainer) third;
                    Taggable actionRef = (Taggable) input;
                    PageRefHolderAlt entryRepository = presenter.mapper;
                    // Loads the entry in the background, then continues with a new instance in
                    // case 13 holding the presenter, container and the tag from input, so that
                    // step receives the loaded entry as its input.
                    return Task2.callInBackground(new TaskCallable(6, entryRepository, entryId))
                            .onSuccessTask(new CallbackDispatcher(13, presenter, container, actionRef));
                }
            case 13:
                {
                    JournalEditorPresenter presenter = (JournalEditorPresenter) first;
                    MviContainer container = (MviContainer) second;
                    Taggable actionRef = (Taggable) third;
                    // The previous step must produce a JournalEntry; any other type fails this
                    // cast.
                    app.journal.JournalEntry actionResult = (app.journal.JournalEntry) input;
                    // The configs are looked up for exactly one hash code, the stored entry's.
                    Set ids = Collections.singleton(actionResult.getConfigHashCode());
                    ContentLinkHolder tagRepository = presenter.contentLinkHolder;
                    // After the configs load, ActionHandler runs with the entry, container and tag
                    // gathered through both steps.
                    return Task2.callInBackground(new MultiTaskCallable(14, tagRepository, ids))
                            .onSuccess(new ActionHandler(presenter, actionResult, container, actionRef, 1));
                }
            case 16:
                {
                    CreateLivePostUseCase useCase = (CreateLivePostUseCase) first;
                    LivePostRequest request = (LivePostRequest) second;
                    Capture capture = (Capture) third;
                    Optional optional = (Optional) input;
                    Task2 task;
                    // An empty Optional yields an already completed task holding Optional.empty,
                    // so the chain goes on without calling the API.
                    if (!optional.isPresent()) {
                        task = Task2.forResult(Optional.empty());
                    } else {
                        LiveFeed liveFeed = (LiveFeed) optional.get();
                        String id = liveFeed.getId();
                        String text = request.getText();
                        String imageUrl = request.getImageUrl();
                        PostAttachment attachment = request.getAttachment();
                        boolean anonymous = request.isAnonymous();
                        // The post is created under the live feed's id with the request's text,
                        // image, attachment and anonymity, and ContinuationDispatcher case 14
                        // continues with the use case, feed and capture.
                        task = useCase.repository.api.createPost(attachment, id, text, imageUrl, anonymous)
                                .onSuccessTask(new ContinuationDispatcher(14, useCase, liveFeed, capture));
                    }
                    return task;
                }
            default:
                {
                    CalendarComponents loader = (CalendarComponents) first;
                    DateTime time = (DateTime) second;
                    List days = (List) third;
                    // The default expects the calendar type as input; MONTHLY loads that month and
                    // every other type takes the weekly path.
                    TodayStreakConfigJson.CalendarType type = (TodayStreakConfigJson.CalendarType) input;
                    Task2 task;
                    // A null type fails at this switch with NullPointerException.
                    switch (type) {
                        case MONTHLY:
                            // Month data is loaded for the month of time, and TaskDispatcher case
                            // 8 then gets the result with the captured time and days list.
                            task = loader.monthDataSource.loadMonth(time).onSuccess(new TaskDispatcher(8, time, days));
                            break;
                        default:
                            {
                                CalendarDependencies weeklyLoader = loader.calendarDependencies;
                                CalendarDependencies settings = weeklyLoader;
                                Locale locale = settings.localeProvider.resolveLocale();
                                // Joda's withDayOfWeek moves time within its own Monday-to-Sunday
                                // week and keeps the time of day, so weekStart can land after time
                                // when the locale's first day is late in that week.
                                DateTime weekStart = time.withDayOfWeek(Clock.firstDayOfWeek(locale));
                                DateTime rangeStart;
                                DateTime rangeEnd;
                                // Example, Monday first: for a Wednesday, weekStart is the Monday
                                // two days earlier, so the range runs from the Monday a week
                                // before it to the Sunday after the Wednesday, 14 days. Sunday
                                // first: the Sunday found is after the Wednesday, so the range is
                                // the 14 days ending the Saturday before it.
                                if (weekStart.isAfter(time)) {
                                    rangeStart = weekStart.minusWeeks(2);
                                    rangeEnd = weekStart.minusDays(1);
                                } else {
                                    rangeStart = weekStart.minusWeeks(1);
                                    rangeEnd = weekStart.plusWeeks(1).minusDays(1);
                                }
                                q3_2 range = new q3_2(rangeStart, rangeEnd);
                                UserSessionWatcher streakRepository = weeklyLoader.monthLoader;
                                // The range goes to a background load on the streak source, then
                                // to DispatchingCallback case 13 with the same range, then to
                                // StepDispatcher case 6 with time and days.
                                task = Task2.callInBackground(new MultiTaskCallable(18, streakRepository, range))
                                        .onSuccess(new DispatchingCallback(13, weeklyLoader, range))
                                        .onSuccess(new StepDispatcher(6, time, days));
                                break;
                            }
                    }
                    return task;
                }
        }
    }

    /**
     * Reducer step: takes the current state as input and returns a state built from it with the
     * captured values; the case picks which state type and values.
     */
    @Override
    public final Object reduce2(Object input) {
        switch (caseId) {
            case 14:
                {
                    // first is not read in this case.
                    OnboardingStepMultiChoiceGoal goal = (OnboardingStepMultiChoiceGoal) second;
                    List choices = (List) third;
                    GoalStepMultiChoiceState state = (GoalStepMultiChoiceState) input;
                    GoalStepMultiChoiceState.Builder builder = state.toBuilder();
                    String key = goal.getKey();
                    // A null key throws before any builder field is set.
                    if (key == null) {
                        throw new NullPointerException("Null key");
                    }
                    builder.key = key;
                    builder.setTitle(goal.getTitle());
                    builder.setSubtitle(goal.getSubtitle());
                    builder.hideCta = goal.getHideCta();
                    builder.randomize = goal.getRandomize();
                    // Only SINGLE_CHOICE counts as single choice; any other mode, null included,
                    // leaves it false.
                    builder.isSingleChoice = goal.getMode() == OnboardingMode.SINGLE_CHOICE;
                    builder.setChoices(choices);
                    // Each color and the image are copied only when b2_2.t0 accepts them;
                    // otherwise the builder keeps the incoming state's value, and a null reaching
                    // the assignment throws NullPointerException naming the field.
                    if (b2_2.t0(goal.getTitleColor())) {
                        String titleColor = goal.getTitleColor();
                        if (titleColor == null) {
                            throw new NullPointerException("Null titleColor");
                        }
                        builder.titleColor = titleColor;
                    }
                    if (b2_2.t0(goal.getSubtitleColor())) {
                        // Subtitle color goes through a setter with no local null check, unlike
                        // the other fields here.
                        builder.setSubtitleColor(goal.getSubtitleColor());
                    }
                    if (b2_2.t0(goal.getBackgroundColor())) {
                        String backgroundColor = goal.getBackgroundColor();
                        if (backgroundColor == null) {
                            throw new NullPointerException("Null backgroundColor");
                        }
                        builder.backgroundColor = backgroundColor;
                    }
                    if (b2_2.t0(goal.getBackgroundImage())) {
                        String backgroundImage = goal.getBackgroundImage();
                        if (backgroundImage == null) {
                            throw new NullPointerException("Null backgroundImage");
                        }
                        builder.backgroundImage = backgroundImage;
                    }
                    if (b2_2.t0(goal.getCtaContainerColor())) {
                        String ctaContainerColor = goal.getCtaContainerColor();
                        if (ctaContainerColor == null) {
                            throw new NullPointerException("Null ctaContainerColor");
                        }
                        builder.ctaContainerColor = ctaContainerColor;
                    }
                    if (b2_2.t0(goal.getCtaBackgroundColor())) {
                        String ctaBackgroundColor = goal.getCtaBackgroundColor();
                        if (ctaBackgroundColor == null) {
                            throw new NullPointerException("Null ctaBackgroundColor");
                        }
                        builder.ctaBackgroundColor = ctaBackgroundColor;
                    }
                    if (b2_2.t0(goal.getCtaColor())) {
                        String ctaColor = goal.getCtaColor();
                        if (ctaColor == null) {
                            throw new NullPointerException("Null ctaColor");
                        }
                        builder.ctaColor = ctaColor;
                    }
                    return builder.build();
                }
            case 15:
                {
                    FormPresenter presenter = (FormPresenter) first;
                    String answer = (String) second;
                    String questionId = (String) third;
                    FormState state = (FormState) input;
                    FormValidator validator = presenter.validator;
                    Question question = FormValidator.findCurrentQuestion(state);
                    // The answer is applied only when a current question exists and has the given
                    // id; otherwise the state is returned as it came, without recomputing
                    // validation.
                    if (question != null && question.getId().equals(questionId)) {
                        QuestionImpl.Builder questionBuilder = question.toBuilder();
                        questionBuilder.answer = answer;
                        QuestionImpl updatedQuestion = questionBuilder.build();
                        FormPage page = state.getPage();
                        Integer index = state.getQuestionIndex();
                        if (index != null && page != null) {
                            // The page's questions are copied before the one at index is replaced,
                            // so the page's own list is not changed; an index past the end throws
                            // IndexOutOfBoundsException.
                            ArrayList questions = new ArrayList<>(page.getQuestions());
                            questions.set(index, updatedQuestion);
                            FormStateImpl.Builder stateBuilder = state.toBuilder();
                            FormPageImpl.Builder pageBuilder = page.toBuilder();
                            pageBuilder.questions = questions;
                            stateBuilder.page = pageBuilder.build();
                            state = stateBuilder.build();
                        }
                        // Validation is recomputed even when a null index or page kept the answer
                        // from being stored, so the flags match the state as it stands.
                        state = state.withValidation(validator.isComplete(state), validator.canContinue(state));
                    }
                    return state;
                }
            default:
                {
                    ProfilePresenter presenter = (ProfilePresenter) first;
                    List sections = (List) third;
                    String title = (String) second;
                    ProfileState state = (ProfileState) input;
                    ProfileStateImpl.Builder builder = state.toBuilder();
                    // Null sections throw before anything is set; title may be null and is stored
                    // as it is.
                    if (sections == null) {
                        throw new NullPointerException("Null sections");
                    }
                    builder.sections = sections;
                    builder.title = title;
                    Feature features = presenter.feature;
                    // Feature flags and premium status are read when the reducer runs, so the
                    // returned state holds their values at that moment.
                    builder.sphereEnabled = features.isEnabled("sphere_features");
                    builder.switchJourneyEnabled = features.isEnabled("switch_journey");
                    builder.premium = presenter.eventBus.isPremium();
                    return builder.build();
                }
        }
    }

    /**
     * Shows an onboarding screen on the captured activity: case 5 shows the goal start for a step
     * and level, any other case shows the questions with their answers.
     */
    @Override
    public final void show() {
        switch (caseId) {
            case 5:
                {
                    OnBoardingActivity activity = (OnBoardingActivity) first;
                    OnboardingStepGoalStart step = (OnboardingStepGoalStart) second;
                    SkillLevel level = (SkillLevel) third;
                    activity.showGoalStart(step, level);
                    return;
                }
            default:
                {
                    OnBoardingActivity activity = (OnBoardingActivity) first;
                    List questions = (List) third;
                    // second holds the answers and third the questions, the reverse of their order
                    // in the call.
                    List answers = (List) second;
                    activity.showQuestions(questions, answers);
                    return;
                }
        }
    }

    /**
     * Stores the same four fields as the first constructor; Java picks this overload when the
     * third argument's static type is List, and the field still holds it as an Object.
     */
    public CallbackDispatcher(int caseId, Object first, Object second, List third) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
