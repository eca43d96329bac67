package co.sylavik.app.ui.screen.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.device.BackupDevice;

/** The restore screen the settings' sphere tab opens with the account's backups. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreJobTest {
    /** The updates' log lines and the operations stored (OperationHolderRepository's log), as "tag: message". */
    private static final java.util.List<String> LOGS = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
            @Override
            public void log(int priority, String tag, String message, Throwable t) {
                if (tag != null && (tag.startsWith("Update1") || tag.equals("OperationHolderRepository"))) {
                    LOGS.add(tag + ": " + message);
                }
            }
        });
    }

    private BackupRestoreActivity open(BackupDevice... devices) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreActivity.class);
        intent.putExtra("backupsList", new ArrayList<>(Arrays.asList(devices)));
        return Robolectric.buildActivity(BackupRestoreActivity.class, intent).setup().get();
    }

    @Test
    public void restoringTheOnlyDevicesBackupStartsTheRestore() {
        BackupRestoreActivity activity = open(new BackupDevice("user-1", "device-1", "Pixel 7"));
        assertTrue(activity.binding.backupText.getText().toString().contains("Pixel 7"));

        activity.binding.restoreNowButton.performClick();

        // (Without a backend the restore then fails in the background and ends.)
        assertEquals("device-1", activity.backupRestoreUseCase.restoreRequest.getDeviceId());
        assertEquals(View.VISIBLE, activity.binding.headerLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
    }

    @Test
    public void aRestoreBringsBackTheBackedUpDatabase() throws Exception {
        backend.BackendServer backendServer = backend.BackendServer.start();
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("backend_url", backendServer.url()).commit();
            app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(context);
            component.userStorageProvider.get().setUserId("user-1");
            // The restore syncs every content (SyncAndCleanStep): the content backend holds each kind, empty.
            for (String kind : new String[] {"habit", "ringtone", "trainingCategory", "dravoVio"}) {
                backendServer.setContent("content/en/20/2/" + kind, new com.google.gson.JsonObject());
            }
            // A tip in the database when it is backed up (the backup is the database file, as
            // BackupManager uploads it), deleted afterwards.
            app.repository.HabitRepository tips = component.habitRepositoryProvider.get();
            co.sylavik.shared.data.Tip tip = new co.sylavik.shared.data.Tip();
            tip.set(co.sylavik.shared.data.Tip.idColumn, "tip-1");
            tip.set(co.sylavik.shared.data.Tip.nameColumn, "Backed up");
            tips.isStored(tip);
            // The backed-up data is version 15's: it still holds the legacy sync's operations,
            // which version 16's chain empties once the restore brings the data up.
            co.sylavik.app.work.DailyCheckJobTest.storeVersion(component, 15);
            assertTrue(component.databaseProvider.get().W("INSERT INTO operationholder (data) VALUES ('HabitSyncOperation')"));
            // The periodic backup of a signed-in user (BackupWorkScheduler's BackupWorker, as the start
            // schedules it): the database is uploaded, then recorded on the backend with the push token.
            com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret");
            app.dailycheck2.DailyCheckHost backups = component.backupManagerProvider.get();
            backups.start();
            backups.stop();
            co.sylavik.shared.data.source.remote.UserRemoteApi api = component.userRemoteApiProvider.get();
            java.util.Map<String, ?>[] recorded = new java.util.Map[1];
            for (int i = 0; i < 100 && (recorded[0] == null || recorded[0].isEmpty()); i++) {
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                recorded[0] = co.sylavik.shared.util.CollectionUtils.awaitResult(api.getDeviceBackups());
            }
            assertEquals(1, recorded[0].size());
            String device = recorded[0].keySet().iterator().next();
            tips.indexOf("tip-1");

            BackupRestoreActivity activity = open(new BackupDevice("user-1", device, device));
            // The app's other work keeps reading the database while the restore replaces it.
            java.util.concurrent.atomic.AtomicBoolean restoring = new java.util.concurrent.atomic.AtomicBoolean(true);
            Thread reader = new Thread(() -> {
                while (restoring.get()) {
                    try {
                        tips.find("tip-1");
                    } catch (IllegalStateException closedByTheRestore) {
                        // The restore closed the connection this read was on.
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
            activity.binding.restoreNowButton.performClick();
            for (int i = 0; i < 100 && activity.restoreStatus == BackupRestoreActivity.STATUS_NONE; i++) {
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            restoring.set(false);
            reader.join();

            // The screen shows the restore's success (BackupResultRunnable: 1).
            assertEquals(1, activity.restoreStatus);
            assertEquals("Backed up", ((co.sylavik.shared.data.Tip) tips.find("tip-1")).get(co.sylavik.shared.data.Tip.nameColumn));
            try (android.database.Cursor operations = component.databaseProvider.get()
                    .L("SELECT data FROM operationholder WHERE data = ?", new Object[] {"HabitSyncOperation"})) {
                assertEquals(0, operations.getCount());
            }
        } finally {
            com.google.firebase.auth.FirebaseAuth.getInstance().b();
            backendServer.stop();
        }
    }

    @Test
    public void startingAfterAnUpgradeRunsTheNewerVersionsUpdates() throws Exception {
        co.sylavik.app.SylaVikApplication application = (co.sylavik.app.SylaVikApplication) RuntimeEnvironment.getApplication();
        app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(application);
        // A habit whose icon the older version stored as its downloaded file.
        co.sylavik.shared.data.Habit habit = new co.sylavik.shared.data.Habit();
        habit.set(co.sylavik.shared.data.Habit.uid, "habit-1");
        habit.set(co.sylavik.shared.data.Habit.name, "Drink water");
        habit.set(co.sylavik.shared.data.Habit.icon, component.fileStorageProvider.get().resolvePath("") + "/icons/icon.png");
        component.databaseProvider.get().J(habit, 0);
        // Its database as version 127 of the schema left it: daily coachings had no label.
        assertTrue(component.databaseProvider.get().W("ALTER TABLE dailycoaching DROP COLUMN label"));
        component.databaseProvider.get().W("PRAGMA user_version = 127");
        // Version 15 ran last; the app's next start is this version's.
        co.sylavik.app.work.DailyCheckJobTest.storeVersion(component, 15);

        application.onCreate();

        // Update 16 (the last of version 16's chain) points it at the remote assets.
        String assets = ((app.updates.Update16PreserveRemotePaths) ((app.appupdate.UpdateCollection)
                application.appUpdates.get(16)).updates.get(2)).assetsBaseUrl;
        try (android.database.Cursor icon = component.databaseProvider.get()
                .L("SELECT icon FROM habit WHERE id = ?", new Object[] {"habit-1"})) {
            icon.moveToFirst();
            assertEquals(assets + "icon.png", icon.getString(0));
        }
        // It stored this version where it loaded 15, in the database a backup uploads.
        co.sylavik.app.work.DailyCheckJobTest.waitFor(() -> co.sylavik.app.work.DailyCheckJobTest.storedVersion(component) == 40001);
        // The database was brought up to its version 128 on the way.
        try (android.database.Cursor labels = co.sylavik.app.SylaVikApplication.getComponent(application).databaseProvider.get()
                .L("SELECT label FROM dailycoaching", null)) {
            assertEquals(0, labels.getCount());
        }
    }

    @Test
    public void anUpgradeFromBeforeUpdate13RunsUpdates13To18() throws Exception {
        co.sylavik.app.SylaVikApplication application = (co.sylavik.app.SylaVikApplication) RuntimeEnvironment.getApplication();
        app.injection.AppComponentImpl component = co.sylavik.app.SylaVikApplication.getComponent(application);
        // A nightly coaching key, a stored challenge track, a sphere track (16's sphere cleanup
        // deletes it) and a monthly check answer under their old names; version 12 ran last.
        component.storageProvider.get().putInt("daily_coaching_current_week_position", 3);
        component.storageProvider.get().putString("propertyQuestion_monthly_check_mood", "good");
        for (String type : new String[] {"CHALLENGE", "SPHERE"}) {
            co.sylavik.shared.data.Dravovio track = new co.sylavik.shared.data.Dravovio();
            track.set(co.sylavik.shared.data.Dravovio.uidColumn, type.toLowerCase() + "-track");
            track.set(co.sylavik.shared.data.Dravovio.typeColumn, type);
            component.databaseProvider.get().J(track, 0);
        }
        co.sylavik.app.work.DailyCheckJobTest.storeVersion(component, 12);
        // The content backend holds the challenges' content (its newest minor version, 3).
        backend.BackendServer backendServer = backend.BackendServer.start();
        android.preference.PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putString("backend_url", backendServer.url()).commit();
        backendServer.setContent("content/en/20/2", new com.google.gson.JsonObject());
        backendServer.setContent("content/en/20/3/dravoVio", new com.google.gson.JsonObject());
        LOGS.clear();

        application.onCreate();

        // 13 renames the coaching key, 16 deletes the sphere track, 17 queues the forced sync of the
        // track left, which fetches the challenges' content, 18 the forced sign-out check and the
        // coaching series' forced sync, and renames the monthly check answer.
        app.storage.Storage storage = co.sylavik.app.SylaVikApplication.getComponent(application).storageProvider.get();
        try {
            co.sylavik.app.work.DailyCheckJobTest.waitFor(() -> backendServer.contentRequests().contains("content/en/20/3/dravoVio"));
        } finally {
            backendServer.stop();
        }
        co.sylavik.app.work.DailyCheckJobTest.waitFor(() -> storage.getInt("daily_coaching_current_week_position_MORNING", 0) == 3
                && !storage.contains("daily_coaching_current_week_position") && "good".equals(storage.getString("monthlyCheck_mood", null))
                && stored("\"ForceSyncContentOperation\",\"contentId\":\"dravoVio\"")
                && stored("\"ForceUserSignOutIfNeededOperation\"")
                && stored("\"ForceSyncContentOperation\",\"contentId\":\"garviDex\""));
        for (String tag : new String[] {"Update13NightlyCoaching", "Update17FixMissingAssetsForChallenges",
                "Update18SignOutUserIfAuthIdMismatch", "Update18ForceCoachingSeriesSync"}) {
            assertTrue(tag, LOGS.stream().anyMatch(line -> line.startsWith(tag + ": Running update")));
        }
        try (android.database.Cursor tracks = co.sylavik.app.SylaVikApplication.getComponent(application).databaseProvider.get()
                .L("SELECT id FROM dravovio", null)) {
            assertEquals(1, tracks.getCount());
            tracks.moveToFirst();
            assertEquals("challenge-track", tracks.getString(0));
        }
    }

    private static boolean stored(String operation) {
        return LOGS.stream().anyMatch(line -> line.startsWith("OperationHolderRepository: Storing operation") && line.contains(operation));
    }

    @Test
    public void backupsOfOneDeviceAreOneChoice() {
        BackupRestoreActivity activity = open(new BackupDevice("user-1", "device-1", "Pixel 7"),
                new BackupDevice("user-1", "device-1", "Pixel 7"), new BackupDevice("user-1", "device-2", "Tablet"));
        assertEquals(2, activity.devices.size());
        assertEquals("Tablet", activity.devices.get(1).getName());
    }
}
