/*
 * Gathers further unrelated callbacks in one class, choosing the work from kind and five untyped
 * slots whose names do not describe their contents. The no-argument apply runs a ritual
 * congratulation script into a new screen. It then swaps a challenge picture placeholder in the
 * scenes and returns the screen, or null when no scene was produced. apply3 does one of three
 * things by kind: builds a series card and reloads entries (kind 0), saves synced data and syncs
 * its goal habits (kind 1), or hands a created habit to the view (other kinds). accept2 fills the
 * habit repository view, and accept posts four captures to a journey progress view. Neither reads
 * kind.
 */
package coaching2;

import app.android.SwitchPredicate;
import app.callbacks.MultiCallback;
import app.callbacks3.ComputeTask;
import app.camera.CallbackDispatcher;
import app.camera.SortKeyComparator;
import app.circles.create.TorsaBexCallbacks;
import app.coaching.strings.StringProvider;
import app.garvidex.CoachingCardMapper;
import app.congrat.RitualCongratContentManager;
import app.content3.MappingFunction;
import app.content3.JournalUpdateTask;
import app.decoration.MixedActionDispatcher;
import app.download2.DownloadManager;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.habit.sync.HabitContentSynchronizer;
import app.habit3.CreateHabitPresenter;
import app.habit3.HabitItemSource;
import app.habit3.HabitRepositoryPresenter;
import app.habit3.HabitRepositoryView;
import app.journey.JourneyProgressPresenter;
import app.onboarding.ConditionFilter;
import app.lorvitro.RitualPlan;
import app.predicates.DownloadPredicate;
import app.random.ValueMap;
import app.repository.FunctionMapper;
import app.dravovio.DravoVioData;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.task.Capture;
import app.task.Task2;
import app.video.content.AutoPlayNextConfig;
import cancellation.CancellationHandle;
import datetime.DateTimeOverride;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.sync.SyncMode;
import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.RitualActionContext;
import co.sylavik.shared.ruleengine.context.RitualCongratBuilderContext;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.ruleengine.data.congrat.DynamicScene;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.j0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public final class CongratContentLoader implements ThrowingFunction, BasePresenter.ViewAction, Callback, app.function.Callback {

    /**
     * Only apply3 switches on it; apply, accept2 and accept ignore it.
     */
    public final int kind;
    public final Object source;
    /**
     * Holds a ritual plan, a Capture or a SyncMode, depending on which method will read it.
     */
    public final Object ritualContext;
    public final Object user;
    /**
     * Holds a DateTime, a dispatcher, a Capture or a uid string, depending on which method will
     * read it.
     */
    public final Object now;
    public final Object title;


    /**
     * Fills the slots the way accept2 reads them: presenter, selection capture, habit task,
     * dispatcher and title. Kind 3 keeps apply3 away from cases 0 and 1.
     */
    public CongratContentLoader(CallbackDispatcher now, HabitRepositoryPresenter habitRepositoryPresenter, Capture capture, Task2 task2, String title) {
        this.kind = 3;
        this.source = habitRepositoryPresenter;
        this.ritualContext = capture;
        this.user = task2;
        this.now = now;
        this.title = title;
    }

    @Override
    public final Object apply() {
        // Slot contents here are the manager in source, the plan in ritualContext, the ritual in
        // user, the moment in now and the script name in title.
        RitualCongratContentManager ritualCongratContentManager = (RitualCongratContentManager)this.source;
        RitualPlan ritual = (RitualPlan)this.ritualContext;
        Ritual now = (Ritual)this.user;
        DateTime user = (DateTime)this.now;
        String title = (String)this.title;

        List<String> hiddenHeaders = RitualCongratContentManager.hiddenHeaders;
        // The screen starts with the plan's title and is handed to the script. Its scenes are read
        // after the script has run.
        Screen screen = new Screen(ritual.title);
        RitualActionContext action = new RitualActionContext(ritual);
        RitualContext context = RitualContext.create(now, user, ritualCongratContentManager.dataRepository, ritualCongratContentManager.ritualProvider, ritualCongratContentManager.challengeStore, ritualCongratContentManager.interactionRepository, ritualCongratContentManager.copyProvider);
        RitualCongratBuilderContext builder = new RitualCongratBuilderContext(context, ritualCongratContentManager.dataRepository.getUserHabitRepository());

        TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;
        // Script variables: a blank triggered event, the screen to fill, the action context, the
        // ritual context under "ritual", and the builder context.
        HashMap<String, Object> newContext = new HashMap<>();
        newContext.put("triggeredEvent", triggeredEvent);
        newContext.put("screen", screen);
        newContext.put("action", action);
        newContext.put("ritual", context);
        newContext.put("builder", builder);
        ValueMap valueMap = new ValueMap(newContext);
        DateTimeOverride dateTimeOverride = new DateTimeOverride(user);
        // The engine context is rebuilt with the supplied DateTime as an override for this run.
        EngineContext engineContext = ritualCongratContentManager.campaignEngine.withDateTime(dateTimeOverride);
        ritualCongratContentManager.ruleEngine.executeScript(title, valueMap, engineContext);
        // Only DynamicScene icon paths and ShareQuoteScene image paths get {{CHALLENGE_PICTURE}}
        // replaced with the configured picture URL. Other scene types are left as they are, and
        // the paths are written back even when nothing changed.
        for (Scene scene: screen.getScenes()) {
            if (scene instanceof DynamicScene) {
                DynamicScene dynamicScene = (DynamicScene)scene;
                String iconPath = dynamicScene.getIconPath();
                if (iconPath.contains("{{CHALLENGE_PICTURE}}")) {
                    iconPath = iconPath.replace("{{CHALLENGE_PICTURE}}", ritualCongratContentManager.pictureConfig.getPictureUrl());
                }
                dynamicScene.setIconPath(iconPath);
            } else if (scene instanceof ShareQuoteScene) {
                ShareQuoteScene shareQuoteScene = (ShareQuoteScene)scene;
                String imagePath = shareQuoteScene.getImagePath();
                if (imagePath.contains("{{CHALLENGE_PICTURE}}")) {
                    imagePath = imagePath.replace("{{CHALLENGE_PICTURE}}", ritualCongratContentManager.pictureConfig.getPictureUrl());
                }
                shareQuoteScene.setImagePath(imagePath);
            }
        }

        // A screen without scenes is logged through Ln.wtf and returned as null, so callers must
        // handle null. A screen with scenes is validated before it is returned.
        if (screen.getScenes().size() == 0) {
            Ln.wtf("RitualCongratContentManager", "Screen contains no scene");
            screen = null;
        } else {
            screen.validate();
        }
        return screen;
    }


    /**
     * Kind 1 setup. The screen name goes to title, the mode to ritualContext, the handle to user
     * and the uid to now, matching the reads in apply3 case 1.
     */
    public CongratContentLoader(SyncDravoVioUseCase syncDravoVioUseCase, String screenName, SyncMode lceMode, CancellationHandle executor, String uid) {
        this.kind = 1;
        this.source = syncDravoVioUseCase;
        this.title = screenName;
        this.ritualContext = lceMode;
        this.user = executor;
        this.now = uid;
    }


    @Override
    public final Object apply3(Object _object) throws ApiException {
        switch (this.kind) {
            case 0: {
                GarviDexPresenter presenter = (GarviDexPresenter) this.source;
                Capture capture = (Capture) this.ritualContext;
                Capture capture2 = (Capture) this.user;
                Capture capture3 = (Capture) this.now;
                String uid = (String) this.title;
                // Kind 0 receives the series' entry list and reports its results through three
                // captures before it starts reloading the entries.
                List<GarviDexEntry> entries = (List<GarviDexEntry>) _object;
                DownloadManager downloadManager = presenter.coachingManager;
                downloadManager.getClass();
                // The first capture becomes true when any entry passes the manager's progress
                // predicate, and false for an empty list.
                DownloadPredicate hasProgress = new DownloadPredicate(downloadManager, 22);
                boolean anyProgress = entries.stream().anyMatch(hasProgress);
                capture.setValue(anyProgress);

                ConditionFilter conditionFilter = new ConditionFilter(downloadManager, 10);
                // This is true when at least one entry fails the condition filter. It is false for
                // an empty list, because allMatch returns true there.
                boolean isSeriesCompleted = !entries.stream().allMatch(conditionFilter);

                String seriesUid = ((GarviDex) capture2.getValue()).getUid();

                // Any download record that matches the series uid is mapped to an Integer. When no
                // record matches, null is passed on to the card.
                StringMatchPredicate stringMatchPredicate = new StringMatchPredicate(seriesUid, 9);
                Integer orElse = (Integer) downloadManager.entries.values().stream()
                        .filter(stringMatchPredicate)
                        .findAny()
                        .map(new MappingFunction(15))
                        .orElse(null);

                // The auto-play prompt's labels come from string resources: the next button,
                // cancel, and the trailer title.
                StringProvider stringProvider = presenter.scheduler;
                String nextTitle = stringProvider.getString("editorial_big_cards_cta_button_title");
                String cancelLabel = stringProvider.getString("cancel");
                String videoLabel = stringProvider.getString("coaching_video_auto_play_trailer_title");
                AutoPlayNextConfig autoPlayConfig = new AutoPlayNextConfig(nextTitle, cancelLabel, videoLabel);

                GarviDex garviDex = (GarviDex) capture2.getValue();
                Integer integer = -1;
                // A missing setting falls back to -1. Any value of zero or below keeps the trailer
                // enabled without checking criteria.
                int videoTrailers = presenter.configProvider.getInteger("config_coaching_trailer_days_to_trigger_play", integer);

                boolean isTrailerEnabled = true;
                if (videoTrailers > 0) {
                    // For a positive setting, the series' criteria are mapped and filtered. The
                    // one with the largest sort key is then checked by RecentDateFunction against
                    // the day count. No criterion left yields true.
                    isTrailerEnabled = ((Boolean) presenter.contentRepository.getCriterionDao().findByTag(garviDex.getUid()).stream()
                            .map(new FunctionMapper(presenter, 3))
                            .filter(new SwitchPredicate(5))
                            .max(new SortKeyComparator(5))
                            .map(new RecentDateFunction(presenter, videoTrailers))
                            .orElse(Boolean.TRUE)).booleanValue();
                }

                // The built card goes into the third capture before the entry reload starts.
                capture3.setValue(CoachingCardMapper.buildCard((GarviDex)capture2.getValue(), presenter.tracker.getConfig(), isSeriesCompleted, orElse, autoPlayConfig, isTrailerEnabled));
                // The result of this step is the entry-loading task chained with the series result
                // handler.
                return presenter.getEntriesForSeries(uid).onSuccessTask(new SeriesResultHandler(presenter, 3));
            }
            case 1: {
                SyncDravoVioUseCase syncDravoVioUseCase = (SyncDravoVioUseCase)this.source;
                String screenName = (String)this.title;
                SyncMode syncMode = (SyncMode)this.ritualContext;
                CancellationHandle executor = (CancellationHandle)this.user;
                String uid = (String)this.now;
                DravoVioData dravoVioData = (DravoVioData)_object;

                syncDravoVioUseCase.getClass();
                // Kind 1 logs and saves the synced data under the screen name, then syncs habits
                // for its goal tags using the uid.
                SyncDravoVioUseCase.logDownload(dravoVioData);
                syncDravoVioUseCase.saveDravoVio(executor, syncMode, dravoVioData, screenName);
                List<String> list2 = dravoVioData.getGoalTags();
                Task2 task2;
                // Without goal tags there is nothing to sync, so a finished task carrying the
                // shared model is used instead.
                if (list2.isEmpty()) {
                    GarviDexModel garviDexModel = GarviDexModel.INSTANCE;
                    task2 = Task2.forResult(garviDexModel);
                } else {
                    List<String> list2a = dravoVioData.getGoalTags();
                    HabitContentSynchronizer habitContentSynchronizer = syncDravoVioUseCase.journeyRepository;
                    habitContentSynchronizer.getClass();
                    // The list was just checked to be non-empty, so this assertion holds on this
                    // path.
                    RuntimeAssert.assertFalse(list2a.isEmpty(), "syncPredefinedHabits() called with empty list");
                    task2 = habitContentSynchronizer.syncHabits(list2a, uid, syncMode, false, executor);
                }

                // Both paths continue with the same callback built from the screen name, whether
                // or not habits were synced.
                task2 = task2.continueWithTask(new TorsaBexCallbacks(screenName, 7));
                return task2;
            }
            default: {
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter)this.source;
                String string = (String)this.title;
                HabitItemSource itemSource = (HabitItemSource)this.user;
                HabitItemSource secondItemSource = (HabitItemSource)this.now;
                Capture capture = (Capture)this.ritualContext;
                Habit habit = (Habit)_object;
                createHabitPresenter.getClass();
                // For all other kinds, the habit, both item sources, the capture and the title go
                // to the view inside a JournalUpdateTask. The function itself returns null.
                createHabitPresenter.withView(new JournalUpdateTask(habit, itemSource, secondItemSource, createHabitPresenter, capture, string));
                return null;
            }
        }
    }


    @Override
    public final void accept2(ScreenNamed screenNamed) {

        // Shows three things on the view: the habit taken from the task's result, the items
        // collected from the dispatcher and title, and an empty time slot list.
        HabitRepositoryPresenter source = (HabitRepositoryPresenter) this.source;
        Task2 task = (Task2) this.user;
        String string = (String) this.title;
        CallbackDispatcher selection = (CallbackDispatcher) this.now;
        Capture capture = (Capture) this.ritualContext;

        HabitRepositoryView view = (HabitRepositoryView) screenNamed;
        j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;

        source.getClass();
        view.showHabit((Habit) task.getResult());
        view.showItems(HabitRepositoryPresenter.collectSelectedItems(selection, string));
        view.showTimeSlots(new ArrayList<>());

        // The loading state changes only when the capture holds a value. An empty capture leaves
        // the view's loading state as it was.
        if (capture.hasValue()) {
            view.setLoading((Boolean) capture.getValue());
        }
    }


    @Override
    public final void accept(Object _Task) {
        // The incoming model only triggers the update. The view receives the four captures inside
        // a ComputeTask.
        JourneyProgressPresenter presenter = (JourneyProgressPresenter) this.source;
        Capture capture = (Capture) this.ritualContext;
        Capture capture2 = (Capture) this.user;
        Capture capture3 = (Capture) this.now;
        Capture capture4 = (Capture) this.title;
        GarviDexModel model = (GarviDexModel) _Task;
        presenter.getClass();
        presenter.withView(new ComputeTask(capture, capture2, capture3, capture4, 7));
    }

    /**
     * General constructor. The caller chooses kind and must fill the slots to match the method
     * that will run.
     */
    public CongratContentLoader(Object source, Object ritualContext, Object user, Object now, Object title, int kind) {
        this.kind = kind;
        this.source = source;
        this.ritualContext = ritualContext;
        this.user = user;
        this.now = now;
        this.title = title;
    }

    /**
     * Kind 2 setup for the habit creation path. This kind reaches apply3's default branch, which
     * reads these slots.
     */
    public CongratContentLoader(CreateHabitPresenter createHabitPresenter, String title, MultiCallback itemSource, MixedActionDispatcher secondItemSource, Capture capture) {
        this.kind = 2;
        this.source = createHabitPresenter;
        this.title = title;
        this.user = itemSource;
        this.now = secondItemSource;
        this.ritualContext = capture;
    }
}
