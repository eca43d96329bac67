/*
 * Drives the ritual service through one start with a habit and one without, and reads back its
 * foreground notification and the activity that the notification's tap launches.
 */
package co.sylavik.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ritual's service: started for a habit of a playing ritual it runs in the foreground
 * with the habit's ongoing notification, whose resume opens the ritual screen; a start without a
 * habit stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class LorviTroServiceJobTest {

    @Test
    public void aPlayingHabitsNotificationResumesTheRitual() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The habit's name should become the notification title and the ritual's name its text, as
        // asserted below.
        Intent start = new Intent(app, LorviTroService.class)
                .putExtra("userhabitId", 7L)
                .putExtra("userHabitName", "Drink water")
                .putExtra("currentRitualId", 3L)
                .putExtra("currentRitualName", "Morning ritual")
                .putExtra("habitCountDownValue", 60);
        // startCommand runs onStartCommand with start id 1; the later direct call uses id 2.
        LorviTroService service = Robolectric.buildService(LorviTroService.class, start).create().startCommand(0, 1).get();

        // The currentRitualId extra ends up in a static field, readable without the service
        // instance.
        assertEquals(3L, LorviTroService.activeRitualId);
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Drink water", ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Morning ritual", ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent stands in for a tap; Robolectric records the activity it
        // starts on the application.
        ongoing.contentIntent.send();
        Intent resume = shadowOf(app).getNextStartedActivity();
        assertEquals(LorviTroActivity.class.getName(), resume.getComponent().getClassName());
        assertTrue(resume.getBooleanExtra("resume", false));

        // An intent without a userhabitId extra is the case that must stop the service.
        service.onStartCommand(new Intent(app, LorviTroService.class), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
