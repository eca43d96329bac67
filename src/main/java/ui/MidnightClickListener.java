/*
 * Handles a tap on the midnight radio button. It unchecks the next-day button and records mode 0,
 * which closes the dialog. The tapped button is not set here, because a RadioButton checks itself
 * when clicked.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;

public final class MidnightClickListener implements View.OnClickListener {
    public final DayEndPreferenceDialog dialog;
    public final RadioButton nextDayButton;

    public MidnightClickListener(final DayEndPreferenceDialog dialog, final RadioButton nextDayButton) {
        this.dialog = dialog;
        this.nextDayButton = nextDayButton;
    }

    @Override
    public final void onClick(final View view) {
        this.nextDayButton.setChecked(false);
        DayEndPreferenceDialog.selectMode(this.dialog, 0);
    }
}
