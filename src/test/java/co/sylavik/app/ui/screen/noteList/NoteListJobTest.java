/*
 * Tests the note list screen for one habit by seeding a habit, a ritual and a user habit through
 * the app component's stores, then launching the list with a "habitId" extra. Each test follows
 * the intent the list starts into the note editor and builds that editor from it. Screens fill in
 * asynchronously, so each wait sleeps 50 ms and idles the main looper, for at most 100 rounds
 * (about 5 s), before asserting. The habit and its user-habit link must be stored before the list
 * is built, as storeHabit does for the later tests.
 */
package co.sylavik.app.ui.screen.noteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;

import app.injection.AppComponentImpl;
import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notes: the note list of a habit opens the note editor, which loads that habit's note form. */
@RunWith(RobolectricTestRunner.class)
public class NoteListJobTest {

    /**
     * Calls openEditor(true) directly and checks the started intent for the habit id and both
     * flags. It then waits for the editor to apply the habit's note form.
     */
    @Test
    public void opensTheEditorForTheListsHabit() throws Exception {
        // The habit, in a ritual of the user's.
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        Habit habit = new Habit();
        habit.set(Habit.uid, "habit-42");
        habit.set(Habit.name, "Stretch");
        habit.set(Habit.createdAt, DateTime.now().minusDays(1).getMillis());
        component.databaseProvider.get().J(habit, 0);
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Focus");
        ritual.setCreatedAt(DateTime.now().minusDays(1));
        ritual.setUpdatedAt(DateTime.now().minusDays(1));
        // The ritual is saved before the user habit reads its row id at the next steps, so the
        // link points at the stored ritual.
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        UserHabit userHabit = new UserHabit();
        userHabit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        // The link names the habit by its uid string, the same value set on Habit.uid above.
        userHabit.set(UserHabit.habitIdColumn, "habit-42");
        userHabit.set(UserHabit.isDeletedColumn, false);
        userHabit.set(UserHabit.positionColumn, 0);
        userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(userHabit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
                .putExtra("habitId", "habit-42");
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        // The presenter is already set once setup() has run the list through its lifecycle.
        assertTrue(activity.downloadPresenter != null);

        activity.openEditor(true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteManagingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("habit-42", next.getStringExtra("habitId"));
        assertTrue(next.getBooleanExtra("isFromNoteList", false));
        assertTrue(next.getBooleanExtra("isFromDeeplink", false));

        NoteManagingActivity editor = Robolectric.buildActivity(NoteManagingActivity.class, next).setup().get();
        // The filters array stays empty until the note form has loaded. If it never loads, the
        // loop gives up after 100 rounds and the indexed read below fails.
        for (int i = 0; i < 100 && editor.binding.noteEditText.getFilters().length == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The habit's note form: its text is limited to the configured length (4000 by default).
        assertEquals(4000, ((InputFilter.LengthFilter) editor.binding.noteEditText.getFilters()[0]).getMax());
        // The editor's note takes its habit from the "habitId" extra the list passed on.
        assertEquals("habit-42", editor.note.getHabitId());
    }

    /** A new note written in the editor opened by the list's add is stored, and the list shows it on return. */
    @Test
    public void aNewNoteSavedInTheEditorIsStoredAndListed() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        storeHabit(component, "habit-9");
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class).putExtra("habitId", "habit-9")).setup().get();
        // Here the editor is reached through the add button's click rather than a direct
        // openEditor call.
        activity.binding.addNoteButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        NoteManagingActivity editor = Robolectric.buildActivity(NoteManagingActivity.class, next).setup().get();
        for (int i = 0; i < 100 && editor.binding.noteEditText.getFilters().length == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        editor.binding.noteEditText.setText("Finished chapter 4");
        editor.binding.saveButton.performClick();
        // The save is asynchronous, so the test polls isFinishing() to learn when the editor has
        // closed itself after storing the note.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(editor.isFinishing());
        // The note is read back from the database by the row id of the editor's own note object.
        Note stored = component.databaseProvider.get().fetch(Note.class, editor.note.getRowIdValue());
        // The editor stores the text as HTML.
        assertTrue(stored.getDescription().contains(">Finished chapter 4<"));
        // Hands the editor's result code and intent back to the list, as if the editor had
        // returned to it. The loop below then waits for the list to draw a row.
        shadowOf(activity).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        for (int i = 0; i < 100 && activity.binding.notesList.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = activity.binding.notesList.getChildAt(0);
        // The text is compared after trim(), so any whitespace around the text rendered from the
        // stored HTML does not count.
        assertEquals("Finished chapter 4", ((android.widget.TextView) row.findViewById(co.sylavik.app.R.id.description)).getText().toString().trim());
    }

    /**
     * The note is stored directly in the database with plain text, without going through the
     * editor. The test checks that the list shows it and that a tap on its row opens it in the
     * editor.
     */
    @Test
    public void showsTheHabitsStoredNoteAndItsTapOpensTheEditorOnIt() throws Exception {
        AppComponentImpl component = SylaVikApplication.getComponent(RuntimeEnvironment.getApplication());
        storeHabit(component, "habit-7");
        Note note = new Note();
        note.set(Note.habitIdColumn, "habit-7");
        note.set(Note.descriptionColumn, "Two chapters");
        note.set(Note.createdAtColumn, DateTime.now().minusHours(1).getMillis());
        component.databaseProvider.get().J(note, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
                .putExtra("habitId", "habit-7");
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        // Rows appear only after the list's asynchronous load, so the test waits for the first
        // child.
        for (int i = 0; i < 100 && activity.binding.notesList.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View row = activity.binding.notesList.getChildAt(0);
        assertEquals("Two chapters", ((android.widget.TextView) row.findViewById(co.sylavik.app.R.id.description)).getText().toString());
        row.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteManagingActivity.class.getName(), next.getComponent().getClassName());
        NoteManagingActivity editor = Robolectric.buildActivity(NoteManagingActivity.class, next).setup().get();
        // This wait checks the text's length, not the filters, because the editor fills the field
        // from the existing note.
        for (int i = 0; i < 100 && editor.binding.noteEditText.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Two chapters", editor.binding.noteEditText.getText().toString());
        // The editor works on the stored note's own row and does not create a new note.
        assertEquals(note.getRowIdValue(), editor.note.getRowIdValue());
    }

    /**
     * Stores a habit with the given uid and the name "Read", a CUSTOM ritual named "Evening", and
     * a non-deleted user habit linking the two. Unlike the first test, it sets no creation times
     * on the habit or ritual and no position on the link.
     */
    private static void storeHabit(AppComponentImpl component, String uid) {
        Habit habit = new Habit();
        habit.set(Habit.uid, uid);
        habit.set(Habit.name, "Read");
        component.databaseProvider.get().J(habit, 0);
        // The user has it in a ritual (the note editor closes for a habit the user has not).
        Ritual ritual = new Ritual();
        ritual.setType(RitualType.CUSTOM);
        ritual.set(Ritual.NAME, "Evening");
        component.ritualRepositoryProvider.get().saveRitual(ritual);
        UserHabit userHabit = new UserHabit();
        userHabit.set(UserHabit.ritualIdColumn, ritual.getRowIdValue());
        userHabit.set(UserHabit.habitIdColumn, uid);
        userHabit.set(UserHabit.isDeletedColumn, false);
        userHabit.set(UserHabit.createdAtColumn, DateTime.now().minusDays(1).getMillis());
        component.userHabitRepositoryProvider.get().store(userHabit);
    }
}
