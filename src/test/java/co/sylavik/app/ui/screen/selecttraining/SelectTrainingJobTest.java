/*
 * Checks that the training picker, opened for one category, lists only the trainings that share a
 * habit id with that category. The test hands a category and two one-step trainings to the
 * database provider's J. It then builds the activity with the category id extra and polls the MVI
 * container's state until its training list is set. An @After method idles the main looper a few
 * more times, so updates posted from background work run before the next test starts.
 */
package co.sylavik.app.ui.screen.selecttraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import app.training.TrainingListModel;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.TrainingStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Training category: the category's list shows its downloaded trainings, those of its habits. */
@RunWith(RobolectricTestRunner.class)
public class SelectTrainingJobTest {

    /**
     * A presenter's state update made off the main thread waits for its post there: the post runs
     * before the test ends, so no thread of the shared background pool is left waiting for good.
     */
    @org.junit.After
    public void letPendingStateUpdatesRun() throws InterruptedException {
        // Ten rounds of a 20 ms sleep followed by a main-looper idle give off-thread work about
        // 200 ms in total to post its state update and have it run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCategoryListsItsDownloadedTrainings() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        TrainingCategory category = new TrainingCategory();
        category.set(TrainingCategory.uid, "focus");
        category.set(TrainingCategory.name, "Focus");
        // The single habit id "breathe" is the link being tested: "box-breathing" lists
        // "breathe,stretch" and should match, while "leg-day" lists only "run" and should not.
        category.set(TrainingCategory.habitIds, "breathe");
        component.databaseProvider.get().J(category, 0);
        storeTraining(component, "box-breathing", "breathe,stretch");
        storeTraining(component, "leg-day", "run");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTrainingActivity.class)
                .putExtra("trainingCategoryId", "focus");
        SelectTrainingActivity activity = Robolectric.buildActivity(SelectTrainingActivity.class, intent).setup().get();
        TrainingListModel state = (TrainingListModel) activity.mviHost.container.state;
        // The loop polls up to 100 times at 50 ms, about 5 s, and idles the looper so posted state
        // changes apply. The state is read again each round because the loop must see the
        // container's current value. If the list never arrives, trainingList stays null and the
        // first assertion below throws.
        for (int i = 0; i < 100 && state.trainingList == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = (TrainingListModel) activity.mviHost.container.state;
        }

        assertEquals(1, state.trainingList.size());
        assertEquals("box-breathing", state.trainingList.get(0).id);
        // 20000 is the durationColumn that storeTraining gives the training's only step, so a
        // one-step training is expected to report exactly that duration.
        assertEquals(20000, state.trainingList.get(0).duration);
    }

    /**
     * Gives the training a name equal to its uid and a trainingStepCount of 1. Its single step
     * gets the uid plus "-1" and points back to the training through trainingUidColumn.
     */
    public static void storeTraining(AppComponentImpl component, String uid, String habitIds) {
        Training training = new Training();
        training.set(Training.uid, uid);
        training.set(Training.name, uid);
        training.set(Training.habitIds, habitIds);
        training.set(Training.trainingStepCount, 1);
        component.databaseProvider.get().J(training, 0);
        TrainingStep step = new TrainingStep();
        step.set(TrainingStep.uidColumn, uid + "-1");
        step.set(TrainingStep.trainingUidColumn, uid);
        step.set(TrainingStep.durationColumn, 20000L);
        component.databaseProvider.get().J(step, 0);
    }
}
