/*
 * Exercises EditRitualActivity, opened with createRitualIntent on a stored ritual's row id. It
 * covers the name, the alarm time, the alarm sound, deletion and the header picture, and checks
 * results in the repositories and in other screens that draw the ritual. storeRitual saves CUSTOM
 * rituals dated a day back, and storeAlarm attaches a disabled alarm. openEdit waits until the
 * alarm row is shown, and awaitEnabled waits until a picked time has switched the alarm on.
 * shownPicker and pickPicture drive the image dialog and are public, so CreateRitualJobTest uses
 * them too; findList locates the dialog's list. Waits are bounded loops of main-looper rounds,
 * each advancing time by a sleep or a clock step.
 */
package co.sylavik.app.ui.screen.editritual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.RitualAssetsHelper;
import app.injection.AppComponentImpl;
import co.sylavik.app.R;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.dialogs.RitualImageDialog;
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

/** Edit a ritual: the screen shows the stored ritual, a new name is stored, and so are an alarm time picked (from the alarm's time) and a header image picked (shown on Today's card); the delete button deletes it. */
@RunWith(RobolectricTestRunner.class)
public class EditRitualJobTest {

    /**
     * The new name reaches the repository while it is being typed, before the done icon is
     * touched. The last part of the test only checks that the icon closes the editor.
     */
    @Test
    public void renamingTheRitualStoresTheNewName() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Ritual ritual = storeRitual(component, "Focus");

        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        // The editor is taken as the first fragment in the manager; any other fragment type makes
        // the cast throw.
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !"Focus".equals(fragment.ritualNameEditText.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Focus", fragment.ritualNameEditText.getText().toString());
        // The name field is drawn across the window, below the toolbar.
        android.view.View window = activity.getWindow().getDecorView();
        // getLocationInWindow fills each array as {x, y}, so index 1 below is the top edge.
        int[] toolbarAt = new int[2];
        int[] nameAt = new int[2];
        activity.findViewById(co.sylavik.app.R.id.toolbar).getLocationInWindow(toolbarAt);
        fragment.ritualNameEditText.getLocationInWindow(nameAt);
        // For example, with the toolbar at y 0 and height 56, the name field's top must be at 56
        // or lower on the screen.
        assertTrue(nameAt[1] >= toolbarAt[1] + activity.findViewById(co.sylavik.app.R.id.toolbar).getHeight());
        // The height check rules out a collapsed field, and the second half keeps its bottom edge
        // inside the window.
        assertTrue(fragment.ritualNameEditText.getHeight() > 0 && nameAt[1] + fragment.ritualNameEditText.getHeight() <= window.getHeight());
        assertTrue(fragment.ritualNameEditText.getWidth() > window.getWidth() / 2);

        fragment.ritualNameEditText.setText("Deep work");
        String stored = null;
        // Each round reads the ritual again from the repository, so the loop ends as soon as the
        // stored name changes.
        for (int i = 0; i < 100 && !"Deep work".equals(stored); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).getName();
        }
        assertEquals("Deep work", stored);
        // The toolbar draws its done icon; a touch on it closes the editor.
        android.widget.ImageView doneIcon = (android.widget.ImageView) DrawnViews.navigationButton(activity.findViewById(R.id.toolbar));
        assertEquals(R.drawable.ic_done, DrawnViews.drawnResource(doneIcon));
        DrawnViews.touch(doneIcon);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * A touch on the alarm's time button shows the time picker at the alarm's time; the time picked with OK is
     * stored (the alarm switched on), relabels the button and the ritual's detail draws it: "Sunrise" (6:30)
     * moved to 7 keeps its minute, and OK on "Wind down"'s picker as it opens keeps 21:45. The add-alarm
     * button below shows its word.
     */
    @Test
    public void pickingTheAlarmTimeStoresItAndTheDetailDrawsIt() throws Exception {
        // Onboarding is marked completed before any screen opens. Each ritual gets a disabled
        // alarm, so awaitEnabled can tell when a picked time has been stored.
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual ritual = storeRitual(component, "Sunrise");
        Ritual windDown = storeRitual(component, "Wind down");
        storeAlarm(component, ritual, 6, 30);
        storeAlarm(component, windDown, 21, 45);

        EditRitualFragment fragment = openEdit(ritual);
        // Each ritual has a single alarm, so the first row of the alarm list is that alarm.
        Button time = fragment.alarmList.getChildAt(0).findViewById(R.id.alarmTimeButton);
        // The button shows a 12-hour time with AM, so 6:30 is shown as "6:30 AM".
        assertEquals("6:30 AM", time.getText().toString());
        DrawnViews.touch(time);
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens at the stored hour and minute. Only the hour is changed below, so the
        // minute stays 30.
        assertEquals(6, picker.timePickerLayout.getHour());
        assertEquals(30, picker.timePickerLayout.getMinute());
        picker.timePickerLayout.setHour(7);
        DrawnViews.touch(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // 7 and 30 become 7:30 AM on the button. The detail screen's label is expected to read
        // "Alarm 7:30 AM".
        Alarm stored = awaitEnabled(component, ritual);
        assertEquals(Integer.valueOf(7), stored.getHour());
        assertEquals(Integer.valueOf(30), stored.getMinute());
        assertEquals("7:30 AM", time.getText().toString());
        // The add-alarm button lies below the alarm's row: the screen scrolls to it.
        fragment.addAlarmButton.requestRectangleOnScreen(
                new Rect(0, 0, fragment.addAlarmButton.getWidth(), fragment.addAlarmButton.getHeight()), true);
        DrawnViews.assertDrawn(fragment.addAlarmButton);
        assertEquals("Add an alarm", fragment.addAlarmButton.getText().toString());

        // The detail screen is a new activity, so it reads the alarm back from storage rather than
        // from the editor.
        RitualDetailActivity detail = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue(), false, false)).setup().get();
        TextView label = detail.getDetailFragment().binding.alarmTimeTextView;
        // The label starts out unfilled or stale, so the loop waits for the exact expected text.
        for (int i = 0; i < 100 && !"Alarm 7:30 AM".equals(label.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Alarm 7:30 AM", label.getText().toString());
        DrawnViews.assertDrawn(label);

        // A second edit screen, opened for Wind down: OK is pressed with the picker's initial
        // time, so the stored 21:45 must come back unchanged but enabled.
        Button late = openEdit(windDown).alarmList.getChildAt(0).findViewById(R.id.alarmTimeButton);
        DrawnViews.touch(late);
        shadowOf(Looper.getMainLooper()).idle();
        DrawnViews.touch(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        stored = awaitEnabled(component, windDown);
        assertEquals(Integer.valueOf(21), stored.getHour());
        assertEquals(Integer.valueOf(45), stored.getMinute());
    }

    /** A premium user's synced ringtone: its row in the chooser draws its title; picked and Set, its file is the ritual's alarm sound. */
    @Test
    public void aSyncedRingtonePickedInTheChooserIsStoredAsItsFile() throws Exception {
        // The premium flag, the feature flag and the overlay permission are all set before
        // openEdit, so they are in place when the edit screen is built.
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        ((app.storage.UserStorage) component.userStorageProvider.get()).store.putBoolean("premium", true);
        component.featureProvider.get().settingsStore.storage.putBoolean("flag_sphere_features", true);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        co.sylavik.shared.data.RingtoneTable birdsong = new co.sylavik.shared.data.RingtoneTable();
        birdsong.set(co.sylavik.shared.data.RingtoneTable.OBJECT_ID, "birdsong");
        birdsong.set(co.sylavik.shared.data.RingtoneTable.NAME, "Birdsong");
        birdsong.set(co.sylavik.shared.data.RingtoneTable.FILE, "file:///sdcard/ringtones/birdsong.mp3");
        component.databaseProvider.get().J(birdsong, 0);
        Ritual ritual = storeRitual(component, "Sunrise");
        // The alarm type is set after storeRitual's save, so the same ritual is saved a second
        // time to store it.
        ritual.setAlarmType(co.sylavik.shared.data.enums.AlarmType.FULL_SCREEN);
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        storeAlarm(component, ritual, 6, 30);

        EditRitualFragment fragment = openEdit(ritual);
        // 400 ms of looper time let the edit screen settle before the sound row is scrolled to.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The user scrolls down to the alarm sound's row.
        View sound = fragment.requireActivity().findViewById(R.id.ringtoneTextView);
        sound.requestRectangleOnScreen(new Rect(0, 0, sound.getWidth(), sound.getHeight()), true);
        DrawnViews.touch(sound);
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser's row draws the ringtone's title; the user scrolls to it and picks it.
        TextView row = DrawnViews.text(fragment.backgroundController.getWindow(), "Birdsong");
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        DrawnViews.touch(row);
        // The positive button is the chooser's Set button.
        DrawnViews.touch(fragment.backgroundController.getButton(DialogInterface.BUTTON_POSITIVE));
        String stored = null;
        // The stored alarm file name must equal the ringtone row's FILE value exactly.
        for (int i = 0; i < 100 && !"file:///sdcard/ringtones/birdsong.mp3".equals(stored); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).getAlarmFileName();
        }
        assertEquals("file:///sdcard/ringtones/birdsong.mp3", stored);
    }

    /**
     * The alarm is stored disabled, so awaitEnabled returns only once picking a time has switched
     * it on. The third setTime argument is passed as given.
     */
    private static void storeAlarm(AppComponentImpl component, Ritual ritual, int hour, int minute) {
        Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(hour, minute, 0x1111111);
        alarm.setEnabled(false);
        component.databaseProvider.get().J(alarm, 0);
    }

    /** The ritual's edit screen, once its alarm's row is shown. */
    private static EditRitualFragment openEdit(Ritual ritual) throws InterruptedException {
        // Callers seed an alarm first. Without one, the loop runs all 100 rounds (about 5 s) and
        // returns the fragment anyway.
        EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                EditRitualActivity.createRitualIntent(RuntimeEnvironment.getApplication(), ritual.getRowIdValue())).setup().get();
        EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && fragment.alarmList.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    /** The ritual's stored alarm once the picked time has switched it on. */
    private static Alarm awaitEnabled(AppComponentImpl component, Ritual ritual) throws InterruptedException {
        // If no alarm is ever found, stored stays null and the assertTrue below throws
        // NullPointerException.
        Alarm stored = null;
        for (int i = 0; i < 100 && (stored == null || !stored.isEnabled()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = component.alarmRepositoryProvider.get().findByRitual(ritual);
        }
        assertTrue(stored.isEnabled());
        return stored;
    }

    /** A touch on the drawn "Delete ritual" marks the stored ritual deleted; the info button stays hidden. */
    @Test
    public void theDeleteButtonDeletesTheRitual() throws Exception {
        // The info button must stay GONE before the ritual is deleted.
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
            // Deleting marks the row instead of removing it: findById still returns the ritual,
            // with IS_DELETED set.
            deleted = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).get(Ritual.IS_DELETED);
        }
        assertTrue(deleted);
    }

