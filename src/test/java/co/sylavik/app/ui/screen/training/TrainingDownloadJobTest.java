/*
 * Runs a training download end to end against a local backend. The backend serves the training and
 * its two steps at content paths, while the database holds only the listed training and no steps.
 * The screen's start button triggers the download, and waitUntil polls until the fragment's data
 * holds both steps and the training is DOWNLOADED. The test then checks the total duration and the
 * worker's WorkManager record, and that a second start plays the first step in the bound service.
 */
package co.sylavik.app.ui.screen.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import backend.BackendServer;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.TrainingService;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.DownloadState;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Training download: a training the app does not hold yet is downloaded from the backend
 * (the training and its steps, by its TrainingDownloadWorker) when its screen opens, and its start
 * plays the first step.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingDownloadJobTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aTrainingIsDownloadedFromTheBackendAndPlays() throws Exception {
        backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the URL synchronously, before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", backend.url()).commit();
        JsonObject training = new JsonObject();
        training.addProperty("objectId", "morning-stretch");
        training.addProperty("name", "Morning stretch");
        // Two steps are declared, matching the two entries in the step map below.
        training.addProperty("trainingStepCount", 2);
        training.add("habitIds", new com.google.gson.JsonArray());
        JsonObject steps = new JsonObject();
        steps.add("neck", step("neck", 0, 30));
        steps.add("back", step("back", 1, 45));
        // The training is served under its own path, and the steps are served at a shared
        // trainingStep path as a map keyed by step id.
        backend.setContent("content/en/20/3/training/morning-stretch", training);
        backend.setContent("content/en/20/3/trainingStep", steps);
        TrainingService service = Robolectric.buildService(TrainingService.class).create().get();
        // The binder is registered before the activity is built, so that the screen's bind reaches
        // this instance, which the last assertion reads.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TrainingService.class),
                new ComponentName(app, TrainingService.class), service.binder);

        // The training list's sync stored the training; its steps are not downloaded yet.
        Training listed = new Training();
        listed.set(Training.uid, "morning-stretch");
        listed.set(Training.name, "Morning stretch");
        listed.set(Training.trainingStepCount, 2);
        SylaVikApplication.getComponent(app).databaseProvider.get().J(listed, 0);

        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class,
                TrainingActivity.createIntent(app, "morning-stretch")).setup().get();
        TrainingFragment fragment = (TrainingFragment) activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container);
        // The start view is created asynchronously, so the click has to wait for it.
        waitUntil(() -> fragment.startView != null);
        // Start on a training not downloaded yet downloads it.
        fragment.startView.findViewById(co.sylavik.app.R.id.trainingStartButton).performClick();
        // The wait ends when both steps are present and the training is DOWNLOADED, or after 100
        // rounds of 100 ms; on timeout the assertions below fail.
        waitUntil(() -> fragment.trainingData.steps.size() == 2
                && fragment.trainingData.training.getDownloadState() == DownloadState.DOWNLOADED);

        // 30 s plus 45 s is 75 s, reported as 75000, so the served second durations end up in
        // milliseconds.
        assertEquals(75000, fragment.trainingData.totalDuration);
        // The download ran as the TrainingDownloadScheduler's worker.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app)
                .getWorkInfosByTag("TrainingDownloadWorkerTag_morning-stretch").get().get(0).getState());
        // With the training now downloaded, the second start plays it, and the service's current
        // step becomes the one at position 0.
        fragment.startView.findViewById(co.sylavik.app.R.id.trainingStartButton).performClick();
        assertEquals("neck", service.currentStep.getUid());
    }

    /**
     * Polls the condition up to 100 times, sleeping 100 ms and draining the main looper between
     * checks; on timeout it returns silently and leaves the failure to the caller's assertions.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A step as the backend serves it, its duration in seconds. */
    private static JsonObject step(String id, int position, long duration) {
        JsonObject step = new JsonObject();
        step.addProperty("objectId", id);
        step.addProperty("trainingId", "morning-stretch");
        step.addProperty("position", position);
        // Duration in seconds here, whereas TrainingJobTest stores 30000 and 45000 directly; both
        // reach the same 75000 total.
        step.addProperty("duration", duration);
        step.addProperty("step", true);
        return step;
    }
}
