/*
 * Checks the ritual alarms settings screen with a custom ritual named "Focus" that has one enabled
 * alarm. The ritual is saved through the ritual repository and the alarm is handed to the database
 * provider. The test then searches the first fragment's preference screen for a checkbox row with
 * that title. The row must start checked. A touch on its drawn text, followed by a main-looper
 * idle, must uncheck it, leave the ritual without an active alarm and set the activity's result to
 * RESULT_OK.
 */
package co.sylavik.app.ui.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceScreen;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The alarms of a ritual: the screen lists each ritual with its alarms' switch; a touch on the drawn row switches them. */
@RunWith(RobolectricTestRunner.class)
public class RitualAlarmsJobTest {

    @Test
    public void listsTheRitualAndSwitchesItsAlarmsOff() {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now());
        ritual.setUpdatedAt(DateTime.now());
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(7, 30, 69905);
        // The alarm starts enabled, so the row is expected checked and hasActiveAlarm can later
        // change from true to false.
        alarm.setEnabled(true);
        component.databaseProvider.get().J(alarm, 0);

        RitualAlarmsActivity activity = Robolectric.buildActivity(RitualAlarmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RitualAlarmsActivity.class)).setup().get();
        RitualAlarmsActivity.AlarmsPreferenceFragment fragment = (RitualAlarmsActivity.AlarmsPreferenceFragment)
                activity.getSupportFragmentManager().getFragments().get(0);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        CheckBoxPreference row = null;
        // The loop keeps the last preference whose title reads "Focus". String.valueOf turns a
        // null title into "null" instead of throwing.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if ("Focus".equals(String.valueOf(screen.getPreference(i).getTitle()))) {
                row = (CheckBoxPreference) screen.getPreference(i);
            }
        }
        // The null check sits inside the assertion, so a missing row fails with this message
        // rather than a NullPointerException at the later isChecked calls.
        assertTrue("the ritual is listed with its alarm on", row != null && row.isChecked());

        // The drawn row's touch switches its alarms off.
        DrawnViews.assertDrawn(DrawnViews.text(activity, "Ritual alarms"));
        DrawnViews.touch(DrawnViews.text(activity, "Focus"));
        // Idling runs the work the touch posted before the checkbox, the repository and the result
        // code are checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(row.isChecked());
        assertFalse(component.alarmRepositoryProvider.get().hasActiveAlarm(ritual));
        // A switched alarm is expected to report RESULT_OK to whoever started the screen.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
