/*
 * Packs many unrelated jobs into one Callable, which AndroidDailyCheckManager hands to
 * Task2.callInBackground. The constructor stores an owner and an integer id, and call() switches
 * on the id, casts the owner to the type that branch expects and runs that branch's job. Each
 * branch casts before doing anything else, so the caller must pair every id with an owner of the
 * matching type. Results differ by branch: null, GarviDexModel.INSTANCE from branches that only
 * perform side effects, an Optional, a collection, a model or a Boolean. Several branches read the
 * database through SquidCursor, and several start further tasks on background or UI executors
 * without waiting for them.
 */
package app.dailycheck;

import androidx.compose.ui.platform.b2_2;

import app.auth.UserAuthManager;
import app.background2.DispatchCallable;
import app.callback.MultiCallback;
import app.callbacks3.IntHelper;
import app.callbacks4.LorviTroPresenterImpl;
import app.calendar.UserSessionSource;
import app.challenge3.ChallengeIntroPresenter;
import app.circles.JoinedCirclesDatabaseWrapper;
import app.circles.db.JoinedCircleTable;
import app.subscription.mapping.PurchaseStateMapper;
import app.coaching3.GarviDexItem;
import app.garvidex.sync.GarviDexSyncTask;
import app.congrat.DailyPledgeCongratManager;
import app.congrat.DailyPledgeScreenFactory;
import app.congrat.screen.CongratsScreenPresenter;
import app.content3.MappingFunction;
import app.dailycheck2.BackupManager;
import app.dailycheck2.DailyCheckHost;
import app.editorial.EditorialModalConfigProvider;
import app.editorial.ValueExtractor;
import app.editorial2.EditorialScreenPresenter;
import app.editorial2.EditorialDataProvider;
import app.editorial2.EditorialPresenter;
import app.feed.members.LoadMembersUseCase;
import app.files.FileStorageUtils;
import app.filters.SyncCandidateFilter;
import app.functional.GarviDexModel;
import goal.progress.GoalProgressPresenter;
import app.habit.background.SwitchFunction;
import app.postdetails.PostDetailsPresenter;
import app.migration.BackupInitializer;
import app.onboarding.EnergyOnboardingManager;
import app.onboarding.ReminderDialogListener;
import app.purchase.HabitLimitChecker;
import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;
import rewards.SyncController;
import app.repository.GarviDexDao;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.StreakRepository;
import app.ritual.detail.RitualDetailPresenter;
import app.rituals.RitualsHelper;
import settings.sync.DefaultSettingsSyncPresenter;
import app.skill.DravoVioResetter;
import app.skill.DravoVioServices;
import app.dravovio.sync.UpdateRequester;
import app.storage.AsyncStorage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.streak.model.StreakCurrentModel;
import app.streak.model.StreakDay;
import sync.tts.TtsSyncSource;
import app.task.Task2;
import app.today.sections.FeatureConfig;
import app.today.sections.RitualItemBuilder;
import app.today.sections.TodayItemsUseCase;
import app.today2.TodayAsyncTask;
import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.GetDownloadedTrainingsUseCaseResult;
import app.ui.tabs.FilterPredicate;
import app.ui.today.MultiActionConsumer;
import app.database.MiscUtils;
import util.Preconditions;
import circles2.ExcludeIdsPredicate;
import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.KeyValueStorage;
import co.sylavik.shared.data.KeyValueType;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.TtsAsset;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexConfigJson;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.RuntimeAssert;
import com.yahoo.squidb.data.SquidCursor;
import feed3.FeedPresenter;
import app.functional.GarviDexModel;
import onboarding4.DataInitializer;
import app.result.Attempt;
import dalritor.DalriTorListener;
import dalritor.DalriTorLoader;
import dalritor.DalriTorPresenter;
import dalritor.DalriTorResultHandler;
import scripts.ScriptFailureLogger;
import md0.z_2;
import md0.b0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/** Runs one of several background jobs, chosen by the task id, against its owner. */
public final class DeferredTask implements Callable {
    /**
     * Selects the branch in call(); ids 0 to 28 have their own branch, and every other value takes
     * the default branch.
     */
    public final int taskId;
    /**
     * Its runtime type must match what the chosen branch casts it to, or call() throws
     * ClassCastException.
     */
    public final Object owner;

