/*
 * Handles a tap on the midnight row. The row is not a radio button, so this listener sets both
 * buttons itself, midnight on and next day off. Only then does it record mode 0 and dismiss the
 * dialog, so the buttons match the stored choice.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;

public final class MidnightLayoutClickListener implements View.OnClickListener {
    public final DayEndPreferenceDialog dialog;
    public final RadioButton midnightButton;
    public final RadioButton nextDayButton;

    public MidnightLayoutClickListener(final DayEndPreferenceDialog dialog, final RadioButton midnightButton, final RadioButton nextDayButton) {
        this.dialog = dialog;
        this.midnightButton = midnightButton;
        this.nextDayButton = nextDayButton;
    }

    @Override
    public final void onClick(final View view) {
        this.midnightButton.setChecked(true);
        this.nextDayButton.setChecked(false);
        DayEndPreferenceDialog.selectMode(this.dialog, 0);
    }
}
