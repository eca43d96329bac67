package app.mood;

/**
 * The mood entry as its presenter drives it: the input hides once saving ends, then the result
 * shows.
 */
public interface MoodView {
    void hideInput();

    void showSaved();

    void showSaveError();
}
