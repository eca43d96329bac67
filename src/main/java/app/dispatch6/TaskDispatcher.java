/*
 * Bundles many small, unrelated callbacks into one class. Each instance holds an integer code and
 * two captured values. Four of its five interface methods switch on that code, cast the captured
 * values and the incoming argument to the types that branch expects, and pass the work on to
 * presenters, views, MVI containers or Task2 chains. Several branches go on to build other
 * dispatcher objects with their own codes, and the work continues in those objects. Instances
 * share no state: all three fields are final and set once, so one instance can be called
 * repeatedly with the same effect for the same argument.
 */
package app.dispatch6;

import tutorialsteps.BaseTutorialStep;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DravoVioType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;
import co.sylavik.shared.feature.sync.content.data.NoContentException;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

import subscription.restore.AbstractPurchaseRestoreManager;
import todaycards.DaySummary;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.SolneZoView;
import app.garvidex.sync.GarviDexSyncTask;
import app.home.CongratPresenterImpl;
import app.congrats2.CongratsPresenterImpl;
import app.congrats2.CongratsView;
import app.consumers.BuilderConsumer;
import zentetor.ZenteTorProvider;
import zentetor.RemoteZenteTorProvider;
import app.content.sync.SyncComponents;
import app.continuations.PostContinuation;
import app.coaching.presenter.DailyCoachingPresenter;
import app.datasync.DataChangeListener;
import app.datasync.SyncTaskHandler;
import app.deferred.DeferredPostPresenter;
import app.deferred.PostActionTask;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.download.tasks.DownloadCallable;
import feed.FeedId;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.habit3.CreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.habitactions.HabitViewAction;
import app.solderex.SoldeRexFunction;
import app.music.sync.BackgroundMusicSynchronizer;
import app.mvi2.Action;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.mvi2.Presenter;
import app.payweb.linking.PurchaseLinkConfig;
import app.purchase.BillingEnvironment;
import app.content5.QuizModelBase;
import app.reducers.ReducerAction;
import app.repository.ChallengeRepository;
import app.routine.RoutinePresenter;
import app.routine.RoutineView;
import app.scene.SceneImageFileNameProvider;
import skillgoal.SkillGoalView;
import app.skillgoal.model.SkillGoalItem;
import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.DravoVioSyncAdapter;
import app.dravovio.sync.DravoVioSyncMapper;
import app.streak.StreakCounterInitializer;
import app.streak.model.StreakCurrent;
import app.sync.SyncMode;
import today.plan.PropertyExtractor;
import dispatch.CallbackDispatcher;
import app.task.Task2;
import app.tips.TipSyncTask;
import app.today.TutorialStepHandler;
import app.training.TrainingListModel;
import app.training.TrainingListPresenter;
import app.training.TrainingListState;
import training.TrainingItem;
import app.training.usecase.DownloadedTrainingsResult;
import tutorialsteps.ResourceStepItem;
import app.viewcommands.ViewCommand;
import content.ContentItem;
import notifications2.CyvoNiaPresenter;
import notifications2.CyvoNiaView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import sharing.ShareChannel;
import share.ui.ShareView;
import streak.StreakViewModel;
import calendarmodel.CalendarMonth;
import calendarmodel.CalendarMonthModel;
import streakmodel.StreakState;
import streakmodel.StreakStateValue;
import superpower.SuperPowerListPresenter;
import superpower.SuperPowerListView;

/**
 * Runs one of several small callbacks, chosen by {@code taskType}, against the captured
 * {@code payload} and {@code extra} values.
 */
public final class TaskDispatcher implements Action, BasePresenter.ViewAction, ThrowingFunction, Callback, Reducer {

    /**
     * Selects the branch inside whichever method is called. A code that a method does not list is
     * not ignored: it falls into that method's default branch, whose casts expect the default
     * branch's types, so the code must be chosen for the method that will actually run.
     */
    public final int taskType;
    /**
     * The first captured value, usually the presenter, manager, adapter or other owner the branch
     * acts on. It is cast to a different type in each branch.
     */
    public final Object payload;
    /**
     * The second captured value, such as an item, an id, a sync mode, a container or a completed
     * Task2, depending on the branch.
     */
    public final Object extra;

