/*
 * Checks two outcomes of the training screen. Created with a null training id, it cancels before
 * any fragment is added. After unlockPremium and finishWithResult, its result intent carries both
 * the result flag and the premium flag.
 */
package co.sylavik.app.ui.screen.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The training screen's result rules. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Test
    public void withoutATrainingTheScreenCancelsBeforeShowingAnything() {
        // The screen still binds its playback service when it starts; the system hands the binder over.
        android.app.Application app = RuntimeEnvironment.getApplication();
        co.sylavik.app.android.TrainingService service = Robolectric.buildService(co.sylavik.app.android.TrainingService.class).create().get();
        // Registers the service's binder for the bind intent, so that a bindService call with that
        // intent connects to this instance inside Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, co.sylavik.app.android.TrainingService.class),
                new android.content.ComponentName(app, co.sylavik.app.android.TrainingService.class), service.binder);
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class,
                TrainingActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // An empty container shows the screen finished before adding its content.
        assertNull(activity.getSupportFragmentManager().findFragmentById(co.sylavik.app.R.id.container));
    }

    @Test
    public void aFinishedTrainingReportsItsResultAndAnUnlockedPremium() {
        // Only create() runs here, not the full setup, so start and resume never happen;
        // unlockPremium is called before finishWithResult, and the premium extra is expected to be
        // true.
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class,
                TrainingActivity.createIntent(RuntimeEnvironment.getApplication(), "morning-stretch")).create().get();

        activity.unlockPremium();
        activity.finishWithResult(Activity.RESULT_OK, true);

        Intent data = shadowOf(activity).getResultIntent();
        assertTrue(data.getBooleanExtra("result", false));
        assertTrue(data.getBooleanExtra("premium", false));
    }
}
