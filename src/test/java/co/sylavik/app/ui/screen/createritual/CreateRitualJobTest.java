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
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.editritual.EditRitualJobTest;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.data.Ritual;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Create a ritual from the main screen's top bar: a named ritual is stored with its alarm and picked picture, and its detail screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateRitualJobTest {

    @Test
    public void doneStoresTheNamedRitualAndOpensItsDetail() throws Exception {
        // The main screen's top bar create-ritual item opens the screen.
        co.sylavik.app.ui.screen.main.MainActivity main = co.sylavik.app.ui.screen.main.StartJobTest.mainScreen();
        // The top bar's menu is built again on a later turn of the main loop once Home is selected.
        for (int i = 0; i < 100 && !main.getToolbar().getMenu().findItem(R.id.action_add_ritual).isVisible(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(main.getToolbar().getMenu().findItem(R.id.action_add_ritual).isVisible());
        assertTrue(main.getToolbar().getMenu().performIdentifierAction(R.id.action_add_ritual, 0));
        CreateRitualActivity activity = Robolectric.buildActivity(CreateRitualActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        CreateRitualFragment fragment = activity.fragment;
        // The form's default alarm comes once the rituals are synced (the main screen's paused frames advance with the clock).
        for (int i = 0; i < 100 && fragment.alarms.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // The form's picture draws the new ritual's (morning); lune_cloudy_moon picked in the image dialog replaces it.
        assertEquals(R.drawable.ritual_header_morning, DrawnViews.drawnResource(fragment.ritualImageView));
        DrawnViews.touch(fragment.ritualImageButton);
        EditRitualJobTest.pickPicture(EditRitualJobTest.shownPicker(() -> fragment.imageDialog), "lune_cloudy_moon");
        assertEquals(R.drawable.ritual_header_lune_cloudy_moon, DrawnViews.drawnResource(fragment.ritualImageView));
        fragment.ritualNameEditText.setText("Reading time");
        assertTrue(activity.doneEnabled);

        shadowOf(activity).clickMenuItem(R.id.action_done);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            next = shadowOf(activity).getNextStartedActivity();
            // The permission requests (overlay, notifications) are passed over.
            if (next != null && next.getComponent() == null) {
                next = null;
            }
        }

        assertNotNull("the ritual's detail screen opens", next);
        assertEquals(RitualDetailActivity.class.getName(), next.getComponent().getClassName());
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual stored = component.ritualRepositoryProvider.get().findById(next.getLongExtra("ritualId", -1));
        assertEquals("Reading time", stored.getName());
        assertEquals("ritualHeader://lune_cloudy_moon", stored.getImage());
        assertEquals(1, component.alarmRepositoryProvider.get().findAlarms(stored).size());
        assertTrue(activity.isFinishing());
    }
}
