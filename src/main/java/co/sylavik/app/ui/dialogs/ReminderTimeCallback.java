/*
 * Finishes a picked-date reminder: once a time is set, it joins that time with the stored date,
 * labels the result through the dialog, reports it to the dialog's listener and dismisses the
 * dialog.
 */
package co.sylavik.app.ui.dialogs;

import org.joda.time.DateTime;

import timepicker.TimePickerDialog;

public final class ReminderTimeCallback implements TimePickerDialog.OnTimeSetListener {
    public final int            year;
    public final int            month;
    public final int            day;
    public final ReminderDialog dialog;

    public ReminderTimeCallback(ReminderDialog dialog, int year, int month, int day) {
        this.dialog = dialog;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        // month is zero-based, so month + 1 gives Joda's 1–12 range; for example, month 0, day 5
        // and 9:15 give 5 January at 09:15.
        DateTime date = new DateTime(year, month + 1, day, hourOfDay, minute);
        dialog.selectedLabel = dialog.labelFor(dialog.getContext(), date);
        if (dialog.listener != null) {
            dialog.listener.onReminderSelected(new DateTime(year, month + 1, day, hourOfDay, minute, 0, 0),
                                               dialog.reminderCheckBox.isChecked(),
                                               dialog.selectedLabel);
        }
        // The dialog is dismissed even when no listener is set, so the chosen time is then
        // dropped.
        dialog.dismiss();
    }
}
