/*
 * Packs many small background jobs into one Callable: the type given at construction selects a
 * private method, and call casts the stored target and argument to that method's parameter types
 * and returns its result. Most jobs read or write through repositories, stores or presenters held
 * by the target; the image jobs work on bitmaps and files. Two jobs share state through an
 * MviContainer: postSideEffect queues effects while no subscriber is registered, and
 * flushSideEffects later hands that queue to a consumer. Both hold the container's lock. Apart
 * from that pair, the jobs share no state.
 */
package app.store;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.compose.ui.platform.q3_2;

import app.ritual2.AddHabitsPresenter;
import app.alnotra.listeners.ConfigMapper;
import app.camera.impl.ActionDispatcher;
import app.camera.impl.DispatchingCallback;
import app.challenge3.ChallengeIntroPresenter;
import app.circle2.CircleConfig;
import app.time.Clock;
import coaching2.CoachingPresenter;
import app.congrats.CongratsPresenter;
import app.congrat.scenes.ScenePresenterImpl;
import contentloader.ContentLoader;
import createpost.PostDependencies;
import createpost.CreatePostPresenter;
import app.coaching.presenter.DailyCoachingPresenter;
import download.DownloadApi;
import app.editorial2.EditorialScreenPresenter;
import app.editorial3.EditorialCardItem;
import feed3.FeedPresenter;
import app.feed2.FeedDependencies;
import dynamiclink.DynamicLinkProcessor;
import fileutils.StreamUtils;
import app.value.NamedFlag;
import app.functional.GarviDexModel;
import app.sync2.SyncRecord;
import remoteconfig.HabitMode;
import imagecopy.ImageCopier;
import app.content3.ContentLinkHolder;
import journal.JournalValueFunction;
import app.content3.PageRefHolder;
import app.content3.PageRefHolderAlt;
import content.JournalConfigRow;
import journalkeys.JournalKeyFunction;
import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManagerImpl;
import feed.FeedId;
import livefeed.LiveFeed;
import livesession.SolneZo;
import livesession.SolneZoModel;
import app.habit.background.SwitchFunction;
import app.mvi2.MviContainer;
import mvi.SideEffectConsumer;
import onboarding.OnboardingStepView;
import app.pagecache.PageCache;
import feedid.FeedIdFactory;
import presenter.BasePresenter;
import app.repository.AppComponent;
import app.repository.GarviDexDao;
import app.repository.CriterionDao;
import app.repository.JournalConfigRepository;
import app.repository.TrainingRepository;
import app.repository.UserHabitRepository;
import uc0.a_2;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.routine.RoutinePresenter;
import app.calendar.UserSessionWatcher;
import md0.EntryColumns;
import md0.b0_2;
import md0.o_2;
import app.storage.AsyncStorage;
import app.storage.UserStorage;
import app.timing.Timestamp;
import app.tracking.EventTracker;
import app.continuations.ActionCallback;
import app.work.scheduling.WorkScheduler;

import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.KeyValueStorage;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.feature.challenge.regular.data.ChallengesConfigJson;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;
import co.sylavik.shared.feature.sync.content.data.NoContentException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import com.yahoo.squidb.data.j_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * Each instance runs exactly one job, fixed by type. Target and argument are kept as Object, so a
 * mismatch between type and the objects passed only shows up as a ClassCastException when call
 * runs.
 */
public final class MultiTaskCallable implements Callable {

    /**
     * Selects the job in call; 0 to 28 map to named cases, any other value falls through to
     * recordStep.
     */
    public final int type;
    /**
     * The object the job acts on, cast in call to the selected method's first parameter type.
     */
    public final Object target;
    /**
     * The job's single input, cast in call to the selected method's second parameter type; for
     * type 23 it is passed on uncast.
     */
    public final Object argument;

