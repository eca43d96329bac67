package app.skill3;

import presenter.ScreenNamed;

/**
 * The dravovio screen: shows a habit by id, or a level.
 */
public interface DravoVioView extends ScreenNamed {
    void showHabit(long habitId);

    void showLevel(DravoVioPresenter.Level level);
}
