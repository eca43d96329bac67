/*
 * Handles a tap on the next-day radio button. It unchecks the midnight button and records mode 2,
 * which closes the dialog. The tapped button is not set here, because a RadioButton checks itself
 * when clicked.
 */
package ui;

import android.view.View;
import android.widget.RadioButton;

public final class NextDayClickListener implements View.OnClickListener {
    public final DayEndPreferenceDialog dialog;
    public final RadioButton midnightButton;

    public NextDayClickListener(final DayEndPreferenceDialog dialog, final RadioButton midnightButton) {
        this.dialog = dialog;
        this.midnightButton = midnightButton;
    }

    @Override
    public final void onClick(final View view) {
        this.midnightButton.setChecked(false);
        DayEndPreferenceDialog.selectMode(this.dialog, 2);
    }
}