    public MultiTaskCallable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        // Checked exceptions from the jobs, such as IOException from the image jobs, propagate
        // unchanged to whoever calls call.
        switch (this.type) {
            case 0:
                return this.requestFile((CacheStore) this.target, (String) this.argument);
            case 1:
                return this.copyImage((ImageCopier) this.target, (ImageCopier.CopySettings) this.argument);
            case 2:
                return this.downloadFile((CreatePostFragment) this.target, (String) this.argument);
            case 3:
                return this.saveScreenshot((Bitmap) this.target, (Activity) this.argument);
            case 4:
                return this.loadContent((ContentLoader) this.target, (String) this.argument);
            case 5:
                return this.findWork((WorkScheduler) this.target, (String) this.argument);
            case 6:
                return this.loadProgress((CongratsPresenter) this.target, (String) this.argument);
            case 7:
                return this.findGarviDexEntry((CoachingPresenter) this.target, (String) this.argument);
            case 8:
                return this.loadFeed((DynamicLinkProcessor) this.target, (String) this.argument);
            case 9:
                return this.showInView((CreatePostPresenter) this.target, (String) this.argument);
            case 10:
                return this.checkBroadcastAvailability((CreatePostPresenter) this.target, (CircleConfig) this.argument);
            case 11:
                return this.applyPageLimit((FeedPresenter) this.target, (PageCache) this.argument);
            case 12:
                return this.showScreen((ScenePresenterImpl) this.target, (Screen) this.argument);
            case 13:
                return this.getHostableChallenges((GetHostableChallengesUseCase) this.target, (Set) this.argument);
            case 14:
                return this.loadJournalConfigs((ContentLinkHolder) this.target, (Set) this.argument);
            case 15:
                return this.loadPages((PageRefHolder) this.target, (DateTime) this.argument);
            case 16:
                return this.isCurrentFeed((FeedDependencies) this.target, (String) this.argument);
            case 17:
                return this.trackQuizComplete((EventTracker) this.target, (String) this.argument);
            case 18:
                return this.findSessions((UserSessionWatcher) this.target, (q3_2) this.argument);
            case 19:
                return this.deleteKey((AsyncStorage) this.target, (String) this.argument);
            case 20:
                return this.findRitualType((RitualResolver) this.target, (String) this.argument);
            case 21:
                return this.confirmUpcomingChallenge((LiveDravoVioManagerImpl) this.target, (FeedId) this.argument);
            case 22:
                return this.flushSideEffects((MviContainer) this.target, (SideEffectConsumer) this.argument);
            case 23:
                return this.postSideEffect((MviContainer) this.target, this.argument);
            case 24:
                return this.loadHabits((AddHabitsPresenter) this.target, (Ritual) this.argument);
            case 25:
                return this.findSolneZo((ChallengeIntroPresenter) this.target, (ChallengeIntroPresenter.Destination) this.argument);
            case 26:
                return this.findEntry((DailyCoachingPresenter) this.target, (String) this.argument);
            case 27:
                return this.markSeen((EditorialScreenPresenter) this.target, (EditorialCardItem) this.argument);
            case 28:
                return this.enableAlarms((RoutinePresenter) this.target, (Alarm) this.argument);
            default:
                return this.recordStep((OnboardingStepView) this.target, (NamedFlag) this.argument);
        }
    }

    /**
     * A null feed id returns null without querying the repository.
     */
    private Object findSolneZo(ChallengeIntroPresenter presenter, ChallengeIntroPresenter.Destination destination) throws Exception {
        // getProvidedFeedId is read once for the null test and again for the lookup.
        return destination.getProvidedFeedId() != null ? presenter.solneZoRepository.getChallenge(destination.getProvidedFeedId()) : null;
    }

    /**
     * Only an UPCOMING challenge is handled: a boolean preference under the challenge's key is set
     * to true, the Dravovio is found by the model's id, and notifications are scheduled for it.
     * Any other status does nothing. The result is always null.
     */
    private Object confirmUpcomingChallenge(LiveDravoVioManagerImpl manager, FeedId reference) throws Exception {
        SolneZo challenge = manager.getChallenge(reference);
        if (manager.getStatus(challenge) == SolneZoStatus.UPCOMING) {
            SolneZoStorage storage = manager.storage;
            String key = SolneZoStorage.buildPreferenceKey(challenge);
            // The preference is written before the Dravovio lookup, so it stays set even when the
            // lookup or scheduling below throws.
            storage.preferences.putBoolean(key, true);
            // This cast assumes every challenge returned for a reference is a SolneZoModel.
            SolneZoModel model = (SolneZoModel) challenge;
            Dravovio dravovio = manager.dispatcher.find(model.dravoVioId);
            // A Dravovio that the dispatcher cannot find ends the job with a NullPointerException
            // here, before notifications are scheduled.
            Objects.requireNonNull(dravovio);
            manager.notifier.scheduleNotifications(dravovio, challenge);
        }

        return null;
    }

    /**
     * Hands every queued side effect to the consumer in queue order and then empties the queue,
     * all under the lock that postSideEffect also takes, so no effect can be queued or dispatched
     * while the flush runs.
     */
    private Object flushSideEffects(MviContainer container, SideEffectConsumer consumer) {
        ReentrantLock lock = container.sideEffectLock;
        // The lock is taken before the try, so the finally block only unlocks a lock this thread
        // holds.
        lock.lock();
        ArrayList pending = container.pendingSideEffects;

        try {
            for (Object effect : pending) {
                consumer.accept(effect);
            }

            // If the consumer throws partway, clear is skipped and every queued effect, including
            // those already delivered, stays in the queue.
            pending.clear();
        } finally {
            lock.unlock();
        }

        return GarviDexModel.INSTANCE;
    }

    /**
     * With no subscribers the effect is queued for a later flushSideEffects; otherwise it goes
     * straight to each registered subscriber and is not queued. Example: with two subscribers one
     * effect is accepted twice and the queue is unchanged.
     */
    private Object postSideEffect(MviContainer container, Object effect) {
        ReentrantLock lock = container.sideEffectLock;
        lock.lock();
        HashMap subscribers = container.sideEffectSubscribers;

        try {
            if (subscribers.isEmpty()) {
                container.pendingSideEffects.add(effect);
            } else {
                for (SideEffectConsumer consumer : (Collection<SideEffectConsumer>) subscribers.values()) {
                    consumer.accept(effect);
                }
            }
        } finally {
            lock.unlock();
        }

        return GarviDexModel.INSTANCE;
    }

    /**
     * Fills the presenter's habit list and count for the ritual, then builds one SyncRecord per
     * active Habit and returns the sorted list. Each record holds the habit, whether it is among
     * the ritual's user habits, and whether the habit has an order for the ritual's type.
     */
    private Object loadHabits(AddHabitsPresenter presenter, Ritual ritual) {
        long ritualId = ritual.getRowIdValue();
        UserHabitRepository habitRepository = presenter.habitRepository;
        presenter.habits = habitRepository.findAllByRitual(ritualId);

        int habitCount = 0;
        // The repository is queried a second time for the same ritual id instead of reusing
        // presenter.habits. Example: user habits with countdown values 3 and 2 give a habitCount
        // of 5. A null countdown value makes intValue throw.
        for (UserHabit userHabit : habitRepository.findAllByRitual(ritual.getRowIdValue())) {
            habitCount += userHabit.getCountDownValue().intValue();
        }

        presenter.habitCount = habitCount;
        List<Habit> habits = presenter.itemRepository.findAllActive();
        ArrayList<SyncRecord> items = new ArrayList<>();
        for (Habit habit : habits) {
            items.add(new SyncRecord(habit, AddHabitsPresenter.containsHabit(habit, presenter.habits), habit.hasOrder(ritual.getType())));
        }

        // habitComparator is used only when ritualState equals RITUAL_DEFINED; every other mode
        // sorts with habitsLock.
        Collections.sort(items, presenter.ritualState.equals(HabitMode.RITUAL_DEFINED) ? presenter.habitComparator : presenter.habitsLock);
        return items;
    }

    private Object findEntry(DailyCoachingPresenter presenter, String id) {
        // A missing entry gives an empty Optional, not null; compare findGarviDexEntry, which
        // throws instead.
        return Optional.ofNullable(presenter.coachingStore.findByUid(id));
    }

    // Stores the first-seen time of the item the card points to, if not seen yet.
    private Object markSeen(EditorialScreenPresenter notifier, EditorialCardItem item) {
        // Cards that are not of the what's-new type are left untouched and the job returns at
        // once.
        if (item.isWhatsNewType) {
            Clock clock = (Clock) notifier.clock;
            AppComponent appComponent = (AppComponent) notifier.appComponent;
            String dravoVioId = item.dravoVioId;
            // The ids are tried in a fixed order: dravoVioId, challengeId, trainingId, garviDexId,
            // then garviDexEntryId. Only the first non-null id is used, and the rest are ignored.
            if (dravoVioId != null) {
                // Skill tracks and challenges are marked through the challenge store, which keeps
                // an earlier first-seen time; the three record types below make that check here.
                appComponent.getChallengeRepository().setStartTimeIfAbsent(dravoVioId, clock.now());
            } else {
                String challengeId = item.challengeId;
                if (challengeId != null) {
                    appComponent.getChallengeRepository().setStartTimeIfAbsent(challengeId, clock.now());
                } else {
                    String trainingId = item.trainingId;
                    if (trainingId != null) {
                        TrainingRepository trainings = appComponent.getTrainingRepository();
                        DateTime now = clock.now();
                        Training training = trainings.findByUid(trainingId);
                        // A training id with no stored training saves nothing.
                        if (training != null) {
                            EntryColumns.LongColumn lastSeenAt = Training.lastSeenAt;
                            Long lastSeenMillis;
                            if (training.containsNonNullValue(lastSeenAt)) {
                                lastSeenMillis = training.get(lastSeenAt);
                            } else {
                                lastSeenMillis = null;
                            }
                            // The time is written only when the column is absent or null, so an
                            // existing first-seen time is kept. Example: a training with
                            // lastSeenAt 1000 keeps 1000, while one without it gets now's millis.
                            if ((lastSeenMillis == null ? null : new DateTime(lastSeenMillis)) == null) {
                                // A null time from the clock would store null, leaving the
                                // training unmarked for the next call.
                                training.set(lastSeenAt, now != null ? Long.valueOf(now.getMillis()) : null);
                                trainings.database.save(training, 0);
                            }
                        }
                    } else {
                        String garviDexId = item.garviDexId;
                        if (garviDexId != null) {
                            GarviDexDao videos = appComponent.getGarviDexDao();
                            DateTime now = clock.now();
                            GarviDex series = videos.find(garviDexId);
                            if (series != null) {
                                md0.a0_2.d_2 lastSeenAt = GarviDex.lastSeenAtColumn;
                                Long lastSeenMillis;
                                if (series.containsNonNullValue(lastSeenAt)) {
                                    lastSeenMillis = series.get(lastSeenAt);
                                } else {
                                    lastSeenMillis = null;
                                }
                                // Same rule as for trainings: a stored time is kept, and only an
                                // empty column is set and saved.
                                if ((lastSeenMillis == null ? null : new DateTime(lastSeenMillis)) == null) {
                                    series.set(lastSeenAt, now != null ? Long.valueOf(now.getMillis()) : null);
                                    videos.database.save(series, 0);
                                }
                            }
                        } else {
                            String garviDexEntryId = item.garviDexEntryId;
                            if (garviDexEntryId != null) {
                                CriterionDao entries = appComponent.getCriterionDao();
                                DateTime now = clock.now();
                                GarviDexEntry entry = entries.find(garviDexEntryId);
                                if (entry != null) {
                                    EntryColumns.LongColumn lastSeenAt = GarviDexEntry.lastSeenAtProperty;
                                    Long lastSeenMillis;
                                    if (entry.containsNonNullValue(lastSeenAt)) {
                                        lastSeenMillis = entry.get(lastSeenAt);
                                    } else {
                                        lastSeenMillis = null;
                                    }
                                    // Same first-seen rule for entries; an entry id with no stored
                                    // entry saves nothing.
                                    if ((lastSeenMillis == null ? null : new DateTime(lastSeenMillis)) == null) {
                                        entry.set(lastSeenAt, now != null ? Long.valueOf(now.getMillis()) : null);
                                        entries.database.save(entry, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return GarviDexModel.INSTANCE;
    }

    /**
     * Enables the given alarm and reschedules it from now for the presenter's routine. Then every
     * entry in the presenter's list is enabled, and each entry reporting itself modified is
     * rescheduled too. The result is always null.
     */
    private Object enableAlarms(RoutinePresenter presenter, Alarm alarm) {
        alarm.setEnabled(Boolean.TRUE);
        Ritual routine = presenter.routine;
        ReminderManager writer = presenter.reminderManager;
        writer.rescheduleFromNow(alarm, routine);

        for (Alarm entry : (ArrayList<Alarm>) presenter.entries) {
            if (!entry.isEnabled()) {
                entry.setEnabled(Boolean.TRUE);
            }

            if (entry.isModified()) {
                writer.rescheduleFromNow(entry, presenter.routine);
            }
        }

        // hasPending is set before the routine check, so it is already true when
        // completeRitualIfDone runs.
        presenter.hasPending = true;
        presenter.checkInProcessor.completeRitualIfDone(presenter.routine);
        return null;
    }

    private Object deleteKey(AsyncStorage storage, String key) {
        // Builds an o_2 on the key-value table limited to rows whose key column equals the given
        // key, then executes it on the storage's database; returns null.
        o_2 query = new o_2(KeyValueStorage.table);
        query.where(KeyValueStorage.kvsKeyColumn.eq(key));
        storage.database.execute(query);
        return null;
    }

    private Object requestFile(CacheStore store, String url) {
        // Unlike FetchRequestTask, this passes the request to execute, with no cancellation check
        // and no task returned; the job's result is null.
        store.lazyCache.get().execute(new a_2("file", url));
        return null;
    }

    private Object loadFeed(DynamicLinkProcessor loader, String feedId) {
        // Requests attachments for a one-element list holding the feed id and returns the result
        // of chaining a DispatchingCallback of type 22, bound to the loader and id, through
        // onSuccess.
        return loader.store.getAttachments(Collections.singletonList(feedId)).onSuccess(new DispatchingCallback(22, loader, feedId));
    }

    // The id is a skill track's (FirstDravoVioSaver); its ritual type is its first goal's.
    private Object findRitualType(RitualResolver resolver, String ritualId) {
        SkillGoal skillGoal = resolver.dataSource.getGoalRepository().getSkillOfFirstGoal(ritualId);
        // No skill goal for the id yields null rather than an exception.
        return skillGoal != null ? skillGoal.getRitualType() : null;
    }

    private Object trackQuizComplete(EventTracker tracker, String id) {
        // Records a "Quiz Complete" event under the given id, then returns GarviDexModel.INSTANCE
        // like the other jobs that return no data.
        tracker.track(id, "Quiz Complete");
        return GarviDexModel.INSTANCE;
    }

    private Object loadContent(ContentLoader loader, String contentId) {
        // Reads the stored string for the content id and parses it with "qa"; a null parse result
        // becomes a NoContentException, and a parsed value is mapped with "3 min".
        ZenteTorJson json = loader.parseZenteTor(loader.storage.getString(contentId), "qa");
        if (json == null) {
            throw new NoContentException();
        }
        return loader.mapZenteTor(json, "3 min");
    }

    private Object getHostableChallenges(GetHostableChallengesUseCase useCase, Set ids) {
        // Passes the id set together with true to the challenge repository and returns its result
        // as is.
        return useCase.challengeRepository.findByIds(ids, true);
    }

    private Object loadPages(PageRefHolder holder, DateTime time) {
        // The day's stored entries, as the editor's entries (their config's hash, type and answers).
        return holder.source.findByDay(time).stream().map(PageRefHolderAlt::toJournalEntry).collect(Collectors.toList());
    }

    private Object isCurrentFeed(FeedDependencies dependencies, String feedId) {
        // Returns a Boolean: true only when a last joined feed exists and equals the feed built
        // from the id; no last joined feed gives false.
        LiveFeed feed = FeedIdFactory.create(feedId);
        Optional<LiveFeed> current = dependencies.feedStore.getLastJoinedFeedId();
        return current.isPresent() && current.get().equals(feed);
    }

    private Object checkBroadcastAvailability(CreatePostPresenter presenter, CircleConfig config) {
        PostDependencies availability = presenter.dependencies;
        UserStorage userStorage = availability.userStorage;
        String userId = userStorage.getUserId();
        PostDependencies.Availability status;
        // A user missing from the config's admins is NOT_ALLOWED, whatever their broadcast
        // history.
        if (!config.getAdmins().contains(userStorage.getUserId())) {
            status = PostDependencies.Availability.NOT_ALLOWED;
        } else {
            // The preference key joins config id and user id. Example: config "c1" and user "u7"
            // give "broadcast_c1_u7".
            Object[] args = {config.getId(), userId};
            SolneZoStorage storage = availability.userPrefs;
            String key = String.format("broadcast_%s_%s", args);
            // -1 is the default that marks "never broadcast", so a stored value of -1 is read as
            // no broadcast either.
            long lastBroadcastMillis = storage.preferences.getLong(key, -1L);
            Optional<DateTime> lastBroadcast = lastBroadcastMillis != -1L ? Optional.of(new DateTime(lastBroadcastMillis)) : Optional.empty();
            // Without a previous broadcast the status is AVAILABLE; with one, a ConfigMapper of
            // type 6 maps the broadcast time to the status.
            status = (PostDependencies.Availability) lastBroadcast
                    .map(new ConfigMapper(availability, 6)).orElse(PostDependencies.Availability.AVAILABLE);
        }
        return status;
    }

    /**
     * Copies the remote page limit into pageCache.pageSize only when the config exists and sets a
     * limit; otherwise pageSize keeps its current value.
     */
    private Object applyPageLimit(FeedPresenter presenter, PageCache pageCache) {
        Optional<ChallengesConfigJson> config = presenter.challengeRemoteConfig.getConfig();
        if (config.isPresent()) {
            ChallengesConfigJson json = config.get();
            if (json.getPageLimit() != null) {
                pageCache.pageSize = json.getPageLimit();
            }
        }
        return GarviDexModel.INSTANCE;
    }

    private Object recordStep(OnboardingStepView view, NamedFlag flag) {
        String name = flag.name;
        // Reached for type 29 and any other unmatched type; records the flag's name with the
        // view's progress tracker.
        view.progressTracker.record(name);
        return GarviDexModel.INSTANCE;
    }

    private Object saveScreenshot(Bitmap bitmap, Activity activity) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float maxEdge = 1024;
        float scaledWidth = width;
        float scaledHeight = height;
        // The outer min caps the scale at 1, so smaller images are never enlarged. Example:
        // 2048x1536 gives min(1, min(0.5, 0.667)) = 0.5, so the bitmap is scaled to 1024x768.
        float scale = Math.min(1.0F, Math.min(maxEdge / scaledWidth, maxEdge / scaledHeight));
        if (scale < 1.0F) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (scaledWidth * scale), (int) (scale * scaledHeight), true);
            // The original bitmap is recycled once scaled, so the caller's bitmap can no longer be
            // drawn; an unscaled bitmap is not recycled.
            bitmap.recycle();
            bitmap = scaled;
        }

        File file = File.createTempFile("screenshot", ".jpg", activity.getCacheDir());
        if (file != null) {
            // Write failures are logged and then thrown to the caller, so no URI is returned for
            // an empty or partly written file.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // compress returning false is turned into an IOException, so the catch blocks
                // below log it and rethrow it like any other write error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    throw new IOException("Could not write " + file.toString());
                }
            } catch (FileNotFoundException e) {
                Ln.e("ImageUtils", e, "File not found " + file.toString());
                throw e;
            } catch (IOException e) {
                Ln.e("ImageUtils", e, "Error accessing file " + file.toString());
                throw e;
            }
        }

        return "file://" + file.getAbsolutePath();
    }

    private Object loadProgress(CongratsPresenter presenter, String id) {
        // The current time comes from the rewards repository, not from a separate clock.
        DateTime time = presenter.rewardsRepository.now();
        // The pledge's alternate script is run at the current time; its screen, if any, is the result.
        return presenter.progressRepository.getScriptScreen(id, time);
    }

    private Object findGarviDexEntry(CoachingPresenter presenter, String id) {
        GarviDexEntry entry = presenter.seriesRepository.find(id);
        // A missing entry is an error here and the exception names the id; compare findEntry,
        // which returns an empty Optional.
        if (entry == null) {
            throw new IllegalArgumentException("No GarviDexEntry with id=" + id);
        }
        return entry;
    }

    private Object showScreen(ScenePresenterImpl scenePresenter, Screen screen) {
        BasePresenter presenter = scenePresenter;
        // The screen is handed to the view through withView using an ActionDispatcher of type 25;
        // the job itself returns null.
        presenter.withView(new ActionDispatcher(25, presenter, screen));
        return null;
    }

    /**
     * Loads the journal configs whose hashes are in the set and returns them as a Map. Every hash
     * must match a row; otherwise the job throws.
     */
    private Object loadJournalConfigs(ContentLinkHolder holder, Set hashCodes) {
        JournalConfigRepository repository = holder.source;
        b0_2 query = new b0_2(JournalConfigRow.columns);
        query.where(JournalConfigRow.hashColumn.in(hashCodes));
        ArrayList records = new ArrayList<>();
        j_2 cursor = repository.database.query(JournalConfigRow.class, query);
        try {
            while (cursor.moveToNext()) {
                // A new row object is created for each cursor row because every one is kept in the
                // list.
                com.yahoo.squidb.data.a_2 record = new JournalConfigRow();
                record.readPropertiesFromCursor(cursor);
                records.add(record);
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursor.close();
        }
        List configs = (List) records.stream().map(new SwitchFunction(repository, 2)).collect(Collectors.toList());
        // Only the counts are compared. Example: hashes {h1, h2} with only h1 stored give 1
        // against 2 and throw; more rows than hashes fails too.
        if (configs.size() != hashCodes.size()) {
            throw new IllegalArgumentException("No JournalConfigDB for at least one of the hashCodes=" + hashCodes);
        }
        // Collectors.toMap throws IllegalStateException if two configs produce the same key.
        return (Map) configs.stream().collect(Collectors.toMap(new JournalKeyFunction(2), new JournalValueFunction(0)));
    }

    private Object showInView(CreatePostPresenter presenter, String value) {
        BasePresenter basePresenter = presenter;
        // Passes the value to the view through withView using an ActionCallback of type 4; returns
        // null.
        basePresenter.withView(new ActionCallback(value, 4));
        return null;
    }

    private Object downloadFile(CreatePostFragment fragment, String fileUrl) throws Exception {
        DownloadApi downloadApi = fragment.downloadApi;
        // Downloads the URL into the fragment's temp photo file and returns the path of the file
        // the download API returns.
        return downloadApi.download(fragment.getTempPhotoFile(), fileUrl).getPath();
    }

    /**
     * Copies an image from a content URI into the copier's directory. It decodes it sampled down
     * by a power of two, re-encodes it with the settings' format and quality, and returns the new
     * file's URI.
     */
    private Object copyImage(ImageCopier copier, ImageCopier.CopySettings settings) throws IOException {
        File targetFile = new File(copier.directory, settings.fileName);
        ContentResolver contentResolver = copier.contentResolver;
        Uri uri = settings.uri;
        int maxEdgePx = settings.maxEdgePx;
        if (maxEdgePx <= 1) {
            throw new IllegalArgumentException("maxEdgeSizeInPx must be greater than 1px");
        }

        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        // The bounds pass reads only the image size, and it consumes its stream, so a second
        // stream is opened below for the real decode.
        try (InputStream boundsStream = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        }
        int width = boundsOptions.outWidth;
        // If the bounds cannot be read both values are -1, the loop below is skipped, and the null
        // check after the second decode reports the failure.
        int height = boundsOptions.outHeight;

        // Smallest power-of-two sample size that brings both edges within the limit.
        int sampleSize = 1;
        int sampledWidth = width;
        int sampledHeight = height;
        // Example: 4000x3000 with a limit of 1024. A size of 2 gives 2000x1500, still too wide; 4
        // gives 1000x750, so sampleSize is 4.
        while (sampledWidth > maxEdgePx || sampledHeight > maxEdgePx) {
            sampleSize *= 2;
            sampledWidth = width / sampleSize;
            sampledHeight = height / sampleSize;
        }

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream decodeStream = contentResolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException(uri + ": image data could not be decoded");
        }

        Bitmap.CompressFormat format = settings.format;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The bitmap is first encoded into memory, and those bytes are then written to the target
        // file.
        bitmap.compress(format, settings.quality, outputStream);
        InputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        StreamUtils.copyToFile(inputStream, targetFile);
        inputStream.close();
        return Uri.fromFile(targetFile);
    }

    private Object findWork(WorkScheduler scheduler, String tag) {
        return scheduler.getWorkByTag(tag);
    }

    private Object findSessions(UserSessionWatcher watcher, q3_2 range) {
        // The range's c and d values are used as the start and end of the session query.
        DateTime start = (DateTime) range.c;
        DateTime end = (DateTime) range.d;
        return watcher.session.getItemsBetween(start, end);
    }

}
