package co.sylavik.app.ui.screen;

/**
 * What a habit or ritual form tells the activity that hosts it: whether it can be saved, the
 * count and title to show. A host overrides the calls it cares about; the rest do nothing.
 */
public interface HabitFormListener {

    /** The form's fields were checked; {@code valid} tells whether it can be saved. */
    default void onValidationChanged(String first, String second, boolean valid) {
    }

    /** The same report as {@link #onValidationChanged}, under the name the forms call. */
    default void updateSaveState(String first, String second, boolean valid) {
        onValidationChanged(first, second, valid);
    }

    default void updateHabitCount(String habitCount, String icon, boolean changed) {
    }

    default void updateTitle(String text, String header, boolean isNightTime) {
    }

    default void updateDoneEnabled(String title, String errorMessage, boolean enabled) {
    }

    default void updateHeader(String title, String headerImageUrl, boolean activated) {
    }
}
