/*
 * Runs one of thirty pieces of work, chosen by kind, when call() is invoked. target is the object
 * the work acts on and argument is its single input; both are cast to the types the chosen case
 * expects. The cases mix lookups that return an entity or an Optional, writes that persist or
 * delete rows, and branches that only hand an action to a presenter's runOnView. Several lookups
 * signal a missing record by throwing NoContentException or IllegalArgumentException rather than
 * returning null. Cases that only act return GarviDexModel.INSTANCE or null. Two cases hold a lock
 * while they work: one on the data source's buttonsLock, the other on the journal repository.
 */
package app.clicks;

import androidx.compose.ui.platform.b2_2;

import app.ritual2.AddHabitsPresenter;
import app.analytics.AnalyticsEvent;
import app.feed3.AvatarResolver;
import app.challenge3.ChallengeIntroPresenter;
import actions.CircleFeedPresenter;
import content.ContentItem;
import app.feed.model.ScreenState;
import coaching2.CoachingPresenter;
import coaching2.GarviDexPresenter;
import co.sylavik.app.ui.screen.skilllevel.MotivatorFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.feature.sync.content.data.NoContentException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import app.home.CongratPresenterImpl;
import app.home.PresenterCallback;
import today.TodayPresenter;
import app.content3.ItemHolder;
import app.content3.RepositoryHolder;
import contentloader.ContentLoader;
import app.habit3.CreateHabitPresenter;
import org.joda.time.DateTime;
import soldelio.DeeplinkHandler;
import deletion.RecordDeleter;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.analytics2.EditorialTabEventSource;
import app.analytics2.ViewStateMapper;
import editorial2.EditorialStackButtonMapper;
import editorial2.EditorialStackedButtonsDataSource;
import editorial2.StoreItem;
import app.ui.tabs.FilterPredicate;
import app.functional.GarviDexModel;
import app.listeners2.MappingFunction;
import html.HtmlRenderer;
import ids.FeedIdParser;
import app.android.DispatchConsumer;
import app.android.ResultMapper;
import app.android.SwitchPredicate;
import livesession.SolneZo;
import livesession.SolneZoSnapshot;
import feed.FeedId;
import livefeed.LiveFeed;
import solnezo.LiveDravoVioManager;
import solnezo.LiveDravoVioManagerImpl;
import app.alnotra.listeners.ConfigMapper;
import content.JournalDayNoteRow;
import content.JournalEntryRow;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.onboarding.OnboardingTask;
import app.onboarding.ConditionFilter;
import zentetor.LocalZenteTorProvider;
import zentetor.ZenteTorProvider;
import store.StoreHolder;
import postactions.PostViewAction;
import app.postdetails.PostDetailsPresenter;
import presenter.BasePresenter;
import md0.EntryColumns;
import journal.ContentRecord;
import app.journal.JournalEntry;
import app.repository.ChallengeRepository;
import app.repository.JournalEntryRepository;
import app.repository.CriterionDao;
import app.repository.HabitCompletionRepository;
import app.repository.JournalRepository;
import app.repository.AppComponent;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import app.dailycheck2.CheckInProcessor;
import app.rituals.RitualCallbackDispatcher;
import sharing.ShareAfterSubscribedConfig;
import app.share2.ShareAvailabilityChecker;
import app.task.Task2;
import app.camera.impl.ToStringHelper;
import app.camera.impl.Strings;
import app.time.Clock2;
import app.time.Clock;
import app.time.AppDateTime;
import app.today.TutorialStepHandler;
import app.content4.ValueMapper;
import app.callback.MultiCallback;

