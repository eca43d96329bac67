/*
 * Time-picker callback that turns a picked hour and minute into a custom choice on
 * ChooseTimeFragment, selecting and showing it, and restores the preselected choice when the
 * dialog is dismissed.
 */
package co.sylavik.app.ui.screen.alnotra;

import timepicker.TimePickerDialog;

public final class RangeChangeCallback extends TimePickerDialog.Callback {
    public final ChooseTimeFragment fragment;

    public RangeChangeCallback(ChooseTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(int selectedHour, int selectedMinute) {
        PossibleTimeChoice customTimeChoice = ChooseTimeFragment.TimeChoice.create(selectedHour, selectedMinute);
        fragment.selectChoice(customTimeChoice);
        fragment.showCustomTime(customTimeChoice);
    }

    @Override
    public final void onDismiss() {
        fragment.preselectChoice();
    }
}
