package app.streak;

/**
 * StaticViewAction 14's view: the pay page step (PayWebFragment) closed without a purchase.
 */
public interface StreakView {
    void showStreak();
}
