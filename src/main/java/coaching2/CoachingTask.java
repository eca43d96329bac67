/*
 * Bundles several unrelated callbacks into one class. The integer kind picks the behaviour, and
 * the four untyped slots mean different things for each kind. As a view action, kind 0 applies a
 * downloaded series entry to the coaching screen, kind 3 opens a daily coaching session, and any
 * other kind fills the community upsell screen from captured data. As a task function, kind 1
 * builds a habit content task and every other kind saves synced data. The no-argument apply
 * ignores kind and runs a journal prompt script. Each slot must hold the type the chosen branch
 * casts it to, or the cast throws when the callback fires.
 */
package coaching2;

import app.analytics.MappingFunction;
import app.async.TaskContinuation3;
import app.callback.ConsumerAdapter;
import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.DailyCoachingPresenter;
import app.community.CommunityView;
import app.community.UpsellDeeplinkPresenter;
import app.content.sync.ContentRemoteApi;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.habit.sync.HabitContentSynchronizer;
import app.random.ValueMap;
import app.script.journal.JournalPromptScriptExecutor;
import app.dravovio.DravoVioData;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.task.Capture;
import app.task.Task2;
import app.video.content.AutoPlayConfig;
import cancellation.CancellationHandle;
import datetime.DateTimeOverride;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.RetryPolicies;
import co.sylavik.shared.mvp.lorvitro.domain.model.WriteInJournalPrompt;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.WelcomeHeaderContent;
import coaching.SeriesEntryItem;
import coaching3.CoachingItem;
import app.contentstore.ContentStore;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.sync.SyncMode;
import text.TextFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class CoachingTask implements BasePresenter.ViewAction, ThrowingFunction, app.function.Callback {

    /**
     * Read by accept2 and apply3 to choose a branch; apply never reads it.
     */
    public final int kind;
    /**
     * Cast to a presenter, executor, synchronizer or use case, depending on the branch that runs.
     */
    public final Object owner;
    public final Object value;
    /**
     * Holds a Capture, CoachingItem, DateTime, String or SyncMode, whichever the running branch
     * casts it to.
     */
    public final Object dayOrTime;
    public final Object name;


    /**
     * General constructor. The caller must pair kind with slot contents that match the casts in
     * the method that will be invoked.
     */
    public CoachingTask(Object owner, Object value, Object dayOrTime, Object name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.dayOrTime = dayOrTime;
        this.name = name;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // Kinds 0 and 3 have their own cases. Every other kind, including 1 and 2, falls to the
        // upsell branch.
        switch (this.kind) {
            case 0:
                GarviDexPresenter presenter = (GarviDexPresenter)this.owner;
                Capture capture = (Capture)this.value;
                Capture capture2 = (Capture)this.dayOrTime;
                SeriesEntryItem coachingItem = (SeriesEntryItem)this.name;
                CoachingView view = (CoachingView)screenNamed;
                // Both captures are read directly with no presence check, so they are expected to
                // be filled before this view action is dispatched.
                GarviDexEntry entry = (GarviDexEntry)capture.getValue();
                boolean isSeriesCompleted = ((Boolean)capture2.getValue()).booleanValue();

                String entrySeriesId = entry.getGarviDexId();
                String seriesId = presenter.seriesId;
                // The screen changes only when the entry belongs to the series this presenter
                // shows. Entries of other series leave the view untouched.
                if (entrySeriesId.equals(seriesId)) {
                    view.finishScreen();

                    // An entry whose position property is 1 also opens the unlock dialog.
                    if (entry.get(GarviDexEntry.positionProperty).intValue() == 1) {
                        view.showUnlockDialog();
                    }

                    // Outside fullscreen, auto-play routes one matching entry and then clears its
                    // flag so later entries are not routed. When the manager's entries are empty,
                    // the flag is set again so the next matching entry can auto-play.
                    if (!presenter.fullscreen) {
                        if (presenter.autoPlayEnabled && entry.getGarviDexId().equals(presenter.seriesId)) {
                            presenter.routeEntry(entry, view);
                            presenter.autoPlayEnabled = false;
                        }
                        if (presenter.coachingManager.entries.isEmpty()) {
                            presenter.autoPlayEnabled = true;
                        }
                    }

                    view.showEntryDownloaded(coachingItem);
                    view.showProgress();

                    // A completed series shows the completion state. Otherwise content is shown
                    // only when the manager holds no entry for this series.
                    if (isSeriesCompleted) {
                        view.showSeriesCompleted();
                    } else if (!presenter.coachingManager.containsEntryWith(presenter.seriesId)) {
                        view.showContent();
                    }
                }
                break;
            case 3:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) owner;
                CoachingItem coachingItem1 = (CoachingItem)dayOrTime;
                CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint)name;
                AutoPlayConfig autoPlayConfig = (AutoPlayConfig)((Capture)value).getValue();
                app.coaching.presenter.CoachingView view3 = (app.coaching.presenter.CoachingView) screenNamed;

                // The getClass call throws NullPointerException for a null presenter before any
                // view method runs.
                dailyCoachingPresenter.getClass();
                // The session always opens at position zero.
                int playPosition = 0;
                view3.showSession(coachingItem1, playPosition, dailyCoachingPresenter.progressThreshold, entryPoint, autoPlayConfig);
                view3.setButtons(false, false);
                view3.showContent();
                // Logs the opened session with action code 1, the item's uid, subtitle and type,
                // the entry point's label and the presenter's coaching context.
                dailyCoachingPresenter.eventLogger.logAction(1, coachingItem1.getUid(), coachingItem1.getSubtitle(), coachingItem1.getType(), entryPoint.label, dailyCoachingPresenter.coachingContext);
                // The adapter runs only when a config is set for the SERIES type; otherwise
                // nothing happens.
                dailyCoachingPresenter.timeFrames.findConfig(DailyCoachingType.SERIES).ifPresent(new ConsumerAdapter(1, dailyCoachingPresenter, view3));
                break;
            default:
                UpsellDeeplinkPresenter upsellDeeplinkPresenter = (UpsellDeeplinkPresenter)owner;
                Capture dravovioCapture = (Capture)value;
                Capture goalCapture = (Capture)dayOrTime;
                Capture titleCapture = (Capture)name;
                CommunityView view2 = (CommunityView)screenNamed;

                upsellDeeplinkPresenter.getClass();
                // Every {{NAME}} placeholder in the description is replaced with the user's
                // display name before the text reaches openLink.
                String description = ((Dravovio)dravovioCapture.getValue()).get(Dravovio.descriptionColumn).replace("{{NAME}}", upsellDeeplinkPresenter.userStorage.getDisplayName());
                view2.showTitle(((Dravovio)dravovioCapture.getValue()).getTitle());
                view2.openLink(description);
                view2.showItem((SkillGoal)goalCapture.getValue());
                view2.showError(((Dravovio)dravovioCapture.getValue()).getImage());
                view2.openScreen(((Dravovio)dravovioCapture.getValue()).getColor());
                view2.showSubtitle(((Dravovio)dravovioCapture.getValue()).getCtaColor());
                // A null title in the capture becomes an empty Optional rather than a null
                // argument.
                view2.showMessage(((Dravovio)dravovioCapture.getValue()).getTitle(), Optional.ofNullable((String)titleCapture.getValue()));
                break;
        }
    }

    @Override
    public final Object apply() {
        // The value slot holds the day number, dayOrTime holds the date used for the engine, and
        // name holds the script to run.
        JournalPromptScriptExecutor journalPromptScriptExecutor = (JournalPromptScriptExecutor)this.owner;
        Integer integer = (Integer)this.value;
        DateTime dateTime = (DateTime)this.dayOrTime;
        String string = (String)this.name;
        journalPromptScriptExecutor.getClass();
        // The script fills this new prompt through the rule engine, and the same object is
        // formatted and returned below.
        WelcomeHeaderContent writeInJournalPrompt = new WriteInJournalPrompt();
        TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;
        // Script variables: a blank triggered event, the prompt to fill under "content", the day
        // number, and fetchAll set to false.
        HashMap<String, Object> _map = new HashMap<>();
        _map.put("triggeredEvent", triggeredEvent);
        _map.put("content", writeInJournalPrompt);
        _map.put("day", integer);
        _map.put("fetchAll", Boolean.FALSE);
        ValueMap valueMap = new ValueMap(_map);
        DateTimeOverride dateTimeOverride = new DateTimeOverride(dateTime);
        // The engine context is rebuilt with the supplied DateTime as an override for this script
        // run only.
        EngineContext engineContext = journalPromptScriptExecutor.context.withDateTime(dateTimeOverride);
        journalPromptScriptExecutor.ruleEngine.executeScript(string, valueMap, engineContext);
        // Formatting happens after the script has run, so the text set by the script is what gets
        // formatted. The title and subtitle are then written back onto the prompt.
        String title = writeInJournalPrompt.getTitle();
        TextFormatter textFormatter = journalPromptScriptExecutor.textFormatter;
        String title2 = textFormatter.format(title);
        writeInJournalPrompt.setTitle(title2);
        String subtitle = writeInJournalPrompt.getSubtitle();
        String subtitle2 = textFormatter.format(subtitle);
        writeInJournalPrompt.setSubtitle(subtitle2);
        return writeInJournalPrompt;
    }



    @Override
    public final Object apply3(Object _long) throws ApiException {
        switch (this.kind) {
            case 1: {
                HabitContentSynchronizer habitContentSynchronizer = (HabitContentSynchronizer) this.owner;
                List list = (List) this.value;
                String string = (String)this.dayOrTime;
                CancellationHandle executor = (CancellationHandle)this.name;
                Long version = (Long)_long;
                habitContentSynchronizer.getClass();
                Task2 task2;

                // An empty list sends one remote habits request. A non-empty list maps each
                // element to its own task instead.
                if (list.isEmpty()) {
                    ContentStore habitStore = habitContentSynchronizer.contentStore;
                    ContentRemoteApi contentRemoteApi = habitStore.remoteApi;

                    // A known version is passed on incremented by one, so 41 requests 42. The
                    // value -1 selects the overload that takes no version.
                    Task2 task3 = (Task2) ((version != -1)
                            ? contentRemoteApi.getHabits(string, version + 1)
                            : contentRemoteApi.getHabits(string));

                    // The remote task continues on the default executor with a continuation bound
                    // to the store. The cancellation handle is passed along with it.
                    task2 = task3.continueWith(new TaskContinuation3(habitStore, 20), Task2.DEFAULT_EXECUTOR, executor);
                } else {
                    // Each element becomes a task built from the store and the same string. The
                    // tasks are then joined by whenAllResult and wrapped in the retry policy.
                    List tasks = (List) list.stream()
                            .map(new MappingFunction(3, habitContentSynchronizer.contentStore, string))
                            .collect(Collectors.toList());
                    task2 = (Task2) RetryPolicies.withRetry(Task2.whenAllResult(tasks));
                }
                return task2;
            }
            default: {
                SyncDravoVioUseCase syncDravoVioUseCase = (SyncDravoVioUseCase)this.owner;
                String uid = (String)this.value;
                SyncMode lceMode = (SyncMode)
                        this.dayOrTime;
                CancellationHandle executor = (CancellationHandle)this.name;
                DravoVioData dravoVioData = (DravoVioData)_long;
                syncDravoVioUseCase.getClass();
                // Logs the download, saves it with the handle and mode under the uid, then logs
                // completion. The result is the shared GarviDexModel instance.
                SyncDravoVioUseCase.logDownload(dravoVioData);
                syncDravoVioUseCase.saveDravoVio(executor, lceMode, dravoVioData, uid);
                Ln.i("SyncDravoVioUseCase", "Sync of Skill Track %s finished", new Object[]{uid});

                return GarviDexModel.INSTANCE;
            }
        }

    }

    /**
     * Typed constructor for the daily coaching path. It fixes kind to 3 so accept2 takes that
     * case.
     */
    public CoachingTask(DailyCoachingPresenter owner, CoachingItem dayOrTime, CoachingPresenter.EntryPoint name, Capture value) {
        this.kind = 3;
        this.owner = owner;
        this.dayOrTime = dayOrTime;
        this.name = name;
        this.value = value;
    }

}
