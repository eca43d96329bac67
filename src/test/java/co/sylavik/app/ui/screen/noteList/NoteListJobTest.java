package co.sylavik.app.ui.screen.noteList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6, notes: the note list of a habit opens the note editor on a new note of that habit. */
@RunWith(RobolectricTestRunner.class)
public class NoteListJobTest {

    @Test
    public void opensTheEditorForTheListsHabit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class)
                .putExtra("habitId", "habit-42");
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        assertTrue(activity.downloadPresenter != null);

        activity.openEditor(true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteManagingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("habit-42", next.getStringExtra("habitId"));
        assertTrue(next.getBooleanExtra("isFromNoteList", false));
        assertTrue(next.getBooleanExtra("isFromDeeplink", false));
    }
}
