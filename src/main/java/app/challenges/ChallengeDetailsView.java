package app.challenges;

import co.sylavik.shared.data.Habit;

import presenter.ScreenNamed;

/**
 * The challenge details screen as its presenter drives it.
 */
public interface ChallengeDetailsView extends ScreenNamed {
    /** A habit was saved to the challenge (source: the challenge it came from). */
    void showHabitSaved(Habit habit, Challenge challenge, Challenge source);
}
