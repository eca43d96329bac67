package co.sylavik.app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.alarm.PopupAlarmActivity;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.AlarmType;

/**
 * A ritual's alarm, set through the reminder manager, rings when AlarmReceiver gets the
 * broadcast the alarm manager sends (full-screen alarm, ringing service, notification, follow-ups),
 * and AlarmInitReceiver schedules the alarms again after a boot.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {
    static final DateTime SEVEN = new DateTime(2026, 12, 16, 7, 0, 0);

    Application context;
    AppComponentImpl component;
    AlarmManager alarmManager;
    Ritual ritual;
    Alarm alarm;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        component = SylaVikApplication.getComponent(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        DateTimeUtils.setCurrentMillisFixed(SEVEN.minusHours(1).getMillis());
        ritual = new Ritual();
        ritual.set(Ritual.NAME, "Morning");
        ritual.setAlarmType(AlarmType.FULL_SCREEN);
        ritual.set(Ritual.ALARM_FILE_NAME, "ringtone_routine");
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        UserHabit habit = new UserHabit();
        habit.set(UserHabit.ritualIdColumn, ritual.getId());
        habit.set(UserHabit.habitIdColumn, "drink-water");
        habit.set(UserHabit.isDeletedColumn, false);
        component.userHabitRepositoryProvider.get().store(habit);
        component.reminderManagerProvider.get().updateAlarmTime(7, 0, ritual);
        alarm = component.alarmRepositoryProvider.get().findAlarms(ritual).get(0);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Rings the alarm at 07:00:05 and opens the full-screen alarm it starts. */
    FullScreenAlarmActivity ringingScreen() throws InterruptedException {
        ring(SEVEN.plusSeconds(5));
        Intent screen = shadowOf(context).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<FullScreenAlarmActivity> controller =
                Robolectric.buildActivity(FullScreenAlarmActivity.class, screen).create();
        // Robolectric runs frames back to back, so the start button's endless pulse would never let
        // the looper settle; the pulse is stopped as the snooze itself does.
        controller.get().binding.btnMain.stopAnimation();
        FullScreenAlarmActivity activity = controller.start().postCreate(null).resume().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Delivers the next scheduled alarm's broadcast (its own PendingIntent) at the given time, as the system does. */
    void ring(DateTime at) throws InterruptedException {
        awaitAlarmSet();
        Intent broadcast = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        DateTimeUtils.setCurrentMillisFixed(at.getMillis());
        AlarmReceiver receiver = new AlarmReceiver();
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        receiver.setPendingResult(pending);
        receiver.onReceive(context, broadcast);
        // The receiver hands its work to the app's async handler thread, which finishes the broadcast at its end.
        java.util.concurrent.Future<?> finished = ((org.robolectric.shadows.ShadowBroadcastPendingResult)
                org.robolectric.shadow.api.Shadow.extract(pending)).getFuture();
        for (int i = 0; i < 200 && !finished.isDone(); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The app also sets its alarms again on its own threads (a reschedule cancels each alarm, then sets it anew): waits until one is set. */
    void awaitAlarmSet() throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(alarmManager).peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    List<DateTime> scheduled() {
        List<DateTime> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarmManager).getScheduledAlarms()) {
            times.add(new DateTime(scheduled.getTriggerAtMs()));
        }
        return times;
    }

    @Test
    public void theAlarmRingsFullScreenAndIsSetForTheNextDay() throws Exception {
        awaitAlarmSet();
        assertEquals(List.of(SEVEN), scheduled());

        ring(SEVEN.plusSeconds(5));

        Intent screen = shadowOf(context).getNextStartedActivity();
        assertEquals(FullScreenAlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(alarm.getId(), screen.getLongExtra("reminderId", -1));
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals("co.thefab.shape.core.AlarmService.startAlarm", service.getAction());
        boolean notified = false;
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            notified |= "Morning".equals(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertTrue("the ritual's notification is posted", notified);
        // The alarm moves to tomorrow; the alarm dismisses itself after 15 minutes.
        List<DateTime> times = scheduled();
        assertTrue(times.toString(), times.contains(SEVEN.plusDays(1)));
        assertTrue(times.toString(), times.contains(SEVEN.plusMinutes(15)));
    }

    /** From the ringing screen's snooze list, a 30-minute snooze closes the screen and sets the alarm half an hour later. */
    @Test
    public void aSnoozePickedOnTheRingingScreenClosesItAndRingsAgainHalfAnHourLater() throws Exception {
        FullScreenAlarmActivity activity = ringingScreen();

        activity.binding.progressButton.performClick();
        android.widget.ListView snoozes = (android.widget.ListView) shadowOf(context).getLatestPopupWindow().getContentView();
        snoozes.performItemClick(null, 1, 1); // 10, 30 or 60 minutes
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertTrue(scheduled().toString(), scheduled().contains(SEVEN.plusMinutes(30)));
    }

    /** A half-screen ritual's alarm opens the popup, which shows the ritual's name. */
    @Test
    public void aHalfScreenAlarmOpensThePopup() throws Exception {
        ritual.setAlarmType(AlarmType.HALF_SCREEN);
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_alarm_half_notification_for_simple", true);

        ring(SEVEN.plusSeconds(5));

        Intent screen = shadowOf(context).getNextStartedActivity();
        assertEquals(PopupAlarmActivity.class.getName(), screen.getComponent().getClassName());
        PopupAlarmActivity popup = Robolectric.buildActivity(PopupAlarmActivity.class, screen).setup().get();
        for (int i = 0; i < 200 && !"Morning".equals(String.valueOf(popup.titleView.getText())); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Morning", String.valueOf(popup.titleView.getText()));
    }

    /** During a call a full-screen alarm shows as the alarm head, a floating view over the screen. */
    @Test
    public void duringACallTheAlarmShowsItsHead() throws Exception {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);
        ShadowSettings.setCanDrawOverlays(true);

        ring(SEVEN.plusSeconds(5));

        Intent head = shadowOf(context).getNextStartedService();
        assertEquals(AlarmHeadService.class.getName(), head.getComponent().getClassName());
        AlarmHeadService service = Robolectric.buildService(AlarmHeadService.class, head).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        assertEquals(alarm.getId(), service.alarm.getId());
        assertTrue(service.headShown);
    }

    /** Without the right to draw over other apps no head is shown: the head's service stops, and its notification with it. */
    @Test
    public void duringACallWithoutOverlaysTheHeadsServiceStops() throws Exception {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);

        ring(SEVEN.plusSeconds(5));

        Intent head = shadowOf(context).getNextStartedService();
        AlarmHeadService service = Robolectric.buildService(AlarmHeadService.class, head).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        assertFalse(service.headShown);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aLateBroadcastDoesNotRingButStillSetsTheNextAlarm() throws Exception {
        ring(SEVEN.plusMinutes(40));

        assertNull(shadowOf(context).getNextStartedActivity());
        assertEquals(List.of(SEVEN.plusDays(1)), scheduled());
    }

    @Test
    public void afterABootEveryAlarmIsScheduledAgain() throws Exception {
        component.reminderScheduler().cancelAlarm(alarm.getId());
        assertTrue(scheduled().isEmpty());

        new AlarmInitReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent work = shadowOf(context).getNextStartedService();
        assertEquals(AlarmInitService.class.getName(), work.getComponent().getClassName());
        Robolectric.buildService(AlarmInitService.class, work).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !List.of(SEVEN).equals(scheduled()); i++) {
            Thread.sleep(50);
        }

        assertEquals(List.of(SEVEN), scheduled());
    }

    /** With the ringer on, the ringing screen's main button plays its snap and starts the ritual. */
    @Test
    public void theMainButtonWithTheRingerOnStartsTheRitual() throws Exception {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        FullScreenAlarmActivity activity = ringingScreen();

        activity.binding.btnMain.performClick();
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            started = shadowOf(context).getNextStartedActivity();
        }

        assertEquals(co.sylavik.app.ui.screen.lorvitro.LorviTroActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The ringing screen's toolbar close puts the ritual off: its detail opens and a reminder is set 15 minutes later. */
    @Test
    public void theRingingScreensCloseOpensTheRitualAndRemindsLater() throws Exception {
        FullScreenAlarmActivity activity = ringingScreen();

        co.sylavik.app.ui.screen.DrawnViews.navigationButton(activity.findViewById(co.sylavik.app.R.id.toolbar)).performClick();
        Intent detail = null;
        for (int i = 0; i < 200 && detail == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            detail = shadowOf(context).getNextStartedActivity();
        }

        assertEquals(co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ritual.getId(), detail.getLongExtra("ritualId", -1));
        assertTrue(activity.isFinishing());
        boolean reminder = false;
        for (Alarm a : component.alarmRepositoryProvider.get().findByUser(ritual)) {
            reminder |= a.getType() == co.sylavik.shared.data.enums.ReminderType.NOTIFICATION && a.getHour() == 7 && a.getMinute() == 15;
        }
        assertTrue(component.alarmRepositoryProvider.get().findByUser(ritual).toString(), reminder);
    }
}
