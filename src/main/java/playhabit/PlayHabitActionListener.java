package playhabit;

import android.view.View;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;

/**
 * The play-habit actions, selected by kind. Kind 0 is the buttons row's skip button: like its done
 * and snooze buttons (SwitchClickListener 28, ActionClickListener 24), it hands the habit's event,
 * a skip (app.callbacks3.MultiCallback 11), to the screen (LorviTroActivity.playHabitEventSound).
 * Kind 1 is the note page's add button (and its block): it opens the note editor
 * (NoteManagingActivity) for the habit, on today's note when there is one, for the fragment's
 * request 1, whose result the fragment reads (isNewOrUpdatedNote, isDeletedNote).
 * A click does nothing while the adapter has no callbacks, which are then the LorviTroFragment.
 */
public final class PlayHabitActionListener implements View.OnClickListener {
    public final PlayHabitAdapter adapter;
    public final int kind;

    public PlayHabitActionListener(PlayHabitAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
                if (callbacks != null) {
                    android.app.Activity activity = ((LorviTroFragment) callbacks).getActivity();
                    if (activity instanceof co.sylavik.app.ui.screen.lorvitro.LorviTroActivity) {
                        new app.callbacks3.MultiCallback(11).onChanged(activity);
                    }
                }
                return;
            }
            case 1: {
                PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
                if (callbacks != null) {
                    LorviTroFragment fragment = (LorviTroFragment) callbacks;
                    android.content.Intent intent = new android.content.Intent(fragment.getActivity(), co.sylavik.app.ui.screen.notemanaging.NoteManagingActivity.class)
                            .putExtra("habitId", adapter.habit.getHabitId());
                    if (adapter.habitNote.dravoVio != null) {
                        intent.putExtra("noteId", adapter.habitNote.dravoVio.getRowIdValue());
                    }
                    fragment.startActivityForResult(intent, 1);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown PlayHabitActionListener kind " + kind);
        }
    }
}
