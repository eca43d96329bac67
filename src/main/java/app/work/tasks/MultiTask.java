/*
 * Runs one background operation per call against an untyped payload, with the integer kind
 * choosing the operation. Each branch casts the payload to the type it needs, so a kind paired
 * with the wrong payload fails with ClassCastException at that cast. The branches are independent
 * of one another. Some only read, through database cursors, repositories or remote config JSON.
 * Some write: table wipes, the backup restore in kind 7, and skill-goal stats and skip counts.
 * Several only hand a view action to a presenter through withView. Both fields are final and set
 * once, so each call runs its branch from scratch with nothing carried between calls.
 */
package app.work.tasks;

import androidx.compose.ui.platform.b2_2;
import androidx.work.impl.WorkDatabase;

import app.analytics.AnalyticsEvent;
import app.android.SwitchPredicate;
import app.backup.restore.DeferredStep;
import app.backup.restore.RestoreBackupUseCase;
import app.callback.MultiCallback;
import app.callbacks.SwitchCallback;
import app.callbacks3.ActionDispatcher2;
import app.circles2.CirclesRepositoryImpl;
import app.coaching.presenter.DailyCoachingPresenter;
import app.congrat.BehaviourEventTracker;
import app.congrat.screen.CongratsScreenPresenter;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.ConfigAndLogHolder;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.UserSettingsHolder;
import app.functional.GarviDexModel;
import app.inappmessage.InAppMessageBuilder;
import interstitial.InterstitialPresenter;
import app.login.StaticViewAction;
import app.login.ViewActionDispatcher;
import app.notes.NotePresenter;
import app.onboarding.EnergyOnboardingManager;
import app.onboarding2.OnboardingPresenter;
import app.prefetch2.StorePrefetcher;
import app.remoteconfig2.ConfigCacheReader;
import app.repository.AppComponent;
import app.repository.ItemRepository;
import app.repository.NotificationStore;
import app.ritual.detail.RitualDetailPresenter;
import app.sections.model.ProfilePresenter;
import app.skill.DravoVioDependencies;
import app.skill3.DashboardPresenter;
import app.skill3.SkillLevelDetailPresenter;
import app.skill3.SkillLevelPresenterImpl;
import app.skill3.SkillLevelPresenter2;
import app.skill3.SkillLevelStore;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.task.Task2;
import app.task.TaskCopyContinuation;
import dagger.Lazy;
import app.ui.tabs.FilterPredicate;
import validation.Checks;
import circles2.CircleRepository;
import circles2.CircleStore;
import circles3.CachedCircle;
import app.time.Clock;
import coaching2.GarviDexPresenter;
import fileutils.FileCopier;
import quametro.HabitCompletionLottieProvider;
import habitremoval.RemoveHabitTask;
import idgen.IdSequences;
import jobids.IdGenerator;
import kotlin.jvm.internal.Intrinsics;
import solnezo.LiveDravoVioManager;
import pledge.model.PledgeInfo;
import presenter.BasePresenter;
import remoteconfig.RemoteConfig;
import app.repository.RitualRepository;
import app.training2.TrainingSyncTask;
import survey.SurveyPresenter;
import topbar.TopBarDependencies;
import topbar.TopBarPresenter;
import app.today.feed.TodayListBuilder;
import app.mappers.EntriesMapper;

import co.sylavik.app.deeplink.handler.DeeplinkFilterPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitCompletionLottie;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SuperPowerTable;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryRemoteConfigJson;
import co.sylavik.shared.feature.circles.config.data.model.CircleListRemoteConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.mvp.web.config.WebTabConfig;
import co.sylavik.shared.util.Handler;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.xml.parsers.ParserConfigurationException;

import org.joda.time.DateTime;
import org.xml.sax.SAXException;

import md0.y_2;
import md0.EntryColumns;
import md0.a0_2;
import md0.c_2;
import md0.b0_2;

/**
 * Runs one of several background jobs, selected by {@code kind}, on its payload.
 */
public final class MultiTask implements Callable {
    /**
     * Chooses the branch in call. Values 0 to 28 each have a case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch works on, and its required type depends on kind. Some branches
     * unwrap it first: kind 2 expects a dagger Lazy yielding a StorePrefetcher, and kind 6 a
     * DeferredStep whose source is a MultiCallback.
     */
    public final Object payload;

