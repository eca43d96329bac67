package app.streak;

/**
 * The streak screen as its presenter drives it.
 */
public interface StreakView {
    void showStreak();
}