    /**
     * Created and updated times are set a day back. Callers read getRowIdValue from the returned
     * object after this save.
     */
    private static Ritual storeRitual(AppComponentImpl component, String name) {
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, name);
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        return ritual;
    }

    /**
     * From the ritual detail's menu, "Edit alarm and ritual", the header image: the image dialog draws its 18
     * pictures each in a colour of its own; a touch on one and OK store that picture as the ritual's image, and
     * Today's card of the ritual shows it.
     */
    @Test
    public void aPictureTouchedInTheImageDialogIsStoredAndShownOnTodaysCard() throws Exception {
        // The server is stopped in the finally block, so it stops even when an assertion fails.
        // The Today sections config has one RITUALS section, so Today's list holds ritual cards.
        backend.BackendServer server = backend.BackendServer.start();
        try {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", server.url()).commit();
            server.setRemoteConfig("config_today_sections", "{\"id\":\"today\",\"sections\":[{\"sectionId\":\"rituals\","
                    + "\"type\":\"RITUALS\",\"title\":\"Your rituals\",\"showHeader\":true}]}");
            AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
            app.task.Task2<Void> fetched = component.remoteConfigProvider.get().fetchAndActivate();
            for (int i = 0; i < 100 && !fetched.isCompleted(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
            // The Today card needs a ritual with an enabled 21:45 alarm. It also needs one habit,
            // "read-a-page", tied to the ritual at position 0 by a user-habit.
            component.onboardingCompletedProvider.get().setValue(true);
            component.featureProvider.get().settingsStore.storage.putBoolean("flag_alarm_feature", true);
            Ritual ritual = new Ritual();
            ritual.setType(RitualType.CUSTOM);
            ritual.set(Ritual.NAME, "Wind down");
            ritual.setCreatedAt(DateTime.now().minusDays(1));
            ritual.setUpdatedAt(DateTime.now().minusDays(1));
            component.ritualRepositoryProvider.get().saveRitual(ritual);
            co.sylavik.shared.data.Alarm alarm = new co.sylavik.shared.data.Alarm();
            alarm.setRitual(ritual);
            alarm.setReminderType(co.sylavik.shared.data.enums.ReminderType.ALARM);
            alarm.setTime(21, 45, 0x1111111);
            alarm.setEnabled(true);
            component.databaseProvider.get().J(alarm, 0);
            co.sylavik.shared.data.Habit habit = new co.sylavik.shared.data.Habit();
            habit.set(co.sylavik.shared.data.Habit.uid, "read-a-page");
            habit.set(co.sylavik.shared.data.Habit.name, "Read a page");
            habit.set(co.sylavik.shared.data.Habit.createdAt, DateTime.now().minusDays(1).getMillis());
            component.databaseProvider.get().J(habit, 0);
            co.sylavik.shared.data.UserHabit userHabit = new co.sylavik.shared.data.UserHabit();
            userHabit.set(co.sylavik.shared.data.UserHabit.ritualIdColumn, ritual.getRowIdValue());
            userHabit.set(co.sylavik.shared.data.UserHabit.habitIdColumn, "read-a-page");
            userHabit.set(co.sylavik.shared.data.UserHabit.isDeletedColumn, false);
            userHabit.set(co.sylavik.shared.data.UserHabit.positionColumn, 0);
            userHabit.set(co.sylavik.shared.data.UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
            component.userHabitRepositoryProvider.get().store(userHabit);

            // The detail's menu (its edit, reorder and delete rows): "Edit alarm and ritual" opens the edit screen.
            co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity detail = Robolectric.buildActivity(
                    co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.class,
                    co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(),
                            ritual.getRowIdValue(), false, false)).setup().get();
            // The menu button is usable only once it is shown and has a click listener, so the
            // loop waits for both, in 100 ms clock steps.
            View menu = detail.findViewById(R.id.actionsMenuImageButton);
            for (int i = 0; i < 100 && !(menu.isShown() && menu.hasOnClickListeners()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            // The detail first shows its previous-day tip over the screen; a tap on the tip's card takes it away.
            android.view.ViewGroup decor = (android.view.ViewGroup) detail.getWindow().getDecorView();
            // The tip is taken as the decor's last child. Its tag must be a Tutorial before its
            // first child, the card, is touched.
            View tip = decor.getChildAt(decor.getChildCount() - 1);
            assertTrue(tip.getTag() instanceof tooltip.TutorialBuilder.Tutorial);
            DrawnViews.touch(((android.view.ViewGroup) tip).getChildAt(0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            DrawnViews.touch(menu);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Touching the menu button opens a list popup; its rows are read from the latest
            // popup's list.
            android.widget.ListView items = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow().getListView();
            View edit = null;
            // The loop keeps the last row whose title equals "Edit alarm and ritual". If no row
            // matches, edit stays null and the touch fails.
            for (int i = 0; i < items.getChildCount(); i++) {
                android.widget.TextView title = items.getChildAt(i).findViewById(R.id.title);
                edit = "Edit alarm and ritual".contentEquals(title.getText()) ? items.getChildAt(i) : edit;
            }
            DrawnViews.touch(edit);
            // A list row's click follows its pressed state's duration.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // The edit screen is built from the intent the detail started for a result, so it
            // opens on the same ritual.
            EditRitualActivity activity = Robolectric.buildActivity(EditRitualActivity.class,
                    shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
            EditRitualFragment fragment = (EditRitualFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // The image button is touched only after the fragment's ritual has loaded.
            for (int i = 0; i < 100 && fragment.ritual == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }

            // The header image opens the dialog; a touch on "beautiful_life", then OK.
            DrawnViews.touch(activity.findViewById(R.id.ritualImageButton));
            RitualImageDialog picker = shownPicker(() -> fragment.imageDialog);
            RecyclerView pictures = findList(picker.getDialog().getWindow().getDecorView());
            DrawnViews.assertDrawn(pictures);
            java.util.Set<Integer> colours = new java.util.HashSet<>();
            // Positions in ignoredPositions are skipped. Every other item must have a view holder
            // now, because findViewHolderForAdapterPosition returns null for an item without one
            // and the cast chain would throw. Each image must be a GradientDrawable with a nonzero
            // size.
            for (int i = 0; i < picker.imageAdapter.getItemCount(); i++) {
                if (!picker.ignoredPositions.contains(i)) {
                    android.widget.ImageView image = (android.widget.ImageView)
                            ((android.view.ViewGroup) pictures.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
                    assertTrue(image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);
                    colours.add(((android.graphics.drawable.GradientDrawable) image.getDrawable()).getColor().getDefaultColor());
                }
            }
            // The set keeps only distinct colours, so 18 means 18 different colours among the
            // drawn pictures.
            assertEquals(18, colours.size());
            // The stored image is the prefix followed by the picture's name; the picker's labels
            // use the same form.
            String picked = RitualAssetsHelper.PREFIX + "beautiful_life";
            pickPicture(picker, "beautiful_life");
            String stored = null;
            for (int i = 0; i < 100 && !picked.equals(stored); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                stored = component.ritualRepositoryProvider.get().findById(ritual.getRowIdValue()).getImage();
            }
            assertEquals(picked, stored);

            // Today's card of the ritual draws the picture's header.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            co.sylavik.app.ui.screen.main.MainActivity main = Robolectric.buildActivity(co.sylavik.app.ui.screen.main.MainActivity.class).setup().get();
            View header = null;
            // Each round clears header and scans Today's cards again for the one named "Wind
            // down". The loop ends once that card's header has a nonzero height.
            for (int i = 0; i < 100 && (header == null || header.getHeight() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                header = null;
                androidx.fragment.app.Fragment home = main.getSupportFragmentManager().B(co.sylavik.shared.mvp.tabs.domain.model.Tab.HOME.name());
                RecyclerView cards = home == null ? null : ((app.ui.today.TodayFragment) home).getRecyclerView();
                for (int j = 0; cards != null && j < cards.getChildCount(); j++) {
                    android.widget.TextView name = cards.getChildAt(j).findViewById(R.id.ritualName);
                    header = name != null && "Wind down".contentEquals(name.getText()) ? cards.getChildAt(j).findViewById(R.id.ritualCardHeader) : header;
                }
            }
            DrawnViews.assertDrawn(header);
            // The header's background must have been created from the beautiful_life resource.
            assertEquals(R.drawable.ritual_header_beautiful_life, shadowOf(header.getBackground()).getCreatedFromResId());
            // The edit screen's picture draws it too.
            assertEquals(R.drawable.ritual_header_beautiful_life, DrawnViews.drawnResource(fragment.ritualImageView));
        } finally {
            // Stops the server whether the test passed or failed.
            server.stop();
        }
    }

    /**
     * The edit screen's picture draws the ritual's: "Sunrise"'s yoga, "Wind down"'s lune_cloudy_moon; zen, picked
     * there for Sunrise, replaces it, and Sunrise's detail header then draws zen.
     */
    @Test
    public void theEditScreenDrawsTheRitualsPictureAndThePickedOne() throws Exception {
        // Each ritual has its picture stored and an alarm. The alarm matters because openEdit
        // waits for an alarm row and would otherwise run out its full wait.
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        component.onboardingCompletedProvider.get().setValue(true);
        Ritual sunrise = storeRitual(component, "Sunrise", "yoga");
        Ritual windDown = storeRitual(component, "Wind down", "lune_cloudy_moon");
        storeAlarm(component, sunrise, 6, 30);
        storeAlarm(component, windDown, 21, 45);
        // Wind down's screen is opened first, so the picture is shown to follow each ritual rather
        // than one fixed default.
        assertEquals(R.drawable.ritual_header_lune_cloudy_moon, DrawnViews.drawnResource(openEdit(windDown).ritualImageView));
        EditRitualFragment fragment = openEdit(sunrise);
        assertEquals(R.drawable.ritual_header_yoga, DrawnViews.drawnResource(fragment.ritualImageView));

        DrawnViews.touch(fragment.requireActivity().findViewById(R.id.ritualImageButton));
        pickPicture(shownPicker(() -> fragment.imageDialog), "zen");
        // The form draws zen right after the dialog closes; the stored image may arrive later,
        // hence the poll below.
        assertEquals(R.drawable.ritual_header_zen, DrawnViews.drawnResource(fragment.ritualImageView));
        for (int i = 0; i < 100 && !(RitualAssetsHelper.PREFIX + "zen").equals(
                component.ritualRepositoryProvider.get().findById(sunrise.getRowIdValue()).getImage()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The detail screen is opened only after the stored image reads zen, so its header draws
        // the stored value.
        RitualDetailActivity detail = Robolectric.buildActivity(RitualDetailActivity.class,
                RitualDetailActivity.createIntent(RuntimeEnvironment.getApplication(), sunrise.getRowIdValue(), false, false)).setup().get();
        for (int i = 0; i < 100 && detail.getDetailFragment().ritual == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.drawable.ritual_header_zen, DrawnViews.drawnResource(detail.getDetailFragment().binding.headerBackground));
    }

    /**
     * Saves the ritual twice: once through the two-argument storeRitual, then again with IMAGE set
     * to the prefix plus the picture name.
     */
    private static Ritual storeRitual(AppComponentImpl component, String name, String picture) {
        Ritual ritual = storeRitual(component, name);
        ritual.set(Ritual.IMAGE, RitualAssetsHelper.PREFIX + picture);
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        return ritual;
    }

    /**
     * The image dialog that the touch on the form's picture opens, once shown: the touch's click builds it and commits
     * its fragment, whose transaction the main loop runs after the click, behind a layout the form has pending (the
     * next frame), so frames pass until its dialog is shown.
     */
    public static RitualImageDialog shownPicker(java.util.function.Supplier<RitualImageDialog> picker) {
        // The supplier is read on every check because the dialog field is only set after the
        // touch's click runs. Each round advances the looper clock by 20 ms without sleeping, so
        // the wait covers up to 2 s of looper time.
        java.util.function.BooleanSupplier shown = () -> picker.get() != null && picker.get().getDialog() != null && picker.get().getDialog().isShowing();
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue("the touch on the picture shows the image dialog", shown.getAsBoolean());
        return picker.get();
    }

    /** In the shown image dialog, a touch on the named picture, then OK. */
    public static void pickPicture(RitualImageDialog picker, String picture) {
        // The cast assumes the picker's dialog is an AlertDialog, whose positive button is touched
        // below.
        android.app.AlertDialog dialog = (android.app.AlertDialog) picker.getDialog();
        RecyclerView pictures = findList(dialog.getWindow().getDecorView());
        int position = 0;
        // Adapter positions are mapped through toItemPosition before the label is read. The search
        // starts at 0, skips ignored positions, and has no upper bound, so it ends only at a match
        // or when a lookup fails.
        while (picker.ignoredPositions.contains(position) || !(RitualAssetsHelper.PREFIX + picture).equals(
                picker.entries.get(picker.imageAdapter.toItemPosition(position)).label)) {
            position++;
        }
        // The user scrolls the list to it.
        pictures.scrollToPosition(position);
        // The 20 ms step lets the list lay out after the scroll, so the scrolled-to position has a
        // view holder when it is looked up next.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        DrawnViews.touch(pictures.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        // The picked picture is handed on only when OK is touched; the touch on the row alone does
        // not.
        DrawnViews.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // OK hands the picture on and closes the dialog, as the touch's click and the dialog's messages run (a frame or more later).
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The first list in the view's tree. */
    private static RecyclerView findList(View view) {
        // The search goes depth-first and checks each view before its children, returning the
        // first RecyclerView it meets, or null if the tree has none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
