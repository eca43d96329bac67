package habitpicker;

import presenter.ScreenNamed;

/** The habit picker: opens an available habit or shows the locked feature. */
public interface HabitPickerView extends ScreenNamed {
    void onHabitAvailable(String habitId);

    void showLockedFeature(String feature);
}
