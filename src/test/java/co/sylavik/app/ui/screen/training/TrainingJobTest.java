/*
 * Stores a downloaded training with two steps, binds a locally built playback service, opens the
 * training screen and waits for its start view. It then checks the loaded data, and that tapping
 * start moves the service to the first step and starts it in the foreground. The service's binder
 * is registered before the activity is built, so the screen's bind reaches the same instance that
 * the later assertions inspect.
 */
package co.sylavik.app.ui.screen.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.ui.views.TrainingStartView;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Training: a stored training opens on the training screen, bound to its playback service;
 * start plays its first step in the service, in the foreground with its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobTest {

    @Test
    public void aDownloadedTrainingStartsPlayingInItsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        Training training = new Training();
        training.set(Training.uid, "morning-stretch");
        training.set(Training.name, "Morning stretch");
        // The download state is stored as DOWNLOADED, unlike TrainingDownloadJobTest, where the
        // stored training has no download state and start downloads it.
        training.set(Training.downloadState, "DOWNLOADED");
        component.databaseProvider.get().J(training, 0);
        storeStep(component, "neck", 0, 30000);
        // Durations are in milliseconds: 30000 plus 45000 is the 75000 total asserted below.
        storeStep(component, "back", 1, 45000);
        // The playback service the screen binds to, as the system hands its binder over.
        TrainingService service = Robolectric.buildService(TrainingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TrainingService.class),
                new ComponentName(app, TrainingService.class), service.binder);

        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class,
                TrainingActivity.createIntent(app, "morning-stretch")).setup().get();
        TrainingFragment fragment = (TrainingFragment) activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container);
        // Up to 100 rounds of 50 ms with a main-looper idle, until the fragment has created its
        // start view.
        for (int i = 0; i < 100 && fragment.startView == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(fragment.startView);
        // The queue layout has at least one child once the steps have been laid out.
        assertTrue(fragment.queueLayout.getChildCount() > 0);
        assertEquals(2, fragment.trainingData.steps.size());
        assertEquals(75000, fragment.trainingData.totalDuration);
        assertEquals("morning-stretch", fragment.trainingData.training.getUid());

        // Start, tapped where the window draws it (the start card lies in front of the steps' cards): the
        // service moves to the first step and is started in the foreground.
        android.view.View start = fragment.startView.findViewById(co.sylavik.app.R.id.trainingStartButton);
        co.sylavik.app.ui.screen.DrawnViews.touch(start);
        // Runs what the tap posted, before the service's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.stepIndex);
        assertEquals("neck", service.currentStep.getUid());
        // Robolectric records the startService intent but does not deliver it, so onStartCommand
        // is called by hand, with start id 1, before the foreground notification is checked.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrainingService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    /**
     * Builds one step of morning-stretch and passes it with 0 to the database provider's J, the
     * same call the training itself goes through.
     */
    private static void storeStep(AppComponentImpl component, String uid, int position, long duration) {
        TrainingStep step = new TrainingStep();
        step.set(TrainingStep.uidColumn, uid);
        step.set(TrainingStep.trainingUidColumn, "morning-stretch");
        step.set(TrainingStep.positionColumn, position);
        // The duration is a long, in milliseconds.
        step.set(TrainingStep.durationColumn, duration);
        component.databaseProvider.get().J(step, 0);
    }
}
