package co.sylavik.app.ui.screen.editritual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5, edit a ritual: the screen shows the stored ritual and a new name is stored. */
@RunWith(RobolectricTestRunner.class)
public class EditRitualJobTest {

    @Test
    public void renamingTheRitualStoresTheNewName() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now());
        ritual.setUpdatedAt(DateTime.now());
        component.ritualRepositoryProvider.get().saveRitual(ritual);

        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !"Focus".equals(fragment.ritualNameEditText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Focus", fragment.ritualNameEditText.getText().toString());
        // The name field is drawn across the window, below the toolbar.
        android.view.View window = activity.getWindow().getDecorView();
        int[] toolbarAt = new int[2];
        int[] nameAt = new int[2];
        activity.findViewById(co.sylavik.app.R.id.toolbar).getLocationInWindow(toolbarAt);
        fragment.ritualNameEditText.getLocationInWindow(nameAt);
        assertTrue(nameAt[1] >= toolbarAt[1] + activity.findViewById(co.sylavik.app.R.id.toolbar).getHeight());
        assertTrue(fragment.ritualNameEditText.getHeight() > 0 && nameAt[1] + fragment.ritualNameEditText.getHeight() <= window.getHeight());
        assertTrue(fragment.ritualNameEditText.getWidth() > window.getWidth() / 2);

        fragment.ritualNameEditText.setText("Deep work");
        String stored = null;
        for (int i = 0; i < 100 && !"Deep work".equals(stored); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).getName();
        }
        assertEquals("Deep work", stored);
    }
}
