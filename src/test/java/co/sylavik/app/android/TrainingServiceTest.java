/*
 * Exercises the training service's step cursor and countdown directly, with steps added to its
 * list rather than loaded, and counts the next-step broadcasts it sends.
 */
package co.sylavik.app.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.sylavik.shared.data.TrainingStep;
import extras.NextStepExtra;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TrainingService's playback rules: steps advance one at a time up to the last, and each tick counts 100 ms down. */
@RunWith(RobolectricTestRunner.class)
public class TrainingServiceTest {

    @Test
    public void stepsAdvanceUpToTheLastAndAnnounceEachMove() {
        TrainingService service = Robolectric.buildService(TrainingService.class).create().get();
        service.trainingSteps.add(step("neck", 30000));
        service.trainingSteps.add(step("back", 45000));
        List<Integer> announced = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(((NextStepExtra) intent.getParcelableExtra("BROADCAST_NEXT_TRAINING_STEP_EXTRA")).offset);
            }
        }, new IntentFilter("BROADCAST_NEXT_TRAINING_STEP"));

        // Three calls for two steps: the first announces offset 0, the second offset 1, and the
        // third, already at the last step, leaves the index and the announcements unchanged.
        service.nextStep();
        service.nextStep();
        service.nextStep();
        // LocalBroadcastManager hands broadcasts to receivers through the main looper, so nothing
        // reaches the list until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, service.stepIndex);
        assertEquals("back", service.currentStep.getUid());
        assertEquals(List.of(0, 1), announced);

        service.onTick(0);
        service.onTick(0);
        // 44800 is 45000, the back step's duration, minus two ticks of 100 ms; each tick takes 100
        // ms off even with the argument 0.
        assertEquals(44800, service.elapsedMillis);
    }

    /**
     * Only the uid and duration columns are set, which is all these assertions need.
     */
    private static TrainingStep step(String uid, long duration) {
        TrainingStep step = new TrainingStep();
        step.set(TrainingStep.uidColumn, uid);
        step.set(TrainingStep.durationColumn, duration);
        return step;
    }
}
