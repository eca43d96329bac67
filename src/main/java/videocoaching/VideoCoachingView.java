package videocoaching;

import coaching.SeriesEntryItem;

import presenter.ScreenNamed;

/**
 * The coaching series screen as the series presenter hands it a downloaded session's tapped row
 * (app.backup.ActionDispatcher 10): the screen opens the session.
 */
public interface VideoCoachingView extends ScreenNamed {

    void showEntry(SeriesEntryItem entry);
}
