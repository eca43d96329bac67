package co.sylavik.app.ui.screen.alnotra;

import timepicker.TimePickerDialog;

/**
 * Takes the time picked in the time step's own-time dialog: it becomes the wizard's time choice
 * and is shown on the custom row, as a stored time that matches no preset is.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final ChooseTimeFragment fragment;

    public TimePickedListener(ChooseTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        PossibleTimeChoice choice = ChooseTimeFragment.TimeChoice.create(hourOfDay, minute);
        fragment.selectChoice(choice);
        fragment.showCustomTime(choice);
    }
}
