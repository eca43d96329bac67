/*
 * Drives the app's own component graph against a local BackendServer. Setup points "backend_url"
 * at the server and puts a remote config value there. Each test queues an operation on the
 * operation scheduler, or sends through the feedback operations. It then polls until the effect
 * shows in remote config, a repository, a DAO, the preferences or the server's recorded calls.
 * Most tests also wait until the stored operation cache is empty again. Every content and
 * daily-sync test marks onboarding as completed before it queues. The content helpers put entries
 * under the paths the synchronizers fetch.
 */
package co.sylavik.shared.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponentImpl;
import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;

/** The app's operation scheduler runs queued operations through WorkManager against the backend. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobTest {
    private BackendServer backend;
    private AppComponentImpl component;

    @Before
    public void backendWithRemoteConfig() throws Exception {
        backend = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("backend_url", backend.url()).commit();
        // The value sits on the server before any fetch, so a test can tell a fetched value apart
        // from the starting null.
        backend.setRemoteConfig("sync_job_value", "from backend");
        component = SylaVikApplication.getComponent(context);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Waits (letting the main thread run what the work posts to it) until the condition holds. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, for about ten seconds, and idles the main looper
        // after each sleep. It returns quietly on timeout, so each caller asserts the condition
        // again afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counts the operations kept in the operation holder repository's cache. 0 means every queued
     * operation has finished and been removed.
     */
    private int storedOperations() {
        return component.operationHolderRepositoryProvider.get().operationCache.get().size();
    }

    @Test
    public void forcedRemoteConfigFetchRunsAndBringsTheBackendsValues() throws Exception {
        // Before any fetch the value is absent locally, even though the server already holds it.
        assertNull(component.remoteConfigProvider.get().getString("sync_job_value"));

        // As a "force remote config refresh" push does (ForceRcRefreshFcmMessageHandler).
        component.operationSchedulerProvider.get().enqueue(new RemoteConfigForceFetchOperation());

        waitUntil(() -> component.remoteConfigProvider.get().getString("sync_job_value") != null);
        assertEquals("from backend", component.remoteConfigProvider.get().getString("sync_job_value"));
        // A finished fetch leaves no stored copy of its operation behind.
        assertEquals(0, storedOperations());
    }

    @Test
    public void theJoinedFeedsSubscriptionRunsAndLeavesTheQueue() throws Exception {
        // As a restore's last step queues it (none joined): its injection must not stop the queue.
        component.operationSchedulerProvider.get().enqueue(co.sylavik.shared.operation.SubscribeToFeedOperation.create());
        // The condition needs both the stored cache and the repository's in-memory operations list
        // to be empty. It reads them while holding the repository's lock, so the two are seen
        // together.
        app.repository.OperationHolderRepository queue = component.operationHolderRepositoryProvider.get();
        java.util.function.BooleanSupplier done = () -> {
            synchronized (queue) {
                return storedOperations() == 0 && queue.operations.isEmpty();
            }
        };
        waitUntil(done);
        // Asserting again after waitUntil turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void inAppMessageAnswerIsUploadedToTheBackend() throws Exception {
        // As an in-app message dialog sends the user's answer (app.inappmessage.UseCaseTask 0).
        component.feedbackOperationsProvider.get().sendInAppMessage(null, "Loved it", "rating", "#in-app-answers");

        // Waits until the server records a sendInAppMessage call. The first recorded call carries
        // the arguments.
        waitUntil(() -> !backend.functionCalls("sendInAppMessage").isEmpty());
        com.google.gson.JsonObject sent = backend.functionCalls("sendInAppMessage").get(0);
        // The second argument arrives as "messageId", the third as "messageType" and the fourth as
        // "channelName".
        assertEquals("Loved it", sent.get("messageId").getAsString());
        assertEquals("#in-app-answers", sent.get("channelName").getAsString());
        assertEquals("rating", sent.get("messageType").getAsString());
        waitUntil(() -> storedOperations() == 0);
        assertEquals(0, storedOperations());
    }

    @Test
    public void contentUpdateSyncsTheBackendsTipsIntoTheirTable() throws Exception {
        // The content backend's newest minor version (3) of the English content holds one tip.
        com.google.gson.JsonObject tip = new com.google.gson.JsonObject();
        // The tip is keyed by its objectId in the kind's map and carries the same "updatedAt" that
        // the content helper below sets.
        tip.addProperty("objectId", "tip-1");
        tip.addProperty("updatedAt", 1000L);
        tip.addProperty("name", "Drink water first");
        com.google.gson.JsonObject tips = new com.google.gson.JsonObject();
        tips.add("tip-1", tip);
        // An empty object goes under the /2 path, and the tips under /3 for the "tip" kind.
        backend.setContent("content/en/20/2", new com.google.gson.JsonObject());
        backend.setContent("content/en/20/3/tip", tips);

        // As a content update push does (app.sync3.ContentUpdateSyncScheduler) once onboarded.
        component.onboardingCompletedProvider.get().setValue(true);
        // The operation names the content kind, "tip". The stored tip is then read back through
        // the habit repository.
        component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation("tip"));

        app.repository.HabitRepository tipStore = component.habitRepositoryProvider.get();
        waitUntil(() -> tipStore.find("tip-1") != null);
        // The result is cast to Tip and read by its own name column, so the repository returns the
        // tip as that type.
        assertEquals("Drink water first", ((co.sylavik.shared.data.Tip) tipStore.find("tip-1"))
                .get(co.sylavik.shared.data.Tip.nameColumn));
        waitUntil(() -> storedOperations() == 0);
        assertEquals(0, storedOperations());
    }

    /** The content backend's newest minor version (3) of the English content holds these entries of each kind. */
    private void content(String kind, com.google.gson.JsonObject... entries) {
        // Each entry is keyed by its objectId and given "updatedAt" 1000, so callers supply only
        // the id and the fields. A later call for another kind rewrites the /2 path with the same
        // empty object and adds its own /3 path, so several kinds can sit on the server at once.
        com.google.gson.JsonObject byId = new com.google.gson.JsonObject();
        for (com.google.gson.JsonObject entry : entries) {
            entry.addProperty("updatedAt", 1000L);
            byId.add(entry.get("objectId").getAsString(), entry);
        }
        backend.setContent("content/en/20/2", new com.google.gson.JsonObject());
        backend.setContent("content/en/20/3/" + kind, byId);
    }

    /**
     * Builds an entry with an objectId and one field. Callers add further properties or nested
     * objects to it.
     */
    private static com.google.gson.JsonObject entry(String id, String field, String value) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        entry.addProperty("objectId", id);
        entry.addProperty(field, value);
        return entry;
    }

    @Test
    public void contentUpdatesStoreEachKindTheSynchronizersFetch() throws Exception {
        // Several of each: the fetched entries are sorted before they are stored.
        content("habit", entry("habit-1", "name", "Meditate"), entry("habit-2", "name", "Stretch"));
        content("ringtone", entry("ring-1", "name", "Morning bell"), entry("ring-2", "name", "Gong"));
        com.google.gson.JsonObject music = entry("music-1", "name", "Rain");
        // The music's "file" is a nested entry with its own objectId and a url.
        music.add("file", entry("file-1", "url", "https://example.com/rain.mp3"));
        com.google.gson.JsonObject waves = entry("music-2", "name", "Waves");
        waves.add("file", entry("file-2", "url", "https://example.com/waves.mp3"));
        content("backgroundMusic", music, waves);
        component.onboardingCompletedProvider.get().setValue(true);
        // One update operation is queued for each kind, all before any waiting begins.
        for (String kind : new String[] {"habit", "ringtone", "backgroundMusic"}) {
            component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation(kind));
        }

        // Music entries are read through dailyCoachingDao and habits through itemRepository, while
        // ringtones below come from itemDao as RingtoneTable rows.
        waitUntil(() -> component.dailyCoachingDaoProvider.get().find("music-2") != null
                && component.itemRepositoryProvider.get().find("habit-2") != null);
        assertEquals("Meditate", component.itemRepositoryProvider.get().find("habit-1").getName());
        assertEquals("Stretch", component.itemRepositoryProvider.get().find("habit-2").getName());
        assertEquals("Gong", ((co.sylavik.shared.data.RingtoneTable) component.itemDaoProvider.get().find("ring-2"))
                .get(co.sylavik.shared.data.RingtoneTable.NAME));
        assertEquals("Morning bell", ((co.sylavik.shared.data.RingtoneTable) component.itemDaoProvider.get().find("ring-1"))
                .get(co.sylavik.shared.data.RingtoneTable.NAME));
        waitUntil(() -> storedOperations() == 0);
        assertEquals(0, storedOperations());
    }

    @Test
    public void contentUpdateOfTheTrainingsStoresACategoryWithoutACropType() throws Exception {
        // The backend sends a training category that has no image crop type.
        com.google.gson.JsonObject category = entry("category-1", "name", "Focus");
        // Empty "habitIds" and "trainingIds" arrays are sent, so the crop type is the only field
        // left out.
        category.add("habitIds", new com.google.gson.JsonArray());
        category.add("trainingIds", new com.google.gson.JsonArray());
        content("trainingCategory", category);
        component.onboardingCompletedProvider.get().setValue(true);
        // The "training" operation stores the "trainingCategory" entries, which are then read back
        // through statsStore.
        component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation("training"));

        app.repository.StatsStore categories = component.statsStoreProvider.get();
        waitUntil(() -> categories.find("category-1") != null);
        assertEquals("Focus", categories.find("category-1").get(co.sylavik.shared.data.TrainingCategory.name));
    }

    /**
     * Stores a challenge with its first skill, whose levels were never downloaded, and puts on the
     * backend that track with the skill's goal level; a null ritual type leaves it out of the goal.
     */
    private void storeASkillTrackWithItsGoalOnTheBackend(String ritualType) throws Exception {
        // The local challenge has only its uid and its type set.
        co.sylavik.shared.data.Dravovio stored = new co.sylavik.shared.data.Dravovio();
        stored.set(co.sylavik.shared.data.Dravovio.uidColumn, "energy-track");
        stored.set(co.sylavik.shared.data.Dravovio.typeColumn, "CHALLENGE");
        component.databaseProvider.get().J(stored, 0);
        co.sylavik.shared.data.Skill storedSkill = new co.sylavik.shared.data.Skill();
        storedSkill.set(co.sylavik.shared.data.Skill.idColumn, "skill-1");
        storedSkill.set(co.sylavik.shared.data.Skill.dravoVioIdColumn, "energy-track");
        // The stored skill points at the track through dravoVioIdColumn, sits at position 1 and
        // has no levels stored.
        storedSkill.set(co.sylavik.shared.data.Skill.positionColumn, 1);
        component.databaseProvider.get().J(storedSkill, 0);
        com.google.gson.JsonObject goal = entry("goal-1", "title", "Drink water");
        goal.addProperty("type", "NORMAL");
        // With a null argument the goal's JSON has no "ritualType" property at all, rather than a
        // null one.
        if (ritualType != null) {
            goal.addProperty("ritualType", ritualType);
        }
        // The level joins skill-1 to goal-1 through "skillGoalId". Storing it gives the skill the
        // one level the tests count.
        com.google.gson.JsonObject level = entry("level-1", "skillId", "skill-1");
        level.addProperty("type", "GOAL");
        level.addProperty("skillGoalId", "goal-1");
        level.addProperty("position", 1);
        com.google.gson.JsonArray levels = new com.google.gson.JsonArray();
        levels.add(level);
        com.google.gson.JsonObject skill = entry("skill-1", "dravoVioId", "energy-track");
        skill.addProperty("title", "Hydrate");
        skill.addProperty("position", 1);
        skill.addProperty("goalId", "goal-1");
        skill.add("skillLevels", levels);
        skill.add("goal", goal);
        com.google.gson.JsonArray skills = new com.google.gson.JsonArray();
        skills.add(skill);
        // The track nests its skills, and each skill nests its levels and its goal. All of it is
        // sent under the "dravoVio" kind.
        com.google.gson.JsonObject track = entry("energy-track", "type", "CHALLENGE");
        track.addProperty("title", "Energy");
        track.add("skills", skills);
        content("dravoVio", track);
        // Onboarding is marked completed here, so callers only need to queue the operation.
        component.onboardingCompletedProvider.get().setValue(true);
    }

    @Test
    public void contentUpdateOfTheSkillTracksDownloadsAStoredSkillsMissingLevels() throws Exception {
        storeASkillTrackWithItsGoalOnTheBackend("MORNING");

        // As a content update push does for the skill tracks (DravoVioSyncAdapter.sync).
        component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation("dravoVio"));

        // Success is one level listed for skill-1, the skill that was stored locally without
        // levels.
        waitUntil(() -> component.goalRepositoryProvider.get().listBySkill("skill-1").size() == 1);
        assertEquals(1, component.goalRepositoryProvider.get().listBySkill("skill-1").size());
    }

    @Test
    public void contentUpdateOfTheSkillTracksStoresAGoalWithoutARitualType() throws Exception {
        storeASkillTrackWithItsGoalOnTheBackend(null);

        component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation("dravoVio"));

        // The goal is looked up by its id in the skill goal repository, apart from the level count
        // checked in the test above.
        waitUntil(() -> component.skillGoalRepositoryProvider.get().find("goal-1") != null);
        assertEquals("Drink water", component.skillGoalRepositoryProvider.get().find("goal-1").getTitle());
    }

    @Test
    public void contentUpdateOfTheLiveChallengesStoresTheBackendsHostedOnes() throws Exception {
        // A host's live challenge on the backend, created as the wizard's hosting step creates it.
        app.task.Task2<co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson> created =
                component.manualSolneZoRepositoryProvider.get().syncSource.createChallenge(co.sylavik.shared.feature.sync
                        .content.entities.solnezo.data.HostedSolneZoConfigJson.create("Deep work", "focus-challenge", null));
        // The challenge is first created on the server. The objectId it returns becomes the uid
        // that the sync must store locally.
        waitUntil(created::isCompleted);
        String feedId = created.getResult().getObjectId();
        component.onboardingCompletedProvider.get().setValue(true);

        component.operationSchedulerProvider.get().enqueue(new ContentUpdateOperation("solneZo"));

        // The query is built again on each call, so the poll finds the row as soon as the sync
        // writes it.
        java.util.function.Supplier<app.solnezo.data.ManualSolneZoRecord> stored = () -> component.databaseProvider.get().p(
                app.solnezo.data.ManualSolneZoRecord.class, app.solnezo.data.ManualSolneZoRecord.uidProperty.eq(feedId),
                app.solnezo.data.ManualSolneZoRecord.properties);
        waitUntil(() -> stored.get() != null);
        assertEquals("focus-challenge", stored.get().get(app.solnezo.data.ManualSolneZoRecord.challengeIdProperty));
    }

    @Test
    public void dailySyncOfTheLiveChallengesFinishesAndMarksItsFirstSync() throws Exception {
        // Onboarding is marked completed before the daily sync is queued.
        component.onboardingCompletedProvider.get().setValue(true);

        // As a sign-in queues it (DispatchTask 10).
        component.operationSchedulerProvider.get().enqueue(new DailySyncOperation("solneZo"));

        // A first daily sync sets "firstDailySync_" followed by the kind name in the preferences.
        waitUntil(() -> component.preferencesProvider.get().getBoolean("firstDailySync_solneZo", false));
        assertEquals(true, component.preferencesProvider.get().getBoolean("firstDailySync_solneZo", false));
        waitUntil(() -> storedOperations() == 0);
        assertEquals(0, storedOperations());
    }

    @Test
    public void dailySyncOfTheCoachingSeriesFetchesThemOnceAndMarksItsFirstSync() throws Exception {
        com.google.gson.JsonObject series = entry("series-1", "title", "Calm mornings");
        series.addProperty("subtitle", "Seven days");
        series.addProperty("color", "#336699");
        series.addProperty("imageUrl", "https://example.com/calm.png");
        // The series and its entries are separate content kinds. The entry points back at its
        // series through "garviDexId".
        content("garviDex", series);
        com.google.gson.JsonObject day = entry("entry-1", "garviDexId", "series-1");
        day.addProperty("subtitle", "Day one");
        content("garviDexEntry", day);
        component.onboardingCompletedProvider.get().setValue(true);

        // As the restore completion does for each daily-synced content (RestoreCompletionTask).
        component.operationSchedulerProvider.get().enqueue(new DailySyncOperation("garviDex"));

        waitUntil(() -> component.garviDexDaoProvider.get().find("series-1") != null);
        assertEquals("Calm mornings", component.garviDexDaoProvider.get().find("series-1").getTitle());
        // Entries are read through criterionDao and keep the id of their series.
        assertEquals("series-1", component.criterionDaoProvider.get().find("entry-1").getGarviDexId());
        waitUntil(() -> storedOperations() == 0);
        // The first-sync flag is checked only once the operation has left the stored queue.
        assertEquals(true, component.preferencesProvider.get().getBoolean("firstDailySync_garviDex", false));
    }

    @Test
    public void laterDailySyncOfTheSkillTracksSyncsEachStartedTrackInTurn() throws Exception {
        // Two stored challenges the user has started, each with its first skill on the backend.
        java.util.List<com.google.gson.JsonObject> tracks = new java.util.ArrayList<>();
        // Builds two tracks, a and b. Each is stored locally as an IN_PROGRESS challenge, and its
        // skill, goal and level ids carry the same suffix.
        for (String id : new String[] {"a", "b"}) {
            co.sylavik.shared.data.Dravovio stored = new co.sylavik.shared.data.Dravovio();
            stored.set(co.sylavik.shared.data.Dravovio.uidColumn, "track-" + id);
            stored.set(co.sylavik.shared.data.Dravovio.typeColumn, "CHALLENGE");
            stored.set(co.sylavik.shared.data.Dravovio.stateColumn, "IN_PROGRESS");
            component.databaseProvider.get().J(stored, 0);
            com.google.gson.JsonObject goal = entry("goal-" + id, "title", "Drink water");
            goal.addProperty("type", "NORMAL");
            goal.addProperty("ritualType", "MORNING");
            com.google.gson.JsonObject level = entry("level-" + id, "skillId", "skill-" + id);
            level.addProperty("type", "GOAL");
            level.addProperty("skillGoalId", "goal-" + id);
            level.addProperty("position", 1);
            com.google.gson.JsonArray levels = new com.google.gson.JsonArray();
            levels.add(level);
            com.google.gson.JsonObject skill = entry("skill-" + id, "dravoVioId", "track-" + id);
            skill.addProperty("title", "Hydrate");
            skill.addProperty("position", 1);
            skill.addProperty("goalId", "goal-" + id);
            skill.add("skillLevels", levels);
            skill.add("goal", goal);
            com.google.gson.JsonArray skills = new com.google.gson.JsonArray();
            skills.add(skill);
            com.google.gson.JsonObject track = entry("track-" + id, "type", "CHALLENGE");
            track.addProperty("title", "Energy");
            track.add("skills", skills);
            tracks.add(track);
        }
        // Both tracks go into one "dravoVio" content object.
        content("dravoVio", tracks.toArray(new com.google.gson.JsonObject[0]));
        // The first-sync flag is already set, so this run is a later daily sync, not the first
        // one.
        component.preferencesProvider.get().edit().putBoolean("firstDailySync_dravoVio", true).commit();

        // As the restore completion queues it for the skill tracks (RestoreCompletionTask).
        component.operationSchedulerProvider.get().enqueue(new DailySyncOperation("dravoVio"));

        // Waits on track b and then checks both tracks. A sync that stopped after the first track
        // would time out here.
        waitUntil(() -> component.goalRepositoryProvider.get().listBySkill("skill-b").size() == 1);
        assertEquals(1, component.goalRepositoryProvider.get().listBySkill("skill-a").size());
        assertEquals(1, component.goalRepositoryProvider.get().listBySkill("skill-b").size());
    }

    @Test
    public void offlineOperationsWaitStoredOnceAndRunWhenOnline() throws Exception {
        // Keeps the current network info so it can be restored later.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OperationScheduler scheduler = component.operationSchedulerProvider.get();
        scheduler.enqueue(new RemoteConfigForceFetchOperation());
        // The same operation is queued twice; only one stored copy is expected below.
        scheduler.enqueue(new RemoteConfigForceFetchOperation());
        // Drains the scheduler's queue and the shared EXECUTOR with no-op tasks, then sleeps 500
        // ms, so both enqueues are handled before counting.
        scheduler.queue.submit(() -> { }).waitForCompletion();
        OperationScheduler.EXECUTOR.submit(() -> null).get();
        Thread.sleep(500);
        // Exactly one operation is kept, and no fetch ran while offline.
        assertEquals(1, storedOperations());
        assertNull(component.remoteConfigProvider.get().getString("sync_job_value"));

        // The saved network is put back and onConnectivityChanged(true) is called, and the stored
        // operation then runs and leaves the cache.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        scheduler.onConnectivityChanged(true);
        waitUntil(() -> storedOperations() == 0);
        assertEquals(0, storedOperations());
    }
}