    /**
     * Payload comes first and kind second, the reverse of the field order.
     */
    public MultiTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kinds 0 to 28 have their own branch. Any other value falls to the default branch, which
     * expects a NotePresenter. Branches that only cause side effects return either null or
     * GarviDexModel.INSTANCE; callers must not read meaning into the difference.
     */
    @Override
    public final Object call() throws IOException, ParserConfigurationException, SAXException {
        int kind = this.kind;
        Object payload = this.payload;
        // Boxed into the Boolean result of kind 21 when at least one habit status matches.
        boolean trueValue = true;
        // Stays null, and kind 13 returns it when the check on the current id does not pass.
        Dravovio noTrack = null;
        switch (kind) {
            case 0:
                {
                    IdGenerator owner = (IdGenerator) payload;
                    // Throws if the payload is null, before the work database is touched.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Hands out the next value of the alarm-manager id sequence kept in the work
                    // database; unlike NextJobIdTask, no range check is applied to it.
                    return IdSequences.nextId((WorkDatabase) owner.workDatabase, "next_alarm_manager_id");
                }
            case 1:
                {
                    // The builder is reached through the dialog wrapper carried as payload. The
                    // current id comes from the ritual repository, is looked up in the challenge
                    // repository, and that entry supplies the returned title.
                    InAppMessageBuilder builder = ((InAppMessageBuilder.IntentDialog) payload).builder;
                    return builder.messageStore.getChallengeRepository()
                            .find(builder.messageStore.getRitualRepository().getCurrentDravoVioId()).getTitle();
                }
            case 2:
                {
                    // Lazy.get resolves the prefetcher, creating it on the first call; dagger's
                    // Lazy returns that same instance afterwards.
                    StorePrefetcher prefetcher = (StorePrefetcher) ((Lazy) payload).get();
                    // Four config keys are added to the prefetcher's key collection on every run
                    // of this branch, before it registers as a listener.
                    prefetcher.keys.add("config_url_go_premium");
                    prefetcher.keys.add("config_url_letter_ceo");
                    prefetcher.keys.add("config_url_sphere_reminder");
                    prefetcher.keys.add("config_url_alarm_sound");
                    prefetcher.remoteConfig.addListener(prefetcher);
                    // Each cached URL starts a fetch chained to a TaskCopyContinuation. The tasks
                    // are not awaited, so the branch returns null while fetches may still be
                    // running.
                    for (String url : (ArrayList<String>) prefetcher.cachedUrls) {
                        Task2 task = prefetcher.eventStore.fetchUrl(prefetcher.cancellation, url);
                        // getClass serves as a null check, so a null task from fetchUrl throws
                        // NullPointerException here rather than inside continueWithTask.
                        task.getClass();
                        task.continueWithTask(new TaskCopyContinuation(task));
                    }
                    return null;
                }
            case 3:
                {
                    EnergyOnboardingManager manager = (EnergyOnboardingManager) payload;
                    // The current id read from the ritual repository selects the track, and the
                    // track's type then selects the ritual.
                    String experimentKey = manager.ritualRepository.getCurrentDravoVioId();
                    Dravovio track = manager.appComponent.getChallengeRepository().find(experimentKey);
                    Optional<Ritual> optional = manager.ritualResolver.resolveForType(track.getType());
                    // Stops the call with this message when no ritual matches the type, so the get
                    // below is reached only with a value present.
                    Checks.checkState(optional.isPresent(), "Could not find Ritual.");
                    return (Ritual) optional.get();
                }
            case 4:
                // Asks the provider for the cache on each run and returns whatever read yields.
                return ((ConfigCacheReader) payload).cacheProvider.get().read();
            case 5:
                {
                    NotificationStore store = (NotificationStore) payload;
                    store.getClass();
                    ArrayList list = new ArrayList<>();
                    a0_2[] columns = SuperPowerTable.PROPERTIES;
                    // The query selects every SuperPowerTable property. It keeps only rows not
                    // marked deleted that also pass a second condition on KEY built against null.
                    b0_2 builder = new b0_2(columns);
                    builder.where(SuperPowerTable.DELETED.isEqualTo(false));
                    EntryColumns.ColumnDefinition column = SuperPowerTable.KEY;
                    column.getClass();
                    builder.where(new c_2(column, y_2.isNot, null));
                    // The cursor is closed in the finally block, so it is released even when
                    // reading a row throws.
                    SquidCursor cursor = store.database.query(SuperPowerTable.class, builder);
                    try {
                        while (cursor.moveToNext()) {
                            // Every model is kept in the list, so each row needs a fresh one;
                            // reusing one, as kind 8 does, would make every entry the same object.
                            AbstractModel record = new SuperPowerTable();
                            record.readPropertiesFromCursor(cursor);
                            list.add(record);
                        }
                    } finally {
                        cursor.close();
                    }
                    // A second pass maps the models to PendingNotification in cursor order; a
                    // query with no rows gives an empty list.
                    ArrayList list1 = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        AbstractModel record = (SuperPowerTable) iterator.next();
                        String stringValue;
                        PendingNotification pending;
                        // TIMESTAMP is unboxed with longValue, so a null timestamp throws
                        // NullPointerException. A null SOURCE maps to a null DataSource, and a
                        // name outside the enum makes valueOf throw IllegalArgumentException.
                        list1.add(pending = new PendingNotification(record.get(SuperPowerTable.ID),
                                record.get(SuperPowerTable.KEY),
                                record.get(SuperPowerTable.TIMESTAMP).longValue(),
                                (stringValue = record.get(SuperPowerTable.SOURCE)) == null ? null
                                : DataSource.valueOf(stringValue)));
                    }
                    return list1;
                }
            case 6:
                {
                    // The step's source must be a MultiCallback, and its tag decides how
                    // classInstance is cast.
                    MultiCallback callback = (MultiCallback) ((DeferredStep) payload).source;
                    int tag = callback.tag;
                    Object target = callback.classInstance;
                    switch (tag) {
                        // Tag 10 means the instance is a ChecklistContract to stop. Any other tag
                        // treats it as a BehaviourEventTracker whose pending queue is cancelled,
                        // and a mismatched instance fails at the cast.
                        case 10:
                            ((ChecklistContract) target).stop();
                            break;
                        default:
                            ((BehaviourEventTracker) target).pendingQueue.cancel();
                            break;
                    }
                    return GarviDexModel.INSTANCE;
                }
            case 7:
                {
                    // Restores a backup from the "restore" directory. Subscription and identity
                    // values are read first, then the database file is replaced and other files
                    // are merged through the handler. Finally the stores are closed and the saved
                    // values are written back.
                    RestoreBackupUseCase useCase = (RestoreBackupUseCase) payload;
                    UserStorage userStorage = useCase.restoreConfig;
                    // These eight values are captured before anything is restored and written back
                    // to the same store near the end of this branch, so they survive the restore.
                    String latestPurchasedProduct = userStorage.getLatestPurchasedProduct();
                    DateTime purchaseDate = userStorage.store.getDate("latestPurchasedProductDate");
                    String purchaseModuleName = userStorage.store.getString("latestPurchasedProductModuleName", null);
                    String purchaseToken = userStorage.store.getString("latestPurchasedProductToken", null);
                    DateTime premiumDate = userStorage.getPremiumSubscriptionDate();
                    String userId = userStorage.getUserId();
                    Boolean webSubscriber = userStorage.isWebSubscriber();
                    Boolean canManage = userStorage.store.getBoolean("can_manage_subscription", true);
                    FileStorage fileStorage = useCase.fileStore;
                    // The one listing feeds both the database loop and the handler loop below.
                    List list = fileStorage.listFiles("restore");
                    Iterator iterator = list.iterator();
                    SquidDatabase database;
                    // Only a file named exactly "sylavik.db" replaces the live database. The
                    // loop stops after the first match, and without a match the live file is left
                    // alone. The database reference is assigned on every pass, so it is set even
                    // when the list is empty.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        database = useCase.syncManager;
                        if (!hasNext) {
                            break;
                        }
                        String name = ((File) iterator.next()).getName();
                        // Null check on the database through getClass.
                        database.getClass();
                        if (!name.equals("sylavik.db")) {
                            continue;
                        }
                        File file = fileStorage.getFileIn("restore", "sylavik.db");
                        // The destination for the restored file is a path supplied by the database
                        // object; the file at that same path is copied to the snapshot below.
                        File file1 = new File(database.w().d());
                        try {
                            // A failed checkpoint is logged and the restore goes on. The cursor
                            // from rawQuery is closed at once, since only the side effect is
                            // wanted.
                            database.rawQuery("PRAGMA wal_checkpoint(3)", null).close();
                        } catch (Exception e1) {
                            Ln.e("DbUtils", e1, "Cannot flush DB journal");
                        }
                        database.d();
                        // The file at the destination path is copied to
                        // restore_snapshot/snapshot.db before it is overwritten, so the
                        // pre-restore database is kept.
                        FileCopier.copy(new File(database.w().d()),
                                useCase.fileStore.getFileIn("restore_snapshot", "snapshot.db"));
                        // The restored file is copied in before the exclusive lock is released,
                        // so no other caller opens (and creates) an empty database there first.
                        database.a();
                        try {
                            synchronized (database.c) {
                                database.e(true);
                            }
                            FileCopier.copy(file, file1);
                        } finally {
                            // Runs whether or not the copy succeeds.
                            database.N();
                        }
                        break;
                    }
                    Optional<Handler> optionalHandler = useCase.optionalHandler;
                    // Without a handler, every file other than the database file is skipped and
                    // only the database is restored.
                    if (optionalHandler.isPresent()) {
                        Handler handler = optionalHandler.get();
                        for (File file : (List<File>) list) {
                            String name = file.getName();
                            database.getClass();
                            if (!name.equals("sylavik.db")) {
                                String name1 = file.getName();
                                name1.getClass();
                                String name2 = new File(name1).getName();
                                // Strips the last extension: "prefs.xml" becomes "prefs",
                                // "a.b.xml" becomes "a.b", a name with no dot is kept whole, and
                                // ".x" becomes an empty string.
                                int lastIndexOf = name2.lastIndexOf(46);
                                if (lastIndexOf != -1) {
                                    name2 = name2.substring(0, lastIndexOf);
                                }
                                // Called once per non-database file, before that file's contents
                                // are read.
                                useCase.dataStore.prepareForRestore();
                                // Every name starting with this fixed prefix is collapsed to the
                                // prefix itself, so several such files are merged into the same
                                // target.
                                if (name2.startsWith("co.thefab.shape")) {
                                    name2 = "co.thefab.shape";
                                }
                                useCase.backupFiles.get(name2).putAll(handler.read(file));
                            }
                        }
                    }
                    // Runs after all files are in place and before the saved values are written
                    // back.
                    useCase.closeAll();
                    // An empty stored language, which is also the default, leaves the session's
                    // language tag untouched.
                    String language = useCase.fileManager.storage.getString("dbInit_appLanguage", "");
                    if (!language.isEmpty()) {
                        useCase.dbSession.setLanguageTag(language);
                    }
                    userStorage.store.putString("latestedPurchasedProduct", latestPurchasedProduct);
                    userStorage.store.putDate("latestPurchasedProductDate", purchaseDate);
                    userStorage.store.putString("latestPurchasedProductModuleName", purchaseModuleName);
                    userStorage.store.putString("latestPurchasedProductToken", purchaseToken);
                    // A user without a premium date gets none back (-1, as getDateTime reads none).
                    userStorage.store.putLong("premiumSubscriptionDate", premiumDate != null ? premiumDate.getMillis() : -1L);
                    userStorage.setUserId(userId);
                    // Unboxing a null from isWebSubscriber would throw NullPointerException here,
                    // after the earlier values are already written.
                    boolean booleanValue = webSubscriber;
                    userStorage.store.putBoolean("web_subscriber", booleanValue);
                    boolean booleanValue1 = canManage;
                    userStorage.store.putBoolean("can_manage_subscription", booleanValue1);
                    // The check comes after the write-back, so even a failed restore keeps the
                    // saved purchase, user id and subscription flags.
                    if (useCase.restoreCancelled) {
                        throw new RuntimeException("Restored database corrupted");
                    }
                    return GarviDexModel.INSTANCE;
                }
            case 8:
                {
                    CircleStore store = ((CircleRepository) payload).store;
                    store.getClass();
                    RuntimeAssert.assertInBackground();
                    HashSet set = new HashSet<>();
                    // Only the circle id column is fetched. One model is reused for every row
                    // because only its id is copied out.
                    EntryColumns.ColumnDefinition[] columns = {CachedCircle.CIRCLE_ID};
                    b0_2 builder = new b0_2(columns);
                    SquidCursor cursor = store.remoteStore.query(CachedCircle.class, builder);
                    try {
                        CachedCircle cached = new CachedCircle();
                        while (cursor.moveToNext()) {
                            cached.readPropertiesFromCursor(cursor);
                            set.add(cached.getCircleId());
                        }
                    } finally {
                        cursor.close();
                    }
                    // The set drops duplicate ids; with no cached circles it is empty.
                    return set;
                }
            case 9:
                {
                    CirclesRepositoryImpl impl = (CirclesRepositoryImpl) payload;
                    Optional<CircleListRemoteConfigJson> config = impl.cacheStore.getConfig();
                    List list;
                    // No cached config gives an immutable empty list. Otherwise a mutable
                    // ArrayList sized to the entry count is returned.
                    if (!config.isPresent()) {
                        list = Collections.emptyList();
                    } else {
                        CircleListRemoteConfigJson json = config.get();
                        List<CircleEntryRemoteConfigJson> circles = json.getCircles();
                        ArrayList list1 = new ArrayList<>(circles.size());
                        for (CircleEntryRemoteConfigJson json1 : circles) {
                            try {
                                // An entry that fails to map is logged with its id and the config
                                // version, then skipped. The result can therefore be shorter than
                                // the config's list without the call failing.
                                list1.add(json1.toDomainModel(impl.eventBus.get()));
                            } catch (Exception e1) {
                                Ln.wtf("CirclesRepositoryImpl", e1,
                                        "Cannot map circle config entry with id `%s` in config version: `%s`",
                                        json1.getId(), json.getVersion());
                            }
                        }
                        list = list1;
                    }
                    return list;
                }
            case 10:
                {
                    CongratsScreenPresenter presenter = (CongratsScreenPresenter) payload;
                    // The screen config is read at call time and passed, with the presenter, to
                    // the view action.
                    PledgeInfo pledgeInfo = presenter.screenConfig;
                    presenter.withView(new ActionDispatcher2(18, presenter, pledgeInfo));
                    return GarviDexModel.INSTANCE;
                }
            case 11:
                {
                    BasePresenter presenter = (GarviDexPresenter) payload;
                    presenter.getClass();
                    // Only hands a view action to the presenter; the null return carries no
                    // result.
                    presenter.withView(new SwitchCallback(4));
                    return null;
                }
            case 12:
                return ((LiveDravoVioManager) payload).getLastJoinedFeedId();
            case 13:
                {
                    ProfilePresenter presenter = (ProfilePresenter) payload;
                    RitualRepository repository = presenter.ritualRepository;
                    // When the check on the current id passes, the id is read again for the
                    // lookup; otherwise noTrack, which is null, is returned.
                    return b2_2.t0(repository.getCurrentDravoVioId())
                            ? presenter.appComponent.getChallengeRepository().find(repository.getCurrentDravoVioId()) : noTrack;
                }
            case 14:
                {
                    ((HabitCompletionLottieProvider) payload).userStorage.database.deleteWhere(HabitCompletionLottie.class, null);
                    return GarviDexModel.INSTANCE;
                }
            case 15:
                {
                    TrainingSyncTask task = (TrainingSyncTask) payload;
                    // The two tables are cleared by separate calls, so a failure in the second
                    // leaves the training rows already deleted.
                    task.downloadManager.database.deleteWhere(Training.class, null);
                    task.trainingRepository.database.deleteWhere(TrainingStep.class, null);
                    return GarviDexModel.INSTANCE;
                }
            case 16:
                {
                    InterstitialPresenter presenter = (InterstitialPresenter) payload;
                    // The ritual's shown notification is taken down; the reminders below post anew.
                    presenter.scheduler.onDismissed(presenter.screen);
                    // The type itself is kept for the error message; the ordinal picks the branch.
                    AlarmType alarmType = presenter.screen.getAlarmType();
                    int alarmTypeOrdinal = presenter.screen.getAlarmType().ordinal();
                    ReminderManager reminderManager = presenter.ruleEngine;
                    switch (alarmTypeOrdinal) {
                        // Ordinal 0 schedules the dismiss alarm and reschedules reminders;
                        // ordinals 1 and 2 schedule the alarm bip instead.
                        case 0:
                            reminderManager.scheduleDismissAlarm(presenter.screen);
                            // The ritual's alarms are saved anew through the reminder manager.
                            reminderManager.rescheduleReminders(presenter.screen);
                            break;
                        case 1:
                        case 2:
                            reminderManager.scheduleAlarmBip(presenter.screen);
                            break;
                        default:
                            // Any other ordinal throws before scheduleNotification, so no
                            // notification is scheduled, though onDismissed has already run.
                            throw new IllegalArgumentException("unexpected alarmType value " + alarmType);
                    }
                    // Reached for ordinals 0 to 2, after their alarm work.
                    reminderManager.scheduleNotification(presenter.screen);
                    return null;
                }
            case 17:
                // Passes false to findCurrentHabit and returns its result unchanged.
                return ((DailyCoachingPresenter) payload).contentResolver.coachingRepository.findCurrentHabit(false);
            case 18:
                {
                    RemoveHabitTask removeTask = (RemoveHabitTask) payload;
                    Habit habit = removeTask.habit;
                    // Every ritual is examined, including those that findAllRituals(false) returns;
                    // the flag is passed through unchanged.
                    for (Ritual ritual : removeTask.ritualRepository.findAllRituals(false)) {
                        long ritualId = ritual.getRowIdValue();
                        // Loads the user habits of each ritual. The predicate built from the
                        // removed habit decides whether any of them belongs to it.
                        List<UserHabit> list = removeTask.userHabitRepository.findAllByRitual(ritualId);
                        RitualManager manager = removeTask.ritualManager;
                        manager.getClass();
                        DeeplinkFilterPredicate predicate = new DeeplinkFilterPredicate(habit, 2);
                        Iterator<UserHabit> iterator = list.iterator();
                        int index = 0;
                        // Finds the index of the first matching user habit, or -1 when none match.
                        // For [a, b, c] with b matching, index is 1 and the skill goal is removed;
                        // with no match, index ends at -1 and nothing happens. The full list, not
                        // the matching habit, goes to removeSkillGoal.
                        while (true) {
                            if (iterator.hasNext()) {
                                if (!predicate.apply(iterator.next())) {
                                    index++;
                                    continue;
                                }
                            } else {
                                index = -1;
                            }
                            if ((index != -1 ? 1 : 0) != 0) {
                                manager.removeSkillGoal(ritual, list, habit.getUid());
                            }
                            break;
                        }
                    }
                    Habit habit2 = removeTask.habit;
                    ItemRepository items = removeTask.itemRepository;
                    items.indexOf(habit2.getUid());
                    return null;
                }
            case 19:
                {
                    TopBarPresenter presenter = (TopBarPresenter) payload;
                    // The current tab picks the config section.
                    Tab tab = presenter.currentTab;
                    List list;
                    // With the feature off, the branch returns an empty list without reading
                    // remote config.
                    if (presenter.feature.isEnabled("top_bar_extra_buttons")) {
                        TopBarDependencies deps = presenter.deps;
                        deps.getClass();
                        RuntimeAssert.assertInBackground();
                        deps.tabsMapper.getClass();
                        RemoteConfig.HomeSection section = TabsMapper.toSection(tab);
                        ConfigAndLogHolder configAndLog = deps.configAndLogHolder;
                        configAndLog.getClass();
                        Optional optional = Optional.empty();
                        try {
                            // The raw config string is wrapped as the value of a configsMap field
                            // so it parses into one TopBarConfig. A parse failure is logged and
                            // leaves the Optional empty.
                            String json = "{\"configsMap\":" + configAndLog.remoteConfig.getString("config_top_bar") + "}";
                            if (!b2_2.v0(json)) {
                                // ofNullable turns a null parse result into an empty Optional.
                                optional = Optional.ofNullable(configAndLog.logger.fromJson(json, TopBarConfig.class));
                            }
                        } catch (Exception e1) {
                            Ln.e("TopBarConfigProvider", e1, "Fetching top bar config failed.");
                        }
                        // An empty TopBarConfig stands in when nothing parsed, so the lookups
                        // below still run.
                        TopBarConfig config = (TopBarConfig) optional.orElse(new TopBarConfig());
                        // Locale.ROOT keeps the key independent of the device language; a section
                        // named HOME is looked up under "home".
                        Optional optional1 = Optional.ofNullable(config.get(section.name().toLowerCase(Locale.ROOT)));
                        List<TopBarConfig.ButtonConfig> list1 = config.get("default");
                        // The section's own buttons come first. Without them the "default" entry
                        // is used, and without that an empty list, before FilterPredicate drops
                        // buttons.
                        list = (List) ((List) optional1.orElse(list1 == null ? Collections.emptyList() : list1))
                                .stream().filter(new FilterPredicate(deps, 13)).collect(Collectors.toList());
                    } else {
                        list = Collections.emptyList();
                    }
                    return list;
                }
            case 20:
                {
                    OnboardingPresenter presenter = (OnboardingPresenter) payload;
                    // The flag is set before the view action is queued.
                    presenter.isDownloadProgressShown = true;
                    presenter.withView(new EntriesMapper(26));
                    return null;
                }
            case 21:
                {
                    RitualDetailPresenter presenter = (RitualDetailPresenter) payload;
                    long ritualId = presenter.ritual.getRowIdValue();
                    List<UserHabit> list = presenter.ritualStore.habitRepository.findAllByRitual(ritualId);
                    Boolean result;
                    // A ritual with no habits returns false without querying any statuses.
                    if (list.isEmpty()) {
                        result = Boolean.FALSE;
                    } else {
                        DateTime time = presenter.dateProvider.now();
                        // Statuses are taken at the current time and counted against the
                        // predicate. With three habits of which one matches, the count is 1 and
                        // the result is true.
                        result = presenter.ritualStore.getHabitStatuses(list, time, false).stream()
                                .filter(new SwitchPredicate(25)).count() <= 0L ? false : trueValue;
                    }
                    return result;
                }
            case 22:
                // Passes true to findAllRituals, where kind 18 passes false.
                return ((TodayListBuilder) payload).manager.getRitualRepository().findAllRituals(true);
            case 23:
                {
                    BasePresenter presenter = (DashboardPresenter) payload;
                    presenter.getClass();
                    // Hands a fixed view action to the presenter and returns null.
                    presenter.withView(new StaticViewAction(29));
                    return null;
                }
            case 24:
                {
                    SkillLevelDetailPresenter presenter = (SkillLevelDetailPresenter) payload;
                    // The skip count is kept per journey (the skip dialog's "per journey"), under
                    // the current track's id, where the skip check (UseCaseTask) reads it.
                    String skillId = presenter.skillLevelSource.getDravoVioId();
                    Boolean result;
                    // A null track id returns false, and no stats or skip count are recorded.
                    if (skillId != null) {
                        SkillLevel skillLevel = presenter.getState().skillLevel;
                        DravoVioDependencies dravoVioDeps = presenter.dravoVioDeps;
                        dravoVioDeps.getClass();
                        // Stats, the level update and analytics are written only for a level that
                        // is not completed and whose goal exists with a nonempty habit id list.
                        // Otherwise the branch goes straight to the skip count.
                        if (skillLevel.getState() != GoalState.COMPLETED) {
                            SkillGoal skillGoal = skillLevel.getSkillGoal();
                            if (skillGoal != null && !skillGoal.get(SkillGoal.habitIdsColumn).isEmpty()) {
                                List<String> habitIds = skillGoal.getHabitIds();
                                Integer value = skillGoal.getValue();
                                for (String habitId : habitIds) {
                                    AppComponent appComponent = dravoVioDeps.userService;
                                    SkillGoalHabitStat stat = appComponent.getSkillGoalHabitStatRepository().findSkillGoal(habitId, skillGoal.getUid());
                                    // A habit without a stat gets a new one linked to the goal,
                                    // with first and last done set from the clock. Each reads its
                                    // own now, so the two can differ slightly.
                                    if (stat == null) {
                                        stat = new SkillGoalHabitStat();
                                        stat.set(SkillGoalHabitStat.habitIdProperty, habitId);
                                        stat.putTransitory("skillgoal", skillGoal);
                                        String uid = skillGoal.getUid();
                                        stat.set(SkillGoalHabitStat.skillGoalIdProperty, uid);
                                        Clock clock = dravoVioDeps.clock;
                                        stat.setLastDone(clock.now());
                                        stat.setFirstDone(clock.now());
                                    }
                                    // Existing and new stats alike get the goal's value as their
                                    // streak and are persisted one at a time.
                                    stat.set(SkillGoalHabitStat.streakProperty, value);
                                    appComponent.getSkillGoalHabitStatRepository().database.persist(stat, 0);
                                }
                                // The level is updated once, after all habit stats, and the skip
                                // is then tracked with the goal and parent identifiers.
                                dravoVioDeps.dravoVioRepository.update(skillLevel);
                                AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Id", skillGoal.getUid(),
                                        "Name", skillGoal.getTitle(), "ParentType",
                                        skillLevel.getType().toString(), "ParentId", skillLevel.getUid());
                                dravoVioDeps.analytics.trackEventWithProperties("Skill Goal Skipped", params);
                            }
                        }
                        UserSettingsHolder userSettings = presenter.userSettings;
                        userSettings.getClass();
                        String skipCountKey = "skill_level_skip_count_".concat(skillId);
                        // The skip count rises by one for the track, whether or not the
                        // goal was changed. For example, a stored 2 becomes 3 under
                        // "skill_level_skip_count_<id>".
                        int count = userSettings.settings.getInt(skipCountKey, 0) + 1;
                        String skipCountKeyAgain = "skill_level_skip_count_".concat(skillId);
                        userSettings.settings.putInt(skipCountKeyAgain, count);
                        // The result is whether the checker reports a next level, read after the
                        // count is stored.
                        result = presenter.nextLevelChecker.hasNext();
                    } else {
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            case 25:
                {
                    SkillLevelStore store = (SkillLevelStore) payload;
                    // Passes the store's own cached level to its completer.
                    store.skillLevelCompleter.update(store.skillLevelCache);
                    return null;
                }
            case 26:
                {
                    SkillLevelPresenterImpl presenter = (SkillLevelPresenterImpl) payload;
                    // With nothing stored, the lookup is made with a null id.
                    String skillId = presenter.skillLevelStore.store.getString("lastUnlockedSkillContent", null);
                    return presenter.skillLevelRepository.getGoalRepository().find(skillId);
                }
            case 27:
                {
                    SkillLevelPresenter2 presenter = (SkillLevelPresenter2) payload;
                    // The level's screen is loading: its content notification is cleared.
                    presenter.notificationCallback.onPlanRestored(presenter.currentSkill);
                    // The completer update comes after the notification call.
                    presenter.skillLevelCompleter.update(presenter.currentSkill);
                    return null;
                }
            case 28:
                {
                    BasePresenter presenter = (SurveyPresenter) payload;
                    presenter.getClass();
                    // Hands the presenter a view action built with it, and returns null.
                    presenter.withView(new ViewActionDispatcher(presenter, 20));
                    return null;
                }
            default:
                {
                    NotePresenter presenter = (NotePresenter) payload;
                    // A missing config is logged and then thrown as IllegalStateException.
                    Optional<WebTabConfig> config = presenter.webTabConfigProvider.getConfig();
                    if (!config.isPresent()) {
                        Ln.wtf("WebTabPresenter", "Config missing for web tab");
                        throw new IllegalStateException("Config missing for web tab");
                    }
                    String url = config.get().getUrl();
                    String backgroundColor = config.get().getBackgroundColor();
                    Boolean result;
                    // The presenter's title and body fields hold the last url and background
                    // color. url.equals needs a non-null url, while Objects.equals accepts null
                    // colors.
                    if (url.equals(presenter.title) && Objects.equals(backgroundColor, presenter.body)) {
                        // An unchanged config returns FALSE. A change stores the new pair and
                        // returns TRUE, so a second call with the same config returns FALSE.
                        result = Boolean.FALSE;
                    } else {
                        presenter.title = url;
                        presenter.body = backgroundColor;
                        result = Boolean.TRUE;
                    }
                    return result;
                }
        }
    }
}