    /**
     * Stores the three values without any check. A type mismatch only shows up later, when a
     * method casts them.
     */
    public TaskDispatcher(int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Runs a view-side action. The screen passed in is cast to the view interface that the chosen
     * branch needs, so the caller must pass a screen of that type for the code it constructed.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        switch (taskType) {
            case 1:
                {
                    CyvoNiaPresenter presenter = (CyvoNiaPresenter) payload;
                    Exception error = (Exception) extra;
                    CyvoNiaView feedView = (CyvoNiaView) view;
                    // The cache failure is only logged as a warning. The screen still leaves its
                    // loading state, and the presenter is asked to refresh instead.
                    Ln.w("CyvoNiaPresenter", error, "Cannot update notifications from cache");
                    feedView.hideLoading();
                    presenter.onRefresh();
                    return;
                }
            case 4:
                {
                    CongratsPresenterImpl presenter = (CongratsPresenterImpl) payload;
                    LayerScene scene = (LayerScene) extra;
                    CongratsView congratsView = (CongratsView) view;
                    // The image path is the scene's file name resolved inside the
                    // "generated_images" folder of the tracker's file storage, and that resolved
                    // path is what the view receives.
                    SceneImageFileNameProvider store = presenter.sceneTracker;
                    String fileName = SceneImageFileNameProvider.getFileName(scene);
                    congratsView.showMessage(store.fileStorage.resolvePathIn("generated_images", fileName));
                    return;
                }
            case 6:
                {
                    ShareData data = (ShareData) payload;
                    ShareChannel channel = (ShareChannel) extra;
                    ((ShareView) view).showShareSheet(data, channel);
                    return;
                }
            case 18:
                {
                    SkillGoalItem item = (SkillGoalItem) extra;
                    SkillGoalView goalView = (SkillGoalView) view;
                    String name = item.getName();
                    item.getId();
                    // Only the name, subtitle, icon and color reach the view, in that order.
                    goalView.showSkillGoal(name, item.getSubtitle(), item.getIcon(), item.getColor());
                    return;
                }
            case 21:
                {
                    SyncTaskHandler handler = (SyncTaskHandler) payload;
                    SkillGoal skillGoal = (SkillGoal) extra;
                    ((DataChangeListener) view).onDataChanged(skillGoal, handler.pendingSync, handler.pendingItems,
                            handler.feature.isEnabled("show_habit_added_hint"));
                    return;
                }
            case 23:
                {
                    ChallengeIntroPresenter presenter = (ChallengeIntroPresenter) payload;
                    Task2 task = (Task2) extra;
                    SolneZoView challengeView = (SolneZoView) view;
                    // The task's result is cast without a check, so it must have completed with a
                    // Dravovio.
                    Dravovio dravovio = (Dravovio) task.getResult();
                    DravoVioType type = dravovio.getType();
                    // FREE, PAID and SPHERE tracks only show the host name built from the uid, and
                    // FREE_CHALLENGE joins the challenge. Any other type does nothing.
                    switch (type) {
                        case FREE:
                        case PAID:
                        case SPHERE:
                            challengeView.showHostName(dravovio.getUid());
                            break;
                        case FREE_CHALLENGE:
                            {
                                boolean joinDirectly = presenter.partOfOnboarding;
                                // Whether the join is direct follows the presenter's onboarding
                                // flag. No optional value is passed along.
                                presenter.joinChallenge(dravovio.getUid(), Optional.empty(), joinDirectly);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 25:
                {
                    SuperPowerListPresenter presenter = (SuperPowerListPresenter) payload;
                    Task2 task = (Task2) extra;
                    SuperPowerListView superPowerView = (SuperPowerListView) view;
                    (presenter.superPowers = (List) task.getResult()).size();
                    presenter.superPowerConfig.getRequiredMinimum();
                    // The call-to-action is reset before the list is shown.
                    superPowerView.resetCta();
                    superPowerView.showSuperPowers(presenter.superPowers);
                    return;
                }
            case 28:
                {
                    CreateHabitPresenter presenter = (CreateHabitPresenter) payload;
                    Boolean loading = (Boolean) extra;
                    CreateHabitView habitView = (CreateHabitView) view;
                    // The view's loading flag is set from the captured Boolean first, and only
                    // then does the presenter start loading power-ups.
                    habitView.setLoading(loading);
                    presenter.loadPowerUps();
                    return;
                }
            default:
                {
                    // This is also the branch for every code not listed above. It expects a
                    // RoutinePresenter and a Ritual, and it passes the presenter's pending flag
                    // along with the ritual.
                    RoutinePresenter presenter = (RoutinePresenter) payload;
                    Ritual ritual = (Ritual) extra;
                    ((RoutineView) view).onRoutineUpdated(ritual, presenter.hasPending);
                    return;
                }
        }
    }

    /**
     * Ignores taskType entirely: it always treats payload as the calendar view model and extra as
     * the date. It wraps them in an ActionDispatcher with code 1 and hands that to the container
     * as a state update.
     */
    @Override
    public final void apply2(MviContainer container) {
        CalendarViewModel viewModel = (CalendarViewModel) payload;
        dj0.p_2 date = (dj0.p_2) extra;
        container.updateState(new ActionDispatcher(1, viewModel, date));
    }

    @Override
    public final void accept(Object o) {
        // What o holds depends on the code: a WebSubscription for 3, CalendarMonth for 9, an
        // Exception for 20, 24 and the default, and a Boolean for 22.
        switch (taskType) {
            case 3:
                {
                    PurchaseLinkConfig config = (PurchaseLinkConfig) payload;
                    String id = (String) extra;
                    WebSubscription subscription = (WebSubscription) o;
                    // One helper both converts the subscription and decides the billing
                    // environment.
                    AbstractPurchaseRestoreManager<?> helper = config.requestHandler;
                    Purchase purchase = helper.toPurchase(subscription, id);
                    // A subscription that the helper reports as sandbox is tracked as SANDBOX, and
                    // every other subscription as PRODUCTION.
                    BillingEnvironment environment = helper.isSandboxSubscription(subscription)
                            ? BillingEnvironment.SANDBOX
                            : BillingEnvironment.PRODUCTION;
                    // The converted purchase is tracked with the chosen environment and the two
                    // fixed flags false and true, exactly as given.
                    helper.billingService.trackPurchase2(purchase, environment, false, true);
                    return;
                }
            case 7:
                {
                    // The incoming argument is not read here. Only the captured initializer and
                    // container matter.
                    StreakCounterInitializer initializer = (StreakCounterInitializer) payload;
                    Container container = (Container) extra;
                    // The counter's state after the delay: its freeze animation has played.
                    ReducerAction action = new ReducerAction(initializer, 4);
                    ((MviContainer) container).updateState(action);
                    return;
                }
            case 9:
                {
                    Presenter viewModel = (StreakViewModel) payload;
                    Container container = (Container) extra;
                    CalendarMonth data = (CalendarMonth) o;
                    // The state update carrying the loaded month is applied first, through a
                    // DispatchingCallback with code 14. The follow-up EffectDispatcher action is
                    // dispatched only after that update.
                    DispatchingCallback stateDispatcher = new DispatchingCallback(14, viewModel, data);
                    ((MviContainer) container).updateState(stateDispatcher);
                    viewModel.dispatchAction(new EffectDispatcher(0, 1, viewModel));
                    return;
                }
            case 17:
                {
                    String scriptName = (String) payload;
                    BaseTutorialStep step = (ResourceStepItem) extra;
                    Integer currentStep = TutorialStepHandler.DELAY_MS;
                    // The missing script is only logged, with its name and the step id. No
                    // fallback step is run.
                    Ln.wtf("TutorialStepHandler",
                            "Can't find script for: [" + scriptName + "] in tutorial step with id: " + step.stepId);
                    return;
                }
            case 20:
                {
                    MviContainer container = (MviContainer) payload;
                    Task2 task = (Task2) extra;
                    Exception error = (Exception) o;
                    // The error is reported through MviContainer's static handler, together with
                    // the task's name so the log shows which intent failed.
                    MviContainer.handleError(error, "Error processing intent", task.name);
                    return;
                }
            case 22:
                {
                    DeferredPostPresenter presenter = (DeferredPostPresenter) payload;
                    ContentItem item = (ContentItem) extra;
                    Boolean checked = (Boolean) o;
                    // The Boolean is unboxed here, so a null argument throws a
                    // NullPointerException. A true value hands a DispatchingCallback with code 25
                    // to the view, and nothing else happens.
                    if (checked) {
                        presenter.runOnView(new DispatchingCallback(25, presenter, item));
                    } else {
                        // This path builds a liked copy of the item and runs a PostActionTask with
                        // code 1 on it. It then sends the like request, and its continuation, code
                        // 15, receives both the original and the updated item.
                        ContentItem updated = presenter.postFactory.withLiked(item, true);
                        Task2.call(new PostActionTask(presenter, updated, 1));
                        presenter.createLikeRequest(updated).continueWith(new PostContinuation(15, presenter, item, updated));
                    }
                    return;
                }
            case 24:
                {
                    ChallengeIntroPresenter.Destination destination = (ChallengeIntroPresenter.Destination) extra;
                    Exception error = (Exception) o;
                    // Only a missing live-challenge config is logged. Any other error reaching
                    // this branch is dropped without a trace.
                    if (error instanceof MissingSolneZoConfigException) {
                        Object[] args = new Object[1];
                        FeedId feedId = destination.getProvidedFeedId();
                        // A destination without a provided feed id throws a NullPointerException
                        // here, before anything is logged.
                        Objects.requireNonNull(feedId);
                        args[0] = feedId.toString();
                        Ln.wtf("ChallengeIntroPresenter", error,
                                "Trying to join Live Challenge with feedID: %s, but there is no config for it", args);
                    }
                    return;
                }
            case 26:
                {
                    BasePresenter presenter = (DailyCoachingPresenter) payload;
                    String coachingId = (String) extra;
                    // The log line carries the coaching id that was looked up.
                    Ln.e("DailyCoachingPresenter", "Daily Coaching with id: " + coachingId + " NOT found in local DB.");
                    // The view shows its empty state only after the missing entry has been logged.
                    presenter.runOnView(new ViewCommand(0));
                    return;
                }
            default:
                {
                    BasePresenter presenter = (CongratPresenterImpl) payload;
                    String contentId = (String) extra;
                    Throwable error = (Exception) o;
                    // The content id and the error's message are both written to the log before
                    // the view is told about the failure with HabitViewAction code 14.
                    Ln.e("CompleteHabitPresenter", "Content with id" + contentId + " not downloaded " + error.getMessage());
                    presenter.runOnView(new HabitViewAction(14));
                    return;
                }
        }
    }

    /**
     * Maps the incoming value to a result or a Task2. It may throw ApiException, which the caller
     * of the chain must handle.
     */
    @Override
    public final Object apply3(Object o) throws ApiException {
        switch (taskType) {
            case 2:
                {
                    ZenteTorProvider provider = (RemoteZenteTorProvider) payload;
                    Object[] args = {(String) extra};
                    QuizModelBase quiz = (QuizModelBase) o;
                    // The parse label embeds the captured id. For example, an id of 42 gives "quiz
                    // (id=42)".
                    ZenteTorJson json = provider.parseZenteTor(quiz.getContent(), String.format("quiz (id=%s)", args));
                    // A quiz whose content cannot be parsed ends the chain with NoContentException
                    // instead of returning null. Otherwise the parsed json is mapped with a null
                    // second argument.
                    if (json == null) {
                        throw new NoContentException();
                    }
                    return provider.mapZenteTor(json, null);
                }
            case 8:
                {
                    DateTime date = (DateTime) payload;
                    List days = (List) extra;
                    CalendarMonthModel data = (CalendarMonthModel) o;
                    // The summary takes the day of the month from the captured date, so a date on
                    // the 5th gives 5, along with the captured days and the month model's weeks.
                    return new DaySummary(date.getDayOfMonth(), days, data.weeks);
                }
            case 11:
                {
                    SyncComponents components = (SyncComponents) payload;
                    String fileName = (String) extra;
                    Integer size = (Integer) o;
                    // The URL comes from the currently cached remote config. It is built from the
                    // file name, the requested size and an empty string.
                    return components.remoteApi.cachedConfig.get().buildUrl(fileName, size, "");
                }
            case 12:
                {
                    BackgroundMusicSynchronizer synchronizer = (BackgroundMusicSynchronizer) payload;
                    SyncMode mode = (SyncMode) extra;
                    List list = (List) o;
                    synchronizer.mapper.sync(list, mode, null);
                    // The sync result is not returned; the caller always gets
                    // GarviDexModel.EMPTY.
                    return GarviDexModel.EMPTY;
                }
            case 13:
                {
                    GarviDexSyncTask syncTask = (GarviDexSyncTask) payload;
                    SyncMode mode = (SyncMode) extra;
                    List list = (List) o;
                    ArrayList results = new ArrayList<>();
                    // One fetch task is started per entry, in list order, without waiting between
                    // them.
                    for (GarviDexJson json : (List<GarviDexJson>) list) {
                        results.add(syncTask.fetchEntries(json, mode));
                    }
                    // whenAll waits for every fetch, and makeVoid discards their individual
                    // results.
                    return Task2.whenAll(results).makeVoid();
                }
            case 14:
                {
                    DravoVioSyncAdapter adapter = (DravoVioSyncAdapter) payload;
                    SyncMode mode = (SyncMode) extra;
                    ChallengeRepository repository = adapter.dravoVioStore;
                    md0.a0_2[] properties = Dravovio.columns;
                    md0.b0_2 query = new md0.b0_2(properties);
                    // Only the tracks other than FREE_CHALLENGE are loaded by this query (p is neq).
                    // The free challenges are mapped separately, and these tracks come first in the
                    // concatenated list.
                    query.k(Dravovio.typeColumn.p(DravoVioType.FREE_CHALLENGE));
                    Collection collection = repository.queryList(query);
                    // The stored free challenges are the other half of the stored tracks.
                    Stream stream = repository.findFreeChallenges().stream().map(new SoldeRexFunction(1, adapter, mode));
                    // Each element of the combined stream is turned into a task by
                    // PropertyExtractor code 5. The resulting list is awaited as a whole and its
                    // results discarded.
                    return Task2.whenAll((List) Stream.concat(collection.stream().map(new DravoVioSyncMapper(adapter, mode, 0)), stream)
                            .map(new PropertyExtractor(5)).collect(Collectors.toList())).makeVoid();
                }
            case 15:
                {
                    DravoVioLoader loader = (DravoVioLoader) payload;
                    SyncMode mode = (SyncMode) extra;
                    // The skill tracks stored locally (the loader's cache).
                    List<Dravovio> skilltracks = loader.localCache.getAll();
                    // Starting from an empty task means an empty cache returns that empty task at
                    // once.
                    Task2 task = Task2.empty();
                    for (Dravovio dravovio : skilltracks) {
                        // Each CallbackDispatcher with code 16 is chained onto the previous task,
                        // so the tracks are processed one after another in cache order, unlike the
                        // parallel fetches of code 13.
                        task = task.continueWithTask(new CallbackDispatcher(16, loader, dravovio, mode));
                    }
                    return task;
                }
            case 16:
                {
                    TipSyncTask syncTask = (TipSyncTask) payload;
                    SyncMode mode = (SyncMode) extra;
                    List list = (List) o;
                    // As with code 12, the caller always gets GarviDexModel.EMPTY, not the
                    // sync outcome.
                    syncTask.converter.sync(list, mode, null);
                    return GarviDexModel.EMPTY;
                }
            default:
                {
                    // Any code not listed above lands here and expects a download manager, an
                    // entry and a download entry.
                    GarviDexDownloadManager manager = (GarviDexDownloadManager) payload;
                    GarviDexEntry entry = (GarviDexEntry) extra;
                    DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) o;
                    // The download runs on a background thread through a DownloadCallable with
                    // code 3, and the returned task completes with that callable's result.
                    return Task2.callInBackground(new DownloadCallable(3, manager, downloadEntry, entry));
                }
        }
    }

    /**
     * Builds the next immutable state from the previous one by copying it into a builder, changing
     * a few fields and building a new state object.
     */
    @Override
    public final Object reduce2(Object o) {
        switch (taskType) {
            case 5:
                {
                    TrainingListPresenter presenter = (TrainingListPresenter) payload;
                    DownloadedTrainingsResult result = (DownloadedTrainingsResult) extra;
                    TrainingListState state = (TrainingListState) o;
                    TrainingListModel.Builder builder = state.toBuilder();
                    Boolean premium = presenter.userManager.isPremium();
                    // A null premium flag fails with a NullPointerException naming the field,
                    // before anything is built.
                    if (premium == null) {
                        throw new NullPointerException("Null isUserPremium");
                    }
                    builder.isUserPremium = premium;
                    List<TrainingItem> trainings = result.trainingList();
                    // The training list gets the same null check, but the category summary is
                    // copied without one.
                    if (trainings == null) {
                        throw new NullPointerException("Null trainingList");
                    }
                    builder.trainingList = trainings;
                    builder.summary = result.trainingCategoryData();
                    return builder.build();
                }
            default:
                {
                    StreakViewModel viewModel = (StreakViewModel) payload;
                    Task2 task = (Task2) extra;
                    StreakState state = (StreakState) o;
                    // The task must already have completed with a StreakCurrent, because its
                    // result is cast without a check.
                    StreakCurrent info = (StreakCurrent) task.getResult();
                    // The current streak is copied only while it is ongoing; otherwise the builder
                    // keeps the value from the previous state. The days (weekday names) stay.
                    Optional optional = info.isOngoing() ? Optional.of(info.getStreakLength()) : Optional.empty();
                    StreakStateValue.Builder builder = state.toBuilder();
                    // BuilderConsumer code 11 writes the length into the builder only when a value
                    // is present. For example, an ongoing streak of 7 gives Optional.of(7), which
                    // is written, while a streak that is not ongoing writes nothing.
                    optional.ifPresent(new BuilderConsumer(builder, 11));
                    // Loading ends only here, after the loaded streak has been copied.
                    builder.loading = Boolean.FALSE;
                    return builder.build();
                }
        }
    }
}
