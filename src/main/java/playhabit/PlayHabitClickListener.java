package playhabit;

import android.view.View;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;

/**
 * Clicks on the play-habit pages, selected by kind. Kind 0 is the scroll-up hint of the first
 * page: the screen scrolls on to its next step. Kind 1 is the note page's notes row (shown while
 * the habit has notes): it opens the habit's note list (NoteListActivity, its "habitId" extra) for
 * the fragment's request 2, whose result the fragment reads. Like the adapter's other listeners, a
 * click does nothing while the adapter has no callbacks, which are then the LorviTroFragment.
 */
public final class PlayHabitClickListener implements View.OnClickListener {
    public final PlayHabitAdapter adapter;
    public final int kind;

    public PlayHabitClickListener(PlayHabitAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
                if (callbacks != null) {
                    ((LorviTroFragment) callbacks).showNextStep();
                }
                return;
            }
            case 1: {
                PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
                if (callbacks != null) {
                    LorviTroFragment fragment = (LorviTroFragment) callbacks;
                    fragment.startActivityForResult(new android.content.Intent(fragment.getActivity(), co.sylavik.app.ui.screen.noteList.NoteListActivity.class)
                            .putExtra("habitId", adapter.habit.getHabitId()), 2);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown PlayHabitClickListener kind " + kind);
        }
    }
}
