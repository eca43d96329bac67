/*
 * Checks the fast-training grid from stored data to the next screen. One training category is
 * handed to the database, with a training whose id matches its trainingIds, before the activity is
 * built. The data comes first because the fragment loads when the activity is set up. The test
 * waits for the fragment's categories and checks that the grid's adapter holds that one category.
 * It then taps its card and reads the intent for the next screen.
 */
package co.sylavik.app.ui.screen.fasttraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.coaching3.GarviDexItem;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingJobTest;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.TrainingCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fast training: the grid shows the stored training categories; a downloaded one opens on a tap. */
@RunWith(RobolectricTestRunner.class)
public class FastTrainingJobTest {

    @Test
    public void theGridShowsTheStoredCategoriesAndOpensADownloadedOne() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        TrainingCategory category = new TrainingCategory();
        category.set(TrainingCategory.uid, "focus");
        category.set(TrainingCategory.name, "Focus");
        category.set(TrainingCategory.position, 0);
        category.set(TrainingCategory.trainingIds, "box-breathing");
        component.databaseProvider.get().J(category, 0);
        SelectTrainingJobTest.storeTraining(component, "box-breathing", "breathe");

        FastTrainingActivity activity = Robolectric.buildActivity(FastTrainingActivity.class).setup().get();
        FastTrainingFragment fragment = (FastTrainingFragment) activity.getSupportFragmentManager()
                .findFragmentById(co.sylavik.app.R.id.container);
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the main looper each
        // round so results posted to it arrive; it stops as soon as categories is non-empty.
        for (int i = 0; i < 100 && fragment.categories.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, fragment.adapter.getCount());
        // Each adapter item is a GarviDexItem whose track.id carries the category's uid.
        assertEquals("focus", ((GarviDexItem) fragment.adapter.getItem(0)).track.id);
        assertEquals(fragment.adapter, fragment.gridView.getAdapter());

        // Runs any main-looper work still queued before the grid's first child view is read and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.gridView.getChildAt(0).findViewById(co.sylavik.app.R.id.trainingCardView).performClick();
        // Robolectric records the started intent instead of launching it, so the test inspects it
        // directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTrainingActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a serialized SyncRequest whose id must equal the tapped category's uid.
        assertEquals("focus", ((SyncRequest) next.getSerializableExtra("trainingDataId")).id);
    }
}
