/*
 * Callbacks that show a list of notes, a single note, or a habit with a status text.
 */
package app.download;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import java.util.List;

import presenter.ScreenNamed;

public interface DownloadView extends ScreenNamed {
    void showItems(List<Note> values);
    void showItem(Note i);
    void showStatus(Habit s, String status);
}
