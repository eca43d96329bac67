/*
 * Tests the daily check by two routes. The application start is detected by the last-check date
 * appearing in experiment storage. DailyCheckWorker is enqueued through WorkManager, must succeed,
 * and must leave the next check enqueued under a unique name. A second test stores version 13,
 * runs the application's onCreate again and waits for that unique work to appear. waitFor,
 * storedVersion and storeVersion are public static helpers.
 */
package co.sylavik.app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import app.dailycheck2.ChecklistContract;
import app.injection.AppComponentImpl;
import app.storage.ExperimentStorage;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.work.worker.DailyCheckWorker;

/** The daily check: the application's deferred start runs it, and so does its worker. */
@RunWith(RobolectricTestRunner.class)
public class DailyCheckJobTest {
    /**
     * The key is built the way ExperimentStorage builds it from the manager name and the field, so
     * it reads the entry the check is expected to write.
     */
    static final String LAST_CHECK = ExperimentStorage.buildKey("AbstractDailyCheckManager", "lastDailyCheck");

    /**
     * Polls up to 100 times, 50 ms apart with a main-looper idle each time, then asserts the
     * condition, so a timeout fails the test here.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The version that last ran as the database holds it (the default storage's), or -1. */
    public static int storedVersion(AppComponentImpl component) {
        // Reads the appVersion row straight from the key-value table with a raw query, and
        // try-with-resources closes the cursor.
        try (android.database.Cursor version = component.databaseProvider.get().L("SELECT value FROM keyvaluestorage"
                + " WHERE name = 'co.thefab.shape' AND kvsKey = 'appVersion'", null)) {
            // Returns -1 when no row exists, for example before the start has stored its version.
            return version.moveToFirst() ? version.getInt(0) : -1;
        }
    }

    /** Stores the version that last ran, once the start's own is in, where a new start loads it. */
    public static void storeVersion(AppComponentImpl component, int version) throws Exception {
        // The start writes its own version, 40001, asynchronously; waiting for it first keeps that
        // write from landing afterwards and replacing the value stored here.
        waitFor(() -> storedVersion(component) == 40001);
        component.storageProvider.get().putInt("appVersion", version);
        // Waits until the database row holds the new value, so that the next onCreate finds it
        // there.
        waitFor(() -> storedVersion(component) == version);
    }

    @Test
    public void theStartAndTheWorkerRunTheDailyCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        ExperimentStorage storage = component.experimentStorageProvider.get();
        ChecklistContract check = component.dailyCheckManagerProvider.get();
        // The application's ready listeners ran the check once it started.
        waitFor(() -> storage.storage.getDate(LAST_CHECK) != null && !check.isActive());

        // reset() comes before the worker is enqueued, so the worker runs the check on a reset
        // manager.
        check.reset();
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest work = OneTimeWorkRequest.from(DailyCheckWorker.class);
        workManager.enqueue(work);
        // WorkManager tags each request with its worker's class name, so this tag query finds the
        // request, and anyMatch passes once any such record has SUCCEEDED.
        waitFor(() -> workManager.getWorkInfosByTag(DailyCheckWorker.class.getName()).get().stream()
                .anyMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED));
        assertNotNull(storage.storage.getDate(LAST_CHECK));
        // The worker schedules the next day's check.
        List<WorkInfo> next = workManager.getWorkInfosForUniqueWork("DailyCheckWorkerTag").get();
        // get(0) is the first record under the unique name; ENQUEUED means it is scheduled and has
        // not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }

    @Test
    public void anUpgradeFromBeforeUpdate14SchedulesTheDailyCheck() throws Exception {
        SylaVikApplication application = (SylaVikApplication) RuntimeEnvironment.getApplication();
        // Version 13 is stored as the last run, which the test's name places before update 14, and
        // onCreate runs only after that.
        storeVersion(SylaVikApplication.getComponent(application), 13);
        // Calling onCreate again on the same application runs its start once more, now with the
        // older stored version.
        application.onCreate();
        WorkManager workManager = WorkManager.getInstance(application);
        // Passes as soon as any record exists under the unique name DailyCheckWorkerTag.
        waitFor(() -> !workManager.getWorkInfosForUniqueWork("DailyCheckWorkerTag").get().isEmpty());
    }
}
