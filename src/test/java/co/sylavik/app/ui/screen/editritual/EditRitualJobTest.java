package co.sylavik.app.ui.screen.editritual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.DrawnViews;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

import timepicker.TimePickerDialog;

/** Job 5, edit a ritual: the screen shows the stored ritual, a new name is stored, and so is an alarm time picked. */
@RunWith(RobolectricTestRunner.class)
public class EditRitualJobTest {

    @Test
    public void renamingTheRitualStoresTheNewName() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = storeRitual(component, "Focus");

        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !"Focus".equals(fragment.ritualNameEditText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Focus", fragment.ritualNameEditText.getText().toString());
        // The name field is drawn across the window, below the toolbar.
        android.view.View window = activity.getWindow().getDecorView();
        int[] toolbarAt = new int[2];
        int[] nameAt = new int[2];
        activity.findViewById(co.sylavik.app.R.id.toolbar).getLocationInWindow(toolbarAt);
        fragment.ritualNameEditText.getLocationInWindow(nameAt);
        assertTrue(nameAt[1] >= toolbarAt[1] + activity.findViewById(co.sylavik.app.R.id.toolbar).getHeight());
        assertTrue(fragment.ritualNameEditText.getHeight() > 0 && nameAt[1] + fragment.ritualNameEditText.getHeight() <= window.getHeight());
        assertTrue(fragment.ritualNameEditText.getWidth() > window.getWidth() / 2);

        fragment.ritualNameEditText.setText("Deep work");
        String stored = null;
        for (int i = 0; i < 100 && !"Deep work".equals(stored); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).getName();
        }
        assertEquals("Deep work", stored);
    }

    /**
     * A touch on the alarm's time button shows the time picker; the time picked with OK is stored (the
     * alarm switched on), relabels the button and the ritual's detail draws it. The add-alarm button
     * below shows its word.
     */
    @Test
    public void pickingTheAlarmTimeStoresItAndTheDetailDrawsIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = storeRitual(component, "Sunrise");
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(6, 30, 0x1111111);
        alarm.setEnabled(false);
        component.databaseProvider.get().J(alarm, 0);

        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && fragment.alarmList.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Button time = fragment.alarmList.getChildAt(0).findViewById(R.id.alarmTimeButton);
        assertEquals("6:30 AM", time.getText().toString());
        DrawnViews.touch(time);
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, picker.timePickerLayout.getHour());
        picker.timePickerLayout.setHour(7);
        picker.timePickerLayout.setMinute(15);
        DrawnViews.touch(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        Alarm stored = null;
        for (int i = 0; i < 100 && (stored == null || stored.getHour() != 7); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.alarmRepositoryProvider.get().findByRitual(ritual);
        }
        assertEquals(Integer.valueOf(7), stored.getHour());
        assertEquals(Integer.valueOf(15), stored.getMinute());
        assertTrue(stored.isEnabled());
        assertEquals("7:15 AM", time.getText().toString());
        // The add-alarm button lies below the alarm's row: the screen scrolls to it.
        fragment.addAlarmButton.requestRectangleOnScreen(
                new Rect(0, 0, fragment.addAlarmButton.getWidth(), fragment.addAlarmButton.getHeight()), true);
        DrawnViews.assertDrawn(fragment.addAlarmButton);
        assertEquals("Add an alarm", fragment.addAlarmButton.getText().toString());

        RitualDetailActivity detail = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue(), false, false)).setup().get();
        TextView label = detail.getDetailFragment().binding.alarmTimeTextView;
        for (int i = 0; i < 100 && !"Alarm 7:15 AM".equals(label.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Alarm 7:15 AM", label.getText().toString());
        DrawnViews.assertDrawn(label);
    }

    /** A touch on the drawn "Delete ritual" marks the stored ritual deleted; the info button stays hidden. */
    @Test
    public void theDeleteButtonDeletesTheRitual() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = storeRitual(component, "Errands");
        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !"Errands".equals(fragment.ritualNameEditText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(android.view.View.GONE, fragment.disableRitualDeleteInfoButton.getVisibility());
        // The user scrolls down to the button.
        fragment.deleteRitualButton.requestRectangleOnScreen(
                new Rect(0, 0, fragment.deleteRitualButton.getWidth(), fragment.deleteRitualButton.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.touch(fragment.deleteRitualButton);
        boolean deleted = false;
        for (int i = 0; i < 100 && !deleted; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            deleted = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).get(Ritual.IS_DELETED);
        }
        assertTrue(deleted);
    }

    private static Ritual storeRitual(AppComponentImpl component, String name) {
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, name);
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        return ritual;
    }
}
