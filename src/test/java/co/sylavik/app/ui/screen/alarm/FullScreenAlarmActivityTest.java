/*
 * Drives the full-screen alarm screen for a ritual with one habit, with the Joda clock frozen at
 * 07:00 so the snooze time can be checked. The ritual's alarm is set through the reminder manager,
 * and its id goes into the screen's intent. The start button's pulse is stopped between create and
 * start, then the test taps quit and the short-delay choice. It checks that the screen finishes
 * and that a snooze reminder exists at 07:30.
 */
package co.sylavik.app.ui.screen.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.ReminderType;

/** The ringing alarm's screen: it shows the ritual, and quit then its short snooze sets the alarm again later. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAlarmActivityTest {

    @After
    public void tearDown() {
        // Each test freezes Joda time, so restoring the system clock keeps later tests from
        // running at a frozen 07:00.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void snoozingTheRingingAlarmRingsAgainHalfAnHourLater() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppComponentImpl component = SylaVikApplication.getComponent(context);
        // The date only anchors the frozen clock; the snooze is measured from its hour and minute.
        DateTime seven = new DateTime(2026, 12, 16, 7, 0, 0);
        DateTimeUtils.setCurrentMillisFixed(seven.getMillis());
        Ritual ritual = new Ritual();
        ritual.set(Ritual.NAME, "Morning");
        ritual.setAlarmType(AlarmType.FULL_SCREEN);
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        UserHabit habit = new UserHabit();
        // The user habit is tied to the ritual by the id that saveRitual assigned.
        habit.set(UserHabit.ritualIdColumn, ritual.getId());
        habit.set(UserHabit.habitIdColumn, "drink-water");
        habit.set(UserHabit.isDeletedColumn, false);
        component.userHabitRepositoryProvider.get().store(habit);
        // Sets the ritual's alarm to 07:00, and the first alarm found for the ritual afterwards
        // supplies the reminderId extra.
        component.reminderManagerProvider.get().updateAlarmTime(7, 0, ritual);
        Alarm alarm = component.alarmRepositoryProvider.get().findAlarms(ritual).get(0);

        // The intent AlarmReceiver starts the screen with.
        Intent intent = new Intent(context, FullScreenAlarmActivity.class).putExtra("reminderId", alarm.getId())
                .putExtra("ritualId", ritual.getId()).putExtra("ritualImage", ritual.getImage());
        // Only create() runs here; the rest of the lifecycle follows once the pulse is stopped.
        ActivityController<FullScreenAlarmActivity> controller = Robolectric.buildActivity(FullScreenAlarmActivity.class, intent).create();
        // Robolectric runs frames back to back, so the start button's endless pulse would never let
        // the screen settle; the pulse is stopped as the snooze itself does.
        controller.get().binding.btnMain.stopAnimation();
        FullScreenAlarmActivity activity = controller.start().postCreate(null).resume().visible().get();
        // Runs the posted work so the title is filled in before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Morning", ((TextView) activity.findViewById(R.id.tvHabitTitle)).getText().toString());

        // Quit mutes the alarm and offers its choices; the short one snoozes.
        activity.binding.quitButton.performClick();
        // Muting happens on the quit tap itself, before any choice is made.
        assertTrue(activity.isMuted);
        activity.binding.btSwitch.findViewById(R.id.quitShortDelay).performClick();
        // Runs the snooze's posted work so that the reminder is written and finish is requested
        // before the asserts.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // Completes the lifecycle so anything the screen does on stop or destroy also runs before
        // the alarms are read.
        controller.pause().stop().destroy();
        boolean found = false;
        for (Alarm a : component.alarmRepositoryProvider.get().findByUser(ritual)) {
            // With the clock at 07:00, a half-hour snooze gives hour 7 and minute 30. Any matching
            // alarm counts, since the list can hold other alarms for the ritual.
            found |= a.getType() == ReminderType.ALARM_SNOOZE && a.getHour() == 7 && a.getMinute() == 30;
        }
        // The message lists the ritual's alarms so a failure shows what was stored.
        assertTrue("an ALARM_SNOOZE reminder at 07:30: " + component.alarmRepositoryProvider.get().findByUser(ritual), found);
    }
}
