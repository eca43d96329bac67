/*
 * Serves as the click handler for two views, with the mode set at construction choosing the
 * action: mode 0 marks a discard as requested and finishes the activity, and any other mode opens
 * the keyboard on the note text field.
 */
package co.sylavik.app.ui.screen.notemanaging;

import android.view.View;

import app.ui.shared.KeyboardUtils;

public final class NoteManagingClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteManagingActivity activity;

    public NoteManagingClickListener(NoteManagingActivity noteManagingActivity, int i) {
        this.mode = i;
        this.activity = noteManagingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NoteManagingActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.isDiscardRequested = true;
                activity.finish();
                return;
            default:
                KeyboardUtils.showKeyboard(activity, activity.binding.noteEditText);
                return;
        }
    }
}
