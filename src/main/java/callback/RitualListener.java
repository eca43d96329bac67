package callback;

/**
 * What the current ritual card reports: start, complete, back (the card's tutorial step was
 * dismissed) and a habit picked in it.
 */
public interface RitualListener {
    void onStart();

    void onComplete();

    void onBack();

    void onHabitSelected(String habitId);
}
