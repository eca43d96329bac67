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
        // The coaching's page (its scroll view: the web view has no size in this host) is drawn under
        // the toolbar, inside the window.
        android.view.View page = activity.findViewById(co.sylavik.app.R.id.scrollView);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0 && at[1] > 0
                && at[1] + page.getHeight() <= page.getRootView().getHeight());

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

    @Test
    public void aCoachingSchedulesItsReminderAndItsEndShowsTheCongrat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        backend.BackendServer server = backend.BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("backend_url", server.url()).commit();
            // The congrat of a daily coaching comes from its script in the remote config.
            server.setRemoteConfig("script_daily_coaching",
                    "screen.addScene(new('co.sylavik.shared.ruleengine.data.congrat.CongratsScene').setTitle('Well done'))");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            waitUntil(fetched::isCompleted);
            DailyCoaching coaching = new DailyCoaching();
            coaching.set(DailyCoaching.uidProperty, "calm-morning");
            coaching.set(DailyCoaching.typeProperty, DailyCoachingType.MORNING.name());
            coaching.set(DailyCoaching.audioProperty, "calm-morning.mp3");
            coaching.set(DailyCoaching.subtitleProperty, "Calm morning");
            coaching.set(DailyCoaching.contentProperty, "calm-morning.html");
            component.databaseProvider.get().J(coaching, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                    Uri.parse("file:///android_asset/app_dailyCoaching/calm-morning.mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));
            CoachingService service = Robolectric.buildService(CoachingService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CoachingService.class),
                    new ComponentName(app, CoachingService.class), service.onBind(null));
            CoachingAudioActivity activity = Robolectric.buildActivity(CoachingAudioActivity.class,
                    CoachingAudioActivity.createIntent(app, "calm-morning", new SeriesCoachingContext(null, null),
                            DailyCoachingType.MORNING, CoachingPresenter.EntryPoint.BUTTON_TAP, false)).setup().get();
            waitUntil(() -> activity.audioController.player != null);

            // A user past onboarding, with the morning coaching on, asks for its reminder: the
            // scheduler schedules the week's notifications of the type.
            component.onboardingStateProvider.get().finish();
            app.storage.Storage flags = component.featureProvider.get().settingsStore.storage;
            flags.putBoolean("flag_daily_coaching", true);
            flags.putBoolean("flag_morning_coaching", true);
            java.util.List<String> logged = new java.util.concurrent.CopyOnWriteArrayList<>();
            co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
                @Override
                public void log(int priority, String tag, String message, Throwable t) {
                    if ("DailyCoachingNotificationScheduler".equals(tag)) {
                        logged.add(message);
                    }
                }
            });
            // The user is in week 2, which began today; its coaching is due tomorrow morning.
            app.storage.Storage weeks = component.storageProvider.get();
            org.joda.time.DateTime weekStart = component.clockProvider.get().now();
            weeks.putDate("daily_coaching_week_start_date_MORNING", weekStart);
            weeks.putInt("daily_coaching_current_week_position_MORNING", 2);
            DailyCoaching due = new DailyCoaching();
            due.set(DailyCoaching.uidProperty, "week-two");
            due.set(DailyCoaching.typeProperty, DailyCoachingType.MORNING.name());
            due.set(DailyCoaching.audioProperty, "week-two.mp3");
            due.set(DailyCoaching.subtitleProperty, "Week two");
            due.set(DailyCoaching.contentProperty, "week-two.html");
            due.set(DailyCoaching.positionProperty, 2);
            due.set(DailyCoaching.dayOfWeekProperty, weekStart.plusDays(1).getDayOfWeek());
            component.databaseProvider.get().J(due, 0);
            activity.coachingPresenter.scheduleReminder(DailyCoachingType.MORNING, 2);
            // Its notification (CoachingNotificationContent's texts) is handed to the batch scheduler
            // for tomorrow 8:23, and the coaching is recorded as scheduled then.
            String scheduled = "daily_coaching_notification_scheduled_week-two";
            waitUntil(() -> weeks.getLong(scheduled, 0) != 0);
            assertTrue(logged.contains("Attempt to schedule notification for id:week-two, scheduledDate: "
                    + weekStart.plusDays(1).withTime(8, 23, 0, 0) + ", wasScheduled: false type: MORNING"));
            assertEquals(weekStart.getMillis(), weeks.getLong(scheduled, 0), 60000);
            // The batch reaches the backend's functions, addressed to this install's push token.
            waitUntil(() -> !server.functionCalls("fetchRequests").isEmpty());
            com.google.gson.JsonObject sent = server.functionCalls("fetchRequests").get(0)
                    .getAsJsonArray("requests").get(0).getAsJsonObject();
            assertEquals("week-two", sent.get("notificationId").getAsString());
            assertEquals(component.deviceTokenProvider.get().getLanguageName(), sent.get("deviceToken").getAsString());

            // The audio's end completes the coaching: its congrat screen opens.
            shadowOf(activity.audioController.player).invokeCompletionListener();
            waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