import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class TaskDispatcher implements Callable {
    /**
     * Picks the branch in call(): 0 to 28 have their own case, and any other value runs the
     * TodayPresenter branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws MissingSolneZoConfigException {
        switch (this.kind) {
            case 0:
                TrainingContentOpener contentPresenter = (TrainingContentOpener) this.target;
                String contentId = (String) this.argument;
                // Returns whatever the download manager's findByUid yields for the id, without
                // wrapping or checking it.
                return contentPresenter.syncTask.downloadManager.findByUid(contentId);
            case 1:
                ZenteTorProvider zenteTorProvider = (ContentLoader) this.target;
                String contentId2 = (String) this.argument;
                ZenteTorJson parseZenteTor = zenteTorProvider.parseZenteTor(contentId2, "qa");
                // A null parse result is reported by throwing NoContentException; only a parsed
                // result is mapped.
                if (parseZenteTor != null) {
                    return zenteTorProvider.mapZenteTor(parseZenteTor, "3 min");
                }
                throw new NoContentException();
            case 2:
                MotivatorFragment motivatorFragment = (MotivatorFragment) this.target;
                String templateName = (String) this.argument;
                // Stays null if loading or rendering the template throws, so the caller gets null
                // and the error is logged with the template name.
                Object motivatorHtml = null;
                try {
                    String rendered = HtmlRenderer.render(HtmlRenderer.loadTemplate(motivatorFragment.getActivity(), templateName));
                    // Keeps the unpersonalized html if the name can't be filled in
                    motivatorHtml = rendered;
                    motivatorHtml = rendered.replace("{{NAME}}", motivatorFragment.settings.getDisplayName());
                } catch (Exception e) {
                    Ln.e("MotivatorFragment", e, Strings.concat("Failed rendering html: ", templateName));
                }
                return motivatorHtml;
            case 3:
                EditorialTabEventSource eventSource = (EditorialTabEventSource) this.target;
                Optional optional = (Optional) this.argument;
                // The Optional must hold a config, since get() throws NoSuchElementException when
                // it is empty.
                EditorialConfig editorialConfig = (EditorialConfig) optional.get();
                List list = (List) Arrays.stream(editorialConfig.getTabs()).flatMap(new MappingFunction(3)).filter(new FilterPredicate(eventSource, 3)).map(new ViewStateMapper(0, eventSource, editorialConfig)).collect(Collectors.toList());
                // With no matching items, the event carries no parameters. Otherwise each of the
                // five keys gets the items mapped its own way and joined in brackets. For example,
                // two items mapped to a and b give "[a,b]", with the same item order for every
                // key.
                if (list.isEmpty()) {
                    return new AnalyticsEvent.EventParams();
                }
                return new AnalyticsEvent.EventParams(new Object[]{"ParentId", ToStringHelper.finish(new StringBuilder("["), (String) list.stream().map(new ResultMapper(6)).collect(Collectors.joining(",")), "]"), "Contents", ToStringHelper.finish(new StringBuilder("["), (String) list.stream().map(new ConfigMapper(eventSource, 1)).collect(Collectors.joining(",")), "]"), "Type", ToStringHelper.finish(new StringBuilder("["), (String) list.stream().map(new ValueMapper(2)).collect(Collectors.joining(",")), "]"), "Id", ToStringHelper.finish(new StringBuilder("["), (String) list.stream().map(new MappingFunction(4)).map(new app.android.MappingFunction(2)).collect(Collectors.joining(",")), "]"), "Origin", ToStringHelper.finish(new StringBuilder("["), (String) list.stream().map(new ResultMapper(7)).map(new MappingFunction(5)).collect(Collectors.joining(",")), "]")});
            case 4:
                CriterionDao criterionDao = (CriterionDao) this.target;
                String garviDexEntryId = (String) this.argument;
                GarviDexEntry byId = criterionDao.find(garviDexEntryId);
                // Looks for the entry after this one in the same GarviDex: the query matches the
                // same garviDexId and a position one higher, so position 3 looks for 4. The
                // position is unboxed with intValue, so it must be set. A null query result
                // becomes an empty Optional, while an unknown id throws.
                if (byId != null) {
                    String garviDexId = byId.getGarviDexId();
                    EntryColumns.CoachingSeriesEntryColumn garviDexEntryColumn = GarviDexEntry.positionProperty;
                    return Optional.ofNullable(criterionDao.database.p(GarviDexEntry.class, GarviDexEntry.garviDexIdProperty.eq(garviDexId).and(garviDexEntryColumn.eq(byId.get(garviDexEntryColumn).intValue() + 1)), GarviDexEntry.columns));
                }
                throw new IllegalArgumentException(Strings.concat("No GarviDexEntry with id=", garviDexEntryId));
            case 5:
                return ((RitualRepository) this.target).findByKey((String) this.argument);
            case 6:
                return ((ChallengeRepository) this.target).find((String) this.argument);
            case 7:
                // Cases 7, 9 and 11 only wrap the argument in an action for runOnView and return
                // null.
                BasePresenter circleFeedPresenter = (CircleFeedPresenter) this.target;
                ContentItem contentItem = (ContentItem) this.argument;
                circleFeedPresenter.runOnView(new actions.PostViewAction(contentItem, 0));
                return null;
            case 8:
                GarviDexPresenter garviDexPresenter = (GarviDexPresenter) this.target;
                String seriesId = (String) this.argument;
                GarviDex garviDex = garviDexPresenter.contentRepository.getGarviDexDao().find(seriesId);
                if (garviDex != null) {
                    // The found series is put in seriesCache under its id before it is returned; a
                    // missing id throws and caches nothing.
                    garviDexPresenter.seriesCache.put(seriesId, garviDex);
                    return garviDex;
                }
                throw new IllegalArgumentException(Strings.concat("No GarviDex with id=", seriesId));
            case 9:
                BasePresenter coachingPresenter = (CoachingPresenter) this.target;
                GarviDexEntry garviDexEntry = (GarviDexEntry) this.argument;
                coachingPresenter.runOnView(new MultiCallback(garviDexEntry, 22));
                return null;
            case 10:
                AvatarResolver avatarResolver = (AvatarResolver) this.target;
                Boolean image = (Boolean) this.argument;
                return avatarResolver.resolveAvatar(image);
            case 11:
                BasePresenter postDetailsPresenter = (PostDetailsPresenter) this.target;
                ScreenState screenState = (ScreenState) this.argument;
                postDetailsPresenter.runOnView(new PostViewAction(screenState, 13));
                return null;
            case 12:
                EditorialStackedButtonsDataSource dataSource = (EditorialStackedButtonsDataSource) this.target;
                StoreItem newItem = (StoreItem) this.argument;
                // Waiting for the initial load and then swapping the button both happen under
                // buttonsLock, so other code holding that lock sees the list either before or
                // after the change. Any button matched by ConditionFilter for the new item is
                // removed before the new item is added. The database calls follow the list change,
                // and n() sits in finally, so it runs even when an earlier call throws.
                synchronized (dataSource.buttonsLock) {
                    try {
                        dataSource.awaitInitialLoad();
                        dataSource.buttons.removeIf(new ConditionFilter(newItem, 6));
                        dataSource.buttons.add(newItem);
                        dataSource.database.c();
                        SquidDatabase squidDatabase = dataSource.database;
                        squidDatabase.J(EditorialStackButtonMapper.toRecord(newItem), 6);
                        dataSource.database.R();
                    } finally {
                        dataSource.database.n();
                    }
                }
                return null;
            case 13:
                RepositoryHolder repositoryHolder = (RepositoryHolder) this.target;
                String entryId = (String) this.argument;
                JournalEntryRepository taskRepository = repositoryHolder.taskRepository;
                // The entry is loaded twice. The first load supplies its link, whose file is
                // deleted when the link is non-null and b2_2.z0 returns false. The second load
                // supplies the id and timestamp used for the row delete.
                String attachment = taskRepository.findById(entryId).link;
                if (attachment != null && !b2_2.z0(attachment)) {
                    repositoryHolder.fileStore.deletePath(attachment);
                }
                ContentRecord record = taskRepository.findById(entryId);
                // A delete that touches zero rows throws IllegalStateException, so the day change
                // is announced only after a row was removed.
                if (taskRepository.database.m(JournalEntryRow.class, JournalEntryRow.ID.eq(record.id)) == 0) {
                    throw new IllegalStateException(Strings.concat("Cannot delete object with id=", record.id));
                }
                taskRepository.notifyDayChanged(record.timestamp);
                return GarviDexModel.INSTANCE;
            case 14:
                ItemHolder itemHolder = (ItemHolder) this.target;
                JournalEntry request = (JournalEntry) this.argument;
                JournalRepository journalRepository = itemHolder.source;
                String noteId;
                // Locking the repository makes finding or creating the day's note and saving it
                // one step, for any code that locks the same repository. Two such calls for one
                // day therefore cannot both create a note. An existing note keeps its id, while a
                // new one gets a random UUID. A null date stores a null timestamp. If the save
                // reports false, the exception names the request's id rather than the note's.
                synchronized (journalRepository) {
                    JournalDayNoteRow note = journalRepository.findNoteForDay(request.getDate());
                    if (note == null) {
                        note = new JournalDayNoteRow();
                        note.set(JournalDayNoteRow.ID, UUID.randomUUID().toString());
                    }
                    DateTime date = request.getDate();
                    note.set(JournalDayNoteRow.TIMESTAMP, date != null ? Long.valueOf(date.getMillis()) : null);
                    note.set(JournalDayNoteRow.TYPE, request.getType());
                    if (!journalRepository.database.J(note, 0)) {
                        throw new IllegalStateException("Cannot persist object with id=" + request.getId());
                    }
                    noteId = note.get(JournalDayNoteRow.ID);
                }
                return noteId;
            case 15:
                RecordDeleter recordDeleter = (RecordDeleter) this.target;
                String contentId3 = (String) this.argument;
                SkillLevel skillLevel = recordDeleter.repository.find(contentId3);
                // An unknown id is not an error: nothing is removed and INSTANCE is still
                // returned.
                if (skillLevel != null) {
                    recordDeleter.store.remove(skillLevel);
                }
                return GarviDexModel.INSTANCE;
            case 16:
                LocalZenteTorProvider localProvider = (LocalZenteTorProvider) this.target;
                String queryKey = (String) this.argument;
                SkillLevel localSkillLevel = localProvider.localStore.find(queryKey);
                // Only the local store is consulted, and a miss throws NoContentException.
                if (localSkillLevel != null) {
                    return localSkillLevel;
                }
                throw new NoContentException();
            case 17:
                StoreHolder storeHolder = (StoreHolder) this.target;
                OnboardingStepSolviVex step = (OnboardingStepSolviVex) this.argument;
                String storedUserId = storeHolder.store.getUserId();
                List data = step.getData();
                // Shuffling works on this copy, so the list from step.getData() keeps its order
                // and only the ordered data changes.
                ArrayList orderedData = new ArrayList<>(data);
                // When randomizing, the stored user id must be non-null because hashCode is called
                // on it. The same id and data always give the same order, since String.hashCode
                // and a seeded Random are deterministic.
                if (step.getRandomizeDataOrder()) {
                    // Seeded per user so the order stays the same for them
                    long seed = storedUserId.hashCode();
                    Collections.shuffle(orderedData, new Random(seed));
                }
                step.setOrderedData(orderedData);
                return step;
            case 18:
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.target;
                DeeplinkHandler.Input input = (DeeplinkHandler.Input) this.argument;
                return deeplinkHandler.contentRepository.getChallengeRepository().find(input.getDravoVioId());
            case 19:
                TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) this.target;
                String stepId = (String) this.argument;
                DateTime now = tutorialStepHandler.stepScheduler.now();
                // The rule lookup uses the scheduler's current time, and get() unwraps its result.
                return tutorialStepHandler.ruleHandler.getScriptScreen(stepId, now).get();
            case 20:
                GarviDexDownloadManager seriesDownloadManager = (GarviDexDownloadManager) this.target;
                String seriesId2 = (String) this.argument;
                // Each entry that findByTag returns for the series id goes to DispatchConsumer
                // with code 14; an empty list does nothing.
                seriesDownloadManager.garviDexEntryStore.getCriterionDao().findByTag(seriesId2).stream().forEach(new DispatchConsumer(seriesDownloadManager, 14));
                return GarviDexModel.INSTANCE;
            case 21:
                DownloadManager downloadManager = (DownloadManager) this.target;
                String resourceId = (String) this.argument;
                // Works as get-or-create: a missing id gets a new DownloadEntry stored in the map,
                // so a second call with the same id returns that same object.
                LinkedHashMap<String, DownloadManager.DownloadEntry> entries = downloadManager.entries;
                Optional cachedEntry = Optional.ofNullable(entries.get(resourceId));
                DownloadManager.DownloadEntry entry;
                if (cachedEntry.isPresent()) {
                    entry = (DownloadManager.DownloadEntry) cachedEntry.get();
                } else {
                    entry = new DownloadManager.DownloadEntry(resourceId);
                    entries.put(resourceId, entry);
                }
                return entry;
            case 22:
                LiveDravoVioManagerImpl liveDravoVioManager = (LiveDravoVioManagerImpl) this.target;
                // The result is always a present Optional, holding the status, the challenge, the
                // participant count and the device's user id.
                SolneZo solneZo = liveDravoVioManager.getChallenge((FeedId) this.argument);
                SolneZoStatus status = liveDravoVioManager.getStatus(solneZo);
                // The status and the participant count for it are both derived from the same
                // SolneZo object, so the snapshot is consistent.
                int participants = liveDravoVioManager.notificationIds.getParticipantsForStatus(solneZo, status);
                String userId = liveDravoVioManager.deviceInfo.getUserId();
                return Optional.of(new SolneZoSnapshot(status, solneZo, participants, userId));
            case 23:
                MviContainer mviContainer = (MviContainer) this.target;
                Action action = (Action) this.argument;
                // The action is applied to the container during call(), and the caller gets
                // INSTANCE rather than any outcome of the action.
                action.apply2(mviContainer);
                return GarviDexModel.INSTANCE;
            case 24:
                AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) this.target;
                Habit habit = (Habit) this.argument;
                // createSkillGoal receives the presenter's current ritual and habit list. Its
                // result, null included, is returned to the caller as is.
                Ritual selectedRitual = addHabitsPresenter.ritual;
                List<UserHabit> userHabits = addHabitsPresenter.habits;
                UserHabit userHabit = addHabitsPresenter.ritualManager.createSkillGoal(selectedRitual, userHabits, habit);
                // The total is recalculated only when createSkillGoal returns a habit. It sums the
                // presenter's list as it stands afterwards; for example, durations 5, 10 and 2
                // give 17. Every duration must be non-null.
                if (userHabit != null) {
                    int totalDuration = 0;
                    for (UserHabit existing : addHabitsPresenter.habits) {
                        totalDuration += existing.getCountDownValue().intValue();
                    }
                    addHabitsPresenter.habitCount = totalDuration;
                }
                return userHabit;
            case 25:
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.target;
                ShareAfterSubscribedConfig shareDeepLinkConfig = (ShareAfterSubscribedConfig) this.argument;
                // The deep link is built from the presenter's feedId, using the share config
                // passed as argument.
                return shareDeepLinkConfig.shareDeepLink().buildDeepLink(challengeIntroPresenter.feedId);
            case 26:
                CongratPresenterImpl congratPresenter = (CongratPresenterImpl) this.target;
                Ritual completedRitual = (Ritual) this.argument;
                long ritualId = completedRitual.getId();
                UserHabitRepository ritualHabitRepository = congratPresenter.userRepository;
                ArrayList ritualHabits = ritualHabitRepository.readHabits(ritualHabitRepository.queryByRitual(ritualId));
                // A ritual with no habits returns at once, so nothing is counted or recorded for
                // it.
                if (ritualHabits.isEmpty()) {
                    return GarviDexModel.INSTANCE;
                }
                Clock clock = congratPresenter.clockProvider;
                DateTime checkTime = clock.now();
                HabitCompletionRepository completionRepository = congratPresenter.habitStorage;
                // Counts the habit statuses, taken at the presenter clock's current time, that
                // pass SwitchPredicate(18). That count is compared with the number of habits
                // below.
                long completedCount = completionRepository.getHabitStatuses(ritualHabits, checkTime, false).stream().filter(new SwitchPredicate(18)).count();
                long ritualId2 = completedRitual.getId();
                DateTime today = Clock2.now();
                // The duplicate check spans the current day by Clock2. At 15:00 it covers 00:00
                // that day up to 00:00 the next, with the end taken from plusDays(1) at the start
                // of day.
                boolean alreadyRecorded = completionRepository.hasRitualCompletionBetween(ritualId2, today.withTimeAtStartOfDay(), today.plusDays(1).withTimeAtStartOfDay());
                // The ritual counts as complete once all its habits are done, recorded at most once a day
                if (completedCount == ritualHabits.size() && !alreadyRecorded) {
                    // On completion the order is: save a RITUAL_COMPLETE UserAction at the
                    // adjusted time, update ritual stats, compute the streak and record the result
                    // with 100.0 and that streak, notify the habit loader and analytics, and
                    // finally start OnboardingTask 4 with PresenterCallback as its continuation.
                    // The action, the stats and the recorded result all use the same eventTime.
                    DateTime completionTime = clock.now();
                    CheckInProcessor eventRecorder = congratPresenter.historyService;
                    DateTime eventTime = AppDateTime.adjust(completionTime);
                    UserAction userAction = new UserAction();
                    Long boxedRitualId = completedRitual.getId();
                    userAction.set(UserAction.ritualIdColumn, boxedRitualId);
                    userAction.setDate(eventTime);
                    HabitEventType actionType = HabitEventType.RITUAL_COMPLETE;
                    userAction.setActionType(actionType);
                    AppComponent repositoryProvider = eventRecorder.services;
                    repositoryProvider.getHabitCompletionRepository().database.J(userAction, 0);
                    eventRecorder.updateRitualStats(completedRitual, actionType, eventTime);
                    RitualRepository ritualRepository = repositoryProvider.getRitualRepository();
                    AlarmStore alarmStore = repositoryProvider.getAlarmStore();
                    int streak = RitualRepository.computeStreakNow(alarmStore, completedRitual);
                    repositoryProvider.getRitualStatsRecorder().recordRitualResult(completedRitual, actionType, eventTime, 100.0F, streak);
                    String source = congratPresenter.currentScreenName();
                    congratPresenter.habitLoader.onRitualCompleted();
                    congratPresenter.analytics.trackContentEvent(source, Boolean.FALSE, completedRitual, actionType);
                    DateTime callTime = clock.now();
                    Task2.call(new OnboardingTask(4, congratPresenter, completedRitual, callTime)).continueWith(new PresenterCallback(congratPresenter, 1));
                }
                return GarviDexModel.INSTANCE;
            case 27:
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter) this.target;
                Habit habit2 = (Habit) this.argument;
                createHabitPresenter.habitRepository.isStored(habit2);
                return habit2;
            case 28:
                ShareAvailabilityChecker shareAvailabilityChecker = (ShareAvailabilityChecker) this.target;
                String feedId = (String) this.argument;
                // The literal placeholder stands for the feed the user last joined. It is replaced
                // with that feed's id, and with no joined feed the call throws. The answer is true
                // only when a challenge id exists for the parsed feed id.
                boolean isCurrentFeed = "{{FEED_ID}}".equals(feedId);
                LiveDravoVioManager liveDravoVioManager2 = shareAvailabilityChecker.store;
                if (isCurrentFeed) {
                    Optional<LiveFeed> currentFeed = liveDravoVioManager2.getLastJoinedFeedId();
                    if (!currentFeed.isPresent()) {
                        throw new IllegalArgumentException("Trying to share a a current live dravovio but there is none");
                    }
                    feedId = currentFeed.get().getId();
                }
                return liveDravoVioManager2.getChallengeId(FeedIdParser.parse(feedId)).isPresent();
            default:
                // Any kind outside 0 to 28 lands here and needs a TodayPresenter target and a
                // Screen argument.
                BasePresenter congratScreenPresenter = (TodayPresenter) this.target;
                Screen screen = (Screen) this.argument;
                congratScreenPresenter.runOnView(new RitualCallbackDispatcher(2, congratScreenPresenter, screen));
                return GarviDexModel.INSTANCE;
        }
    }
}
