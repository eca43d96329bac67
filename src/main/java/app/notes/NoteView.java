/*
 * View contract for notes: show a titled message or dismiss, plus the screen naming inherited from
 * ScreenNamed.
 */
package app.notes;

import presenter.ScreenNamed;

public interface NoteView extends ScreenNamed {

    void showMessage(String title, String message);

    void dismiss();
}
