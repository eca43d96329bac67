/*
 * Handles a tap on the next-day row. The row itself cannot be checked, so this listener sets both
 * buttons, next day on and midnight off. It then records mode 2 and dismisses the dialog through
 * selectMode.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;

public final class NextDayLayoutClickListener implements View.OnClickListener {
    public final DayEndPreferenceDialog dialog;
    public final RadioButton nextDayButton;
    public final RadioButton midnightButton;

    public NextDayLayoutClickListener(final DayEndPreferenceDialog dialog, final RadioButton nextDayButton, final RadioButton midnightButton) {
        this.dialog = dialog;
        this.nextDayButton = nextDayButton;
        this.midnightButton = midnightButton;
    }

    @Override
    public final void onClick(final View view) {
        this.nextDayButton.setChecked(true);
        this.midnightButton.setChecked(false);
        DayEndPreferenceDialog.selectMode(this.dialog, 2);
    }
}
