/*
 * Builds the coaching service's start intent from the coaching screen's own intent factory and
 * checks both outcomes of onStartCommand: a sticky foreground start whose notification opens the
 * audio screen, and a non-sticky self-stop when no coaching id is given.
 */
package co.sylavik.app.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import app.coaching.presenter.CoachingPresenter;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.shared.data.enums.DailyCoachingType;
import coaching3.SeriesCoachingContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Coaching: the coaching audio player's service goes foreground with its session's notification. */
@RunWith(RobolectricTestRunner.class)
public class CoachingServiceJobTest {

    @Test
    public void aStartedCoachingPostsItsPlayerNotification() {
        // The extras the coaching screen sends (its own intent carries the service's extras).
        Intent intent = CoachingAudioActivity.createIntent(RuntimeEnvironment.getApplication(), "calm-mind",
                new SeriesCoachingContext("series-1", "Calm mind"), DailyCoachingType.SERIES,
                CoachingPresenter.EntryPoint.BUTTON_TAP, false)
                .setClass(RuntimeEnvironment.getApplication(), CoachingService.class);
        // Only create() runs here; onStartCommand is called by hand below so that its return mode
        // can be checked.
        ServiceController<CoachingService> controller = Robolectric.buildService(CoachingService.class, intent).create();

        int mode = controller.get().onStartCommand(intent, 0, 1);

        // START_STICKY asks the system to recreate the service if it is killed.
        assertEquals(Service.START_STICKY, mode);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // The notification's tap leads back to the audio screen, read from the PendingIntent's
        // saved intent.
        assertEquals(CoachingAudioActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutACoachingIdTheServiceStops() {
        // Same intent as above except that the coaching id is null.
        Intent intent = CoachingAudioActivity.createIntent(RuntimeEnvironment.getApplication(), null,
                new SeriesCoachingContext("series-1", "Calm mind"), DailyCoachingType.SERIES,
                CoachingPresenter.EntryPoint.BUTTON_TAP, false)
                .setClass(RuntimeEnvironment.getApplication(), CoachingService.class);
        ServiceController<CoachingService> controller = Robolectric.buildService(CoachingService.class, intent).create();

        // START_NOT_STICKY means the system will not restart it, and the service stops itself.
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(intent, 0, 1));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