    /**
     * Arguments come in the order owner then id, the reverse of the DispatchCallable built in
     * branch 19.
     */
    public DeferredTask(Object obj, int i) {
        this.taskId = i;
        this.owner = obj;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.taskId) {
            case 0:
                ((AndroidDailyCheckManager) this.owner).dailyCheckScheduler.scheduleDailyCheck(false);
                return null;
            case 1: {
                // The owner is a ReminderDialogListener, and its manager supplies both the app
                // component and the journeyId.
                EnergyOnboardingManager energyOnboardingManager = ((ReminderDialogListener) this.owner).manager;
                // The journey is looked up by the manager's journeyId, and its uid then selects
                // the skill at position 1.
                Dravovio dravovio = energyOnboardingManager.appComponent.getChallengeRepository().find(energyOnboardingManager.journeyId);
                // Takes the level at position 1 of the journey's skill track (a Skill in the tree's
                // names; its goals are SkillLevels, as TaskContinuation reads the result).
                Skill skillLevel = energyOnboardingManager.appComponent.getDravoVioRepository().findBySkillAndPosition(1, dravovio.getUid());
                GoalRepository goalRepository = energyOnboardingManager.appComponent.getGoalRepository();
                String uid = skillLevel.getUid();
                b0_2 query = new b0_2(SkillLevel.columns);
                // z_2 by POSITION makes the returned element the lowest-positioned one-time
                // reminder of that level.
                query.orderBy(new z_2[]{z_2.by(SkillLevel.positionProperty)});
                // Only levels of that skill whose type is ONE_TIME_REMINDER are read.
                query.where(SkillLevel.skillIdProperty.eq(uid).and(SkillLevel.typeProperty.eq(GoalType.ONE_TIME_REMINDER)));
                ArrayList list = (ArrayList) goalRepository.readSkillLevels(goalRepository.database.query(SkillLevel.class, query));
                // When nothing matches, call() ends with IllegalStateException instead of
                // returning null, so this branch never returns an empty result.
                Preconditions.checkState(!list.isEmpty(), "No ONE_TYPE_REMINDERs for journey " + energyOnboardingManager.journeyId);
                return (SkillLevel) list.get(0);
            }
            case 2: {
                BackupInitializer backupInitializer = (BackupInitializer) this.owner;
                UserStorage userStorage = backupInitializer.getUserStorageProvider().get();
                DailyCheckHost dailyCheckHost = backupInitializer.getBackupManagerProvider().get();
                UserAuthManager userAuthManager = backupInitializer.getUserApiProvider().get();
                // The host is started for every user and stopped again at once for a user who is
                // both premium and logged in.
                dailyCheckHost.start();
                if (userStorage.isPremium() && userAuthManager.isLoggedIn()) {
                    dailyCheckHost.stop();
                }
                // The daily check manager is started last, whatever the premium and login state.
                backupInitializer.getDailyCheckManagerProvider().get().start();
                return GarviDexModel.INSTANCE;
            }
            case 3: {
                UserAuthManager userAuthManager2 = (UserAuthManager) this.owner;
                // Each task field is reset under the lock that guards it, one lock at a time, so
                // the two locks are never held together.
                synchronized (userAuthManager2.anonSignInLock) {
                    userAuthManager2.anonSignInTask = null;
                }
                synchronized (userAuthManager2.anonSignUpLock) {
                    userAuthManager2.anonSignUpTask = null;
                }
                // The profile fetch runs only after both tasks have been cleared.
                userAuthManager2.fetchProfile(true);
                return GarviDexModel.INSTANCE;
            }
            case 4: {
                JoinedCirclesDatabaseWrapper joinedCirclesDatabaseWrapper = (JoinedCirclesDatabaseWrapper) this.owner;
                ArrayList list = new ArrayList<>();
                b0_2 query = new b0_2(JoinedCircleTable.columns);
                // All joined-circle rows are read with no filter; each row object is filled from
                // the cursor and turned into a purchase state.
                SquidCursor cursor = joinedCirclesDatabaseWrapper.database.query(JoinedCircleTable.class, query);
                try {
                    while (cursor.moveToNext()) {
                        JoinedCircleTable row = new JoinedCircleTable();
                        row.readPropertiesFromCursor(cursor);
                        list.add(PurchaseStateMapper.toPurchaseState(row));
                    }
                } finally {
                    // Closing the cursor in finally releases it even when mapping a row throws; an
                    // empty table gives an empty list.
                    cursor.close();
                }
                return list;
            }
            case 5: {
                CongratsScreenPresenter congratsScreenPresenter = (CongratsScreenPresenter) this.owner;
                // The scene name passed to the factory is the presenter's postId, and the time is
                // read once from its clock.
                String sceneName = congratsScreenPresenter.postId;
                DateTime time = congratsScreenPresenter.clock.now();
                DailyPledgeCongratManager manager = congratsScreenPresenter.resolver;
                try {
                    RemoteConfig.ScriptKey scriptKey = RemoteConfig.ScriptKey.DAILY_PLEDGE_CONGRAT_REINFORCE;
                    RuntimeAssert.assertInBackground();
                    // The script text is the resolver's config value "script_daily_pledge"; a
                    // Screen is built only when that value is present and b2_2.t0 accepts it.
                    Optional optional = manager.getConfigValue("script_daily_pledge");
                    if (optional.isPresent() && b2_2.t0((CharSequence) optional.get())) {
                        String script = (String) optional.get();
                        // Anything thrown here, by the factory, by getOrThrow or by Optional.of on
                        // a null Screen, is caught below and turns into an empty result; the
                        // DAILY_PLEDGE_CONGRAT_REINFORCE key reaches only the failure logger.
                        return Optional.of((Screen) Attempt.of(new DailyPledgeScreenFactory(manager, congratsScreenPresenter.pendingResult, congratsScreenPresenter.screenConfig, sceneName, time, script))
                                .recover(new ScriptFailureLogger(scriptKey, 2)).getOrThrow());
                    }
                    // Reached when the script is missing or rejected; the branch then falls
                    // through to the empty result.
                    Ln.wtf("AnyScriptContentManager", "could not find a script for Daily Pledge");
                } catch (Exception e) {
                    Ln.w("AnyScriptContentManager", "Error in Script", e);
                }
                return Optional.empty();
            }
            case 6: {
                PostDetailsPresenter.SolneZoLoadingStrategy solneZoLoadingStrategy = (PostDetailsPresenter.SolneZoLoadingStrategy) this.owner;
                MultiCallback callback = new MultiCallback(solneZoLoadingStrategy, 28);
                // The callback is handed to withView, and the branch returns null without waiting
                // for it.
                solneZoLoadingStrategy.presenter.withView(callback);
                return null;
            }
            case 7:
                return ((FeedPresenter) this.owner).liveDravoVioManager.getLastJoinedChallenge();
            case 8: {
                LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase) this.owner;
                List<String> list = Collections.emptyList();
                // Collections.emptyList() is passed as the default for the cached avatar list, and
                // that list is immutable.
                return loadMembersUseCase.followRepository.preferences.getStringList("avatar_view_cached_list", list);
            }
            case 9: {
                FeatureTrainingContentRefs featureTrainingContentRefs = (FeatureTrainingContentRefs) this.owner;
                BaseConfigProvider configProvider = featureTrainingContentRefs.options;
                // Without a config the result carries a null item and an empty list, so callers
                // must handle both.
                if (configProvider.getConfig().isPresent()) {
                    GarviDexConfigJson garviDexConfigJson = (GarviDexConfigJson) configProvider.getConfig().get();
                    GarviDexDao garviDexDao = featureTrainingContentRefs.store;
                    b0_2 query = new b0_2(GarviDex.columns);
                    query.orderBy(new z_2[]{z_2.by(GarviDex.positionColumn)});
                    // GarviDex rows are read ordered by position, kept by FilterPredicate id 10
                    // and mapped through MiscUtils.mapStream id 11 before being collected.
                    List list = (List) MiscUtils.mapStream(11, garviDexDao.queryEntities(query).stream().filter(new FilterPredicate(featureTrainingContentRefs, 10))).collect(Collectors.toList());
                    // The item takes its category from the config and is built with true.
                    GarviDexItem garviDexItem = new GarviDexItem(garviDexConfigJson.category, true);
                    return new GetDownloadedTrainingsUseCaseResult(garviDexItem, list);
                }
                ArrayList arrayList = new ArrayList();
                return new GetDownloadedTrainingsUseCaseResult(null, arrayList);
            }
            case 10: {
                DravoVioServices dravoVioServices = (DravoVioServices) this.owner;
                String dravoVioId = dravoVioServices.dravoVioStore.getValue();
                // Every failure path here throws rather than returning null: if b2_2.v0 holds for
                // the stored current id the result is IllegalStateException, and an id with no
                // stored record also ends in IllegalStateException.
                if (!b2_2.v0(dravoVioId)) {
                    DravoVioResetter dravoVioResetter = dravoVioServices.trackResetter;
                    if (!b2_2.v0(dravoVioId)) {
                        Dravovio dravovio = dravoVioResetter.storage.find(dravoVioId);
                        if (dravovio != null) {
                            // The track is reset before startTrack is called on the same object,
                            // and that object is returned.
                            dravoVioResetter.resetDravoVio(dravovio);
                            dravoVioServices.skillLevelCompleter.startTrack(dravovio, true, Optional.empty(), Optional.empty());
                            return dravovio;
                        }
                        throw new IllegalStateException("Trying to reset not existing DravoVio");
                    }
                    throw new IllegalArgumentException("Trying to reset DravoVio with empty id");
                }
                throw new IllegalStateException("Trying to reset current DravoVio without current DravoVioId");
            }
            case 11: {
                app.repository.PlanProgress streakRepository = ((UserSessionSource) this.owner).session;
                int index = streakRepository.getIndex();
                Optional<StreakDay> currentItem = streakRepository.getCurrentItem();
                Optional<StreakDay> nextItem = streakRepository.getNextItem();
                // Frozen reflects the next day, not the current one: a next item in state FROZEN
                // gives true, while an absent next item or any other state gives false.
                boolean frozen = nextItem.isPresent() && nextItem.get().getStreakState() == StreakState.FROZEN;
                return new StreakCurrentModel(index, currentItem, frozen);
            }
            case 12: {
                GarviDexSyncTask garviDexSyncTask = (GarviDexSyncTask) this.owner;
                // Rows are deleted with a null criterion, from the GarviDex table first and then
                // from the entry table, as two separate calls.
                garviDexSyncTask.store.database.deleteWhere(GarviDex.class, null);
                garviDexSyncTask.entryStore.database.deleteWhere(GarviDexEntry.class, null);
                return GarviDexModel.INSTANCE;
            }
            case 13: {
                UpdateRequester updateRequester = (UpdateRequester) this.owner;
                // getAll is called once, so both streams below work on the same collection.
                Collection collection = updateRequester.repository.getAll();
                // Entries accepted by SyncCandidateFilter id 16 are mapped by MappingFunction id
                // 10 into a set, which also drops duplicates.
                Set set = (Set) collection.stream().filter(new SyncCandidateFilter(updateRequester, 16)).map(new MappingFunction(10)).collect(Collectors.toSet());
                Ln.i("CleanupAndSyncSkillTracksWhileRestoringBackupUseCase", "SkillTracks to be fully synced: %s", set.toString());
                // Every entry is then mapped by ValueExtractor id 20 and filtered by an
                // ExcludeIdsPredicate built from that set, and the remaining values go to
                // MultiActionConsumer id 9; the set itself is returned.
                collection.stream().map(new ValueExtractor(20)).filter(new ExcludeIdsPredicate(set, 2)).forEach(new MultiActionConsumer(updateRequester, 9));
                return set;
            }
            case 14:
                ((TtsSyncSource) this.owner).syncScheduler.database.deleteWhere(TtsAsset.class, null);
                return GarviDexModel.INSTANCE;
            case 15: {
                AsyncStorage asyncStorage = (AsyncStorage) this.owner;
                HashMap map = new HashMap<>();
                b0_2 query = new b0_2(KeyValueStorage.columns);
                // Only rows whose name column equals this storage's name are read.
                query.where(KeyValueStorage.nameColumn.eq(asyncStorage.name));
                SquidCursor cursor = asyncStorage.database.query(KeyValueStorage.class, query);
                try {
                    while (cursor.moveToNext()) {
                        KeyValueStorage entry = new KeyValueStorage();
                        entry.readPropertiesFromCursor(cursor);
                        String key = entry.getKvsKey();
                        String type = entry.get(KeyValueStorage.typeColumn);
                        Object value;
                        // the stored string is converted according to its declared type
                        switch ((type == null ? null : KeyValueType.valueOf(type)).ordinal()) {
                            case 0:
                                // A value that is not a valid number makes valueOf throw
                                // NumberFormatException, which ends the whole load; the cursor is
                                // still closed.
                                value = Integer.valueOf(entry.getValue());
                                break;
                            case 1:
                                value = Long.valueOf(entry.getValue());
                                break;
                            case 2:
                                value = Float.valueOf(entry.getValue());
                                break;
                            case 3:
                                value = entry.getValue();
                                break;
                            case 4:
                                // Boolean.valueOf gives true only for "true" in any letter case,
                                // so any other string, such as "1", gives false.
                                value = Boolean.valueOf(entry.getValue());
                                break;
                            default:
                                throw new IllegalStateException();
                        }
                        // A later row with the same key replaces the earlier one in the map.
                        map.put(key, value);
                    }
                } finally {
                    cursor.close();
                }
                return map;
            }
            case 16: {
                FileStorage fileStorage = ((BackupManager) this.owner).backupWriter;
                // An existing "backup" directory is handed to FileStorageUtils.resetDirectory and
                // a missing one is created, so the branch never does both.
                if (fileStorage.exists2("backup")) {
                    FileStorageUtils.resetDirectory(fileStorage, "backup");
                } else {
                    fileStorage.createDirectory2("backup");
                }
                return GarviDexModel.INSTANCE;
            }
            case 17: {
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.owner;
                return challengeIntroPresenter.solneZoRepository.getChallenge(challengeIntroPresenter.feedId);
            }
            case 18: {
                EditorialScreenPresenter challengeNotifier = (EditorialScreenPresenter) this.owner;
                EditorialPresenter.PendingAction pendingAction = challengeNotifier.pendingAction;
                EditorialDataProvider dataProvider = (EditorialDataProvider) challengeNotifier.editorialDataProvider;
                Optional optional;
                // With no pending action, or with an action whose kind is neither 1 nor 2, the
                // default collection is loaded with a null argument.
                if (pendingAction == null) {
                    optional = dataProvider.loadCollection(null);
                } else {
                    int kind = IntHelper.ordinal(pendingAction.type);
                    String argument = pendingAction.argument;
                    if (kind != 1) {
                        // Kind 2 loads the collection named by the action's argument; for example,
                        // kind 2 with argument "x" calls loadCollection("x"), while kind 0 ignores
                        // its argument.
                        optional = kind != 2 ? dataProvider.loadCollection(null) : dataProvider.loadCollection(argument);
                    } else {
                        RuntimeAssert.assertInBackground();
                        // Only the index reset runs under the syncState lock; the card cache is
                        // cleared after the lock has been released.
                        synchronized (dataProvider.syncState) {
                            dataProvider.syncState.selectedIndex = 0;
                        }
                        dataProvider.automatedCards.cardCache.clear();
                        // Kind 1 builds a modal config from the remote config, the JSON parser and
                        // the argument, and maps it through SwitchFunction id 11 instead of
                        // loading a collection.
                        optional = new EditorialModalConfigProvider(dataProvider.cache.rc, dataProvider.cache.jsonParser, argument).getConfig().map(new SwitchFunction(dataProvider, 11));
                    }
                }
                return optional;
            }
            case 19: {
                GoalProgressPresenter goalProgressPresenter = (GoalProgressPresenter) this.owner;
                String json = goalProgressPresenter.progressDialogActionStore.getValue();
                // The stored action is removed before it is parsed, so it is consumed once even
                // when fromJson fails on it.
                goalProgressPresenter.progressDialogActionStore.storage.remove(goalProgressPresenter.progressDialogActionStore.key);
                DeepLinkMessage deepLinkMessage = goalProgressPresenter.jsonConverter.fromJson(json, DeepLinkMessage.class);
                // Handling moves to the UI thread executor; this branch returns null at once and
                // does not wait for that task.
                Task2.call(new DispatchCallable(23, goalProgressPresenter, deepLinkMessage), Task2.UI_THREAD_EXECUTOR, null);
                return null;
            }
            case 20: {
                RitualsHelper ritualsHelper = (RitualsHelper) this.owner;
                return ritualsHelper.ritualLoader.findById(ritualsHelper.ritualId);
            }
            case 21: {
                DalriTorPresenter dalriTorPresenter = (DalriTorPresenter) this.owner;
                Hints.HintType hintType = Hints.HintType.TIMED_OFFER;
                // The three paths are tried in order: the timed offer hint first, then the
                // "ritual_bubble" feature, and only when neither applies is DalriTorLoader id 2
                // run on the UI thread.
                if (dalriTorPresenter.hints.shouldShow(hintType)) {
                    Task2.callInBackground(new DalriTorLoader(dalriTorPresenter, 1)).subscribe(new DalriTorResultHandler(dalriTorPresenter, 1));
                } else if (dalriTorPresenter.feature.isEnabled("ritual_bubble")) {
                    // The content config key found by the resolver is passed to TodayAsyncTask in
                    // the ritual id position.
                    String ritualId = dalriTorPresenter.contentConfigKeyResolver.findContentConfigKey();
                    RitualItemBuilder ritualItemBuilder = dalriTorPresenter.ritualItemBuilder;
                    Task2.callInBackground(new TodayAsyncTask(ritualItemBuilder, ritualId, true, 1)).subscribe(new DalriTorListener(dalriTorPresenter, 3));
                } else {
                    Task2.call(new DalriTorLoader(dalriTorPresenter, 2), Task2.UI_THREAD_EXECUTOR, null);
                }
                // Both background paths are started and left running; the branch returns without
                // waiting for them.
                return GarviDexModel.INSTANCE;
            }
            case 22:
                ((Action) this.owner).invoke();
                return GarviDexModel.INSTANCE;
            case 23: {
                FeatureConfig featureConfig = (FeatureConfig) this.owner;
                boolean allowed = false;
                // Allowed when the feature is off, the user is premium, or the user owns the lifetime
                // plan and is under the limit. Any other state stays false.
                if (featureConfig.feature.isEnabled("sphere_features")) {
                    HabitLimitChecker habitLimitChecker = featureConfig.config;
                    RuntimeAssert.assertInBackground();
                    RemoteConfig remoteConfig = habitLimitChecker.config;
                    boolean hasLimit = remoteConfig.hasKey("config_sphere_custom_rituals_limit");
                    // The limit falls back to 0 when the key is missing, but in that case hasLimit
                    // is false and the value is not used.
                    int limit = remoteConfig.getInteger("config_sphere_custom_rituals_limit", 0);
                    if (habitLimitChecker.preferences.isPremium() || habitLimitChecker.subscriptions.isSubscribed()) {
                        allowed = true;
                    } else if (habitLimitChecker.subscriptions.isLifetimeOwned()) {
                        // A lifetime owner with no limit key is always allowed.
                        if (!hasLimit) {
                            allowed = true;
                        } else {
                            RitualRepository ritualRepository = habitLimitChecker.habitRepository.getRitualRepository();
                            // Only custom rituals that are not marked deleted are counted. With a
                            // limit of 5, a count of 4 is allowed and a count of 5 is not.
                            if (ritualRepository.database.count(Ritual.class, Ritual.IS_DELETED.is(false).and(Ritual.TYPE.eq(RitualType.CUSTOM))) < limit) {
                                allowed = true;
                            }
                        }
                    }
                } else {
                    allowed = true;
                }
                return allowed;
            }
            case 24:
                return ((TodayItemsUseCase) this.owner).sectionsConfigProvider.getConfig();
            case 25:
                ((DataInitializer) this.owner).dbQueue.count(Dravovio.class, null);
                return null;
            case 26: {
                LorviTroPresenterImpl lorviTroPresenter2 = (LorviTroPresenterImpl) this.owner;
                // The index is decremented first, and the habit at the new index is used. Callers
                // need currentHabitIndex > 0 before this runs.
                int index = --lorviTroPresenter2.currentHabitIndex;
                // For example, with currentHabitIndex at 3 the field becomes 2 before this line,
                // and habitList.get(2) is the habit that gets started.
                UserHabit userHabit = lorviTroPresenter2.habitList.get(index);
                DateTime now = lorviTroPresenter2.clock.now();
                DateTime lastSeenTime = lorviTroPresenter2.lastSeenTime;
                // The tracker gets the fresh current time together with the presenter's stored
                // lastSeenTime.
                lorviTroPresenter2.eventTracker.startHabit(userHabit, now, lastSeenTime);
                // Ritual data is built for that habit with -1L and the pending title.
                return lorviTroPresenter2.buildRitualData(userHabit, lorviTroPresenter2.currentRitual, lorviTroPresenter2.lastSeenTime, -1L, lorviTroPresenter2.pendingTitle);
            }
            case 27: {
                SyncController configHolder = (SyncController) this.owner;
                // The config is mapped through SwitchFunction id 7, with the controller as its
                // owner.
                return configHolder.configProvider.getConfig().map(new SwitchFunction(configHolder, 7));
            }
            case 28: {
                DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) this.owner;
                // The habits of the ritual identified by the settings row id are stored on the
                // presenter instead of being returned, and the branch returns null.
                defaultSettingsSyncPresenter.items = defaultSettingsSyncPresenter.repository.getUserHabitRepository().findAllByRitual(defaultSettingsSyncPresenter.settings.getRowIdValue());
                return null;
            }
            default: {
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) this.owner;
                boolean show = false;
                // The hint shows only when this flag is on and all three checks pass: the ritual
                // has more than one habit, "habitTutorialBar" reads 0 (0 is also the default when
                // unset), and canShowTutorial holds. The chain stops at the first false check, so
                // canShowTutorial runs only when the first two pass.
                if (ritualDetailPresenter.features.isEnabled("show_habit_routine_tutorial_hint")) {
                    long ritualId = ritualDetailPresenter.ritual.getId();
                    if (ritualDetailPresenter.ritualStore.habitRepository.countHabits(ritualId) > 1 && ritualDetailPresenter.uiStorage.storage.getInt("habitTutorialBar", 0) == 0 && ritualDetailPresenter.ritualNotes.canShowTutorial()) {
                        show = true;
                    }
                }
                return show;
            }
        }
    }
}
