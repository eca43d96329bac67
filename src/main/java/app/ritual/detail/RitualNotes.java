package app.ritual.detail;

import app.storage.UiStorage;

/**
 * The ritual screen's note of which tutorial hints were already shown, kept in the UI preferences
 * (app.dailycheck.DeferredTask 29 asks it before the habit routine tutorial hint). The key is
 * derived from the hint's feature flag, show_habit_routine_tutorial_hint.
 */
public final class RitualNotes {
    public static final String HABIT_ROUTINE_TUTORIAL = "habitRoutineTutorial";

    public final UiStorage uiStorage;

    public RitualNotes(UiStorage uiStorage) {
        this.uiStorage = uiStorage;
    }

    /** True until the habit routine tutorial was shown. */
    public boolean canShowTutorial() {
        return uiStorage.storage.getBoolean(HABIT_ROUTINE_TUTORIAL, true);
    }
}
