package co.sylavik.app.ui.screen.createritual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.data.Ritual;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5, create a ritual: a named ritual is stored with its alarm and its detail screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateRitualJobTest {

    @Test
    public void doneStoresTheNamedRitualAndOpensItsDetail() throws Exception {
        CreateRitualActivity activity = Robolectric.buildActivity(CreateRitualActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateRitualActivity.class)).setup().get();
        CreateRitualFragment fragment = activity.fragment;
        fragment.ritualNameEditText.setText("Reading time");
        assertTrue(activity.doneEnabled);

        shadowOf(activity).clickMenuItem(R.id.action_done);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull("the ritual's detail screen opens", next);
        assertEquals(RitualDetailActivity.class.getName(), next.getComponent().getClassName());
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual stored = component.ritualRepositoryProvider.get().findById(next.getLongExtra("ritualId", -1));
        assertEquals("Reading time", stored.getName());
        assertEquals(1, component.alarmRepositoryProvider.get().findAlarms(stored).size());
        assertTrue(activity.isFinishing());
    }
}
