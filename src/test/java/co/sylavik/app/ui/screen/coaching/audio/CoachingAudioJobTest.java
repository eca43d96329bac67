package co.sylavik.app.ui.screen.coaching.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.clicks.GoalAcceptDialog;
import app.coaching.presenter.CoachingPresenter;
import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.android.service.CoachingService;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.RitualType;
import coaching3.SeriesCoachingContext;

import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Coaching audio: the screen loads a stored daily coaching, starts CoachingService with its
 * session, and the service's play/pause (its notification's button) plays and pauses the audio.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingAudioJobTest {

    @Test
    public void theCoachingPlaysThroughItsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        // A subscriber's coaching (a locked one does not play).
        ((app.storage.UserStorage) component.userStorageProvider.get()).store.putBoolean("premium", true);
        storeCoaching(app, component, "calm-morning", DailyCoachingType.MORNING, "calm-morning");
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
            storeCoaching(app, component, "calm-morning", DailyCoachingType.MORNING, "calm-morning");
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

    /**
     * A subscriber's morning coaching, opened from its notification: its page (on the backend)
     * fills the web view with today's date, its audio autoplays, and its habit, not yet in the
     * morning ritual (no alarm yet), is offered on the floating button; a touch on it opens the goal
     * dialog, whose accept sets the ritual's alarm to the time picked and adds the habit to it.
     */
    @Test
    public void aSubscribersCoachingShowsItsPageAndItsHabitSetsTheRitualsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        backend.BackendServer server = backend.BackendServer.start();
        try {
            upload(server.url() + "uploads/calm-morning.html", "<p>Today, {{DATE}}</p>");
            Ritual morning = subscribersMorningRitual(component);
            storeHabit(component, "cCAxackZvA");
            storeCoaching(app, component, "calm-morning", DailyCoachingType.MORNING, server.url() + "uploads/calm-morning");

            CoachingAudioActivity activity = openFromNotification(app, "calm-morning", DailyCoachingType.MORNING);
            android.webkit.WebView page = activity.binding.webView;
            waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null && activity.audioController.player != null);
            assertEquals("<p>Today, " + component.clockProvider.get().now().toString(DateTimeFormat.longDate()) + "</p>",
                    shadowOf(page).getLastLoadDataWithBaseURL().data);
            assertTrue(activity.audioController.player.isPlaying());

            assertEquals("Add to my ritual", activity.binding.floatingButton.getText().toString());
            addToRitualAt8(component, activity, morning);
        } finally {
            server.stop();
        }
    }

    /** On a ritual with an alarm (7:00), the add moves the alarm to the time picked and adds the habit. */
    @Test
    public void addingTheHabitToARitualWithAnAlarmMovesItsAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        backend.BackendServer server = backend.BackendServer.start();
        try {
            Ritual morning = subscribersMorningRitual(component);
            Alarm alarm = new Alarm();
            alarm.setRitual(morning);
            alarm.setReminderType(co.sylavik.shared.data.enums.ReminderType.ALARM);
            alarm.setTime(7, 0, 127);
            alarm.setEnabled(true);
            component.databaseProvider.get().J(alarm, 0);
            storeHabit(component, "cCAxackZvA");
            storeCoaching(app, component, "calm-morning", DailyCoachingType.MORNING, server.url() + "uploads/calm-morning");

            CoachingAudioActivity activity = openFromNotification(app, "calm-morning", DailyCoachingType.MORNING);
            waitUntil(() -> activity.audioController.player != null);
            addToRitualAt8(component, activity, morning);
            assertEquals(1, component.alarmRepositoryProvider.get().findAlarms(morning).size());
        } finally {
            server.stop();
        }
    }

    /** A subscriber with the daily coaching on, and a morning ritual without habits (stored, returned). */
    private static Ritual subscribersMorningRitual(AppComponentImpl component) {
        ((app.storage.UserStorage) component.userStorageProvider.get()).store.putBoolean("premium", true);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_daily_coaching", true);
        Ritual morning = new Ritual();
        morning.setType(RitualType.MORNING);
        morning.set(Ritual.NAME, "Morning");
        component.ritualRepositoryProvider.get().saveRitual(morning);
        return morning;
    }

    /**
     * The floating button's goal dialog, accepted at its second choice (8:00): the ritual's alarm
     * rings then and the coaching's habit is in the ritual (read back).
     */
    private static void addToRitualAt8(AppComponentImpl component, CoachingAudioActivity activity, Ritual ritual)
            throws InterruptedException {
        DrawnViews.touch(activity.binding.floatingButton);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GoalAcceptDialog);
        GoalAcceptDialog dialog = (GoalAcceptDialog) ShadowDialog.getLatestDialog();
        DrawnViews.touch(dialog.secondChoiceButton);
        DrawnViews.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        java.util.function.BooleanSupplier stored = () -> component.userHabitRepositoryProvider.get()
                .findAllByRitual(ritual.getRowIdValue()).stream().anyMatch(h -> "cCAxackZvA".equals(h.getHabitId()));
        waitUntil(() -> stored.getAsBoolean() && component.alarmRepositoryProvider.get().findAlarms(ritual).stream()
                .anyMatch(a -> a.getHour() == 8));
        assertTrue(stored.getAsBoolean());
        Alarm alarm = component.alarmRepositoryProvider.get().findAlarms(ritual).get(0);
        assertEquals(8, alarm.getHour().intValue());
        assertEquals(0, alarm.getMinute().intValue());
    }

    /**
     * A non-subscriber's nightly coaching is locked: its config's button text and small print are
     * drawn, its audio plays neither by autoplay nor by the notification's play; its missing page
     * is logged and the screen stays.
     */
    @Test
    public void aLockedCoachingDrawsItsConfigAndDoesNotPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(app);
        backend.BackendServer server = backend.BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("backend_url", server.url()).commit();
            server.setRemoteConfig("config_coaching_nightly",
                    "{\"deepLink\":\"co.sylavik.app://streak\",\"ctaText\":\"Unlock the night\",\"ctaColor\":\"#FFFFFF\","
                    + "\"buttonColor\":\"#D90000\",\"backgroundColor\":\"#FFFFFF\",\"topSubprintColor\":\"#D90000\","
                    + "\"subprintText\":\"7 days free\",\"subprintColor\":\"#666666\"}");
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            waitUntil(fetched::isCompleted);
            component.featureProvider.get().settingsStore.storage.putBoolean("flag_daily_coaching", true);
            storeHabit(component, "wm6ngl5E53");
            storeCoaching(app, component, "quiet-night", DailyCoachingType.NIGHTLY, server.url() + "uploads/missing");
            java.util.List<String> logged = new java.util.concurrent.CopyOnWriteArrayList<>();
            co.sylavik.shared.Ln.plant(new co.sylavik.shared.Ln.Tree() {
                @Override
                public void log(int priority, String tag, String message, Throwable t) {
                    logged.add(message);
                }
            });

            CoachingAudioActivity activity = openFromNotification(app, "quiet-night", DailyCoachingType.NIGHTLY);
            waitUntil(() -> logged.contains("Failed rendering html: " + server.url() + "uploads/missing.html"));
            assertTrue(logged.contains("Failed rendering html: " + server.url() + "uploads/missing.html"));
            DrawnViews.assertDrawn(DrawnViews.text(activity, "Unlock the night"), DrawnViews.text(activity, "7 days free"));
            assertFalse(activity.isFinishing());
            assertFalse(activity.audioController.player.isPlaying());
            app.sendBroadcast(new Intent("ACTION_PLAY_PAUSE"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.audioController.player.isPlaying());
        } finally {
            server.stop();
        }
    }

    /** The coaching's habit (its type's tag), in no ritual yet. */
    private static void storeHabit(AppComponentImpl component, String uid) {
        Habit habit = new Habit();
        habit.set(Habit.uid, uid);
        habit.set(Habit.name, "Coaching");
        component.databaseProvider.get().J(habit, 0);
    }

    /** A stored coaching of the type whose page and audio (5 minutes) are at base + .html and .mp3. */
    private static void storeCoaching(Application app, AppComponentImpl component, String id, DailyCoachingType type,
            String base) {
        DailyCoaching coaching = new DailyCoaching();
        coaching.set(DailyCoaching.uidProperty, id);
        coaching.set(DailyCoaching.typeProperty, type.name());
        coaching.set(DailyCoaching.audioProperty, base + ".mp3");
        coaching.set(DailyCoaching.subtitleProperty, id);
        coaching.set(DailyCoaching.contentProperty, base + ".html");
        coaching.set(DailyCoaching.positionProperty, 1);
        component.databaseProvider.get().J(coaching, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(coaching.getAudioAsset())),
                new ShadowMediaPlayer.MediaInfo(300000, 0));
    }

    /** The coaching's session started in CoachingService (autoplay on); its notification opens the screen. */
    private static CoachingAudioActivity openFromNotification(Application app, String id, DailyCoachingType type) {
        CoachingService service = Robolectric.buildService(CoachingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CoachingService.class),
                new ComponentName(app, CoachingService.class), service.onBind(null));
        service.onStartCommand(CoachingAudioActivity.createIntent(app, id, new SeriesCoachingContext(null, null), type,
                CoachingPresenter.EntryPoint.BUTTON_TAP, true).setClass(app, CoachingService.class), 0, 1);
        Intent opened = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        return Robolectric.buildActivity(CoachingAudioActivity.class, opened).setup().get();
    }

    /** The backend's file at url (its upload). */
    private static void upload(String url, String text) throws java.io.IOException {
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
