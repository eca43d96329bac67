package co.sylavik.app.ui.screen.coaching.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.coaching.presenter.CoachingPresenter;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.service.CoachingService;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import coaching3.SeriesCoachingContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 9, coaching audio: the screen loads a stored daily coaching, starts CoachingService with its
 * session, and the service's play/pause (its notification's button) plays and pauses the audio.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingAudioJobTest {

    @Test
    public void theCoachingPlaysThroughItsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        DailyCoaching coaching = new DailyCoaching();
        coaching.set(DailyCoaching.uidProperty, "calm-morning");
        coaching.set(DailyCoaching.typeProperty, DailyCoachingType.MORNING.name());
        coaching.set(DailyCoaching.audioProperty, "calm-morning.mp3");
        coaching.set(DailyCoaching.subtitleProperty, "Calm morning");
        coaching.set(DailyCoaching.contentProperty, "calm-morning.html");
        component.databaseProvider.get().J(coaching, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("file:///android_asset/app_dailyCoaching/calm-morning.mp3")), new ShadowMediaPlayer.MediaInfo(300000, 0));
        CoachingService service = Robolectric.buildService(CoachingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CoachingService.class),
                new ComponentName(app, CoachingService.class), service.onBind(null));

        CoachingAudioActivity activity = Robolectric.buildActivity(CoachingAudioActivity.class,
                CoachingAudioActivity.createIntent(app, "calm-morning", new SeriesCoachingContext(null, null),
                        DailyCoachingType.MORNING, CoachingPresenter.EntryPoint.BUTTON_TAP, false)).setup().get();
        // The system starts the service with the screen's session.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoachingService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        waitUntil(() -> activity.audioController.player != null);

        // The notification's play/pause button.
        app.sendBroadcast(new Intent("ACTION_PLAY_PAUSE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.audioController.player.isPlaying());
        // The service's notification follows the screen's playback.
        assertEquals("Daily Coaching", shadowOf(service).getLastForegroundNotification().extras
                .getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        app.sendBroadcast(new Intent("ACTION_PLAY_PAUSE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.audioController.player.isPlaying());
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
