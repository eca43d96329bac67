package app.tutorial.ui;

/**
 * The rows of the play-habit screen in plan order (TutorialPlan): the daily coaching, the habit's
 * details, its controls, the note and one row per training. The adapter's view types are the
 * ordinals.
 */
public enum TutorialStep {
    DAILY_COACHING,
    HABIT_DETAIL,
    HABIT_CONTROL,
    NEW_NOTE,
    TRAINING
}
