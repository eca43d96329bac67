/*
 * Shows a preference dialog with two radio buttons, and each button can also be chosen by tapping
 * its surrounding row. The view-building override wires four listeners and checks a button from
 * the stored mode. Every listener calls selectMode, which stores the chosen mode (0 for midnight,
 * 2 for next day), sets changed and dismisses the dialog. The close override writes to the
 * preference only when changed is set, so closing without a choice leaves the stored mode as it
 * was.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.preference.DayEndDialogPreference;

import app.ui.shared.TextFormatter;

public class DayEndPreferenceDialog extends androidx.preference.c_2 {
    /**
     * Set only by selectMode; it stays false when the dialog closes in any other way.
     */
    public boolean changed;
    /**
     * Either 0 or 2, and meaningful only while changed is true.
     */
    public int selectedMode;

    /**
     * Static so the four listener classes can share it; the mode is stored before dismissal so
     * that it is ready when the dialog closes.
     */
    public static void selectMode(DayEndPreferenceDialog dialog, int mode) {
        dialog.changed = true;
        dialog.selectedMode = mode;
        dialog.getDialog().dismiss();
    }

    @Override
    public final View d6(n_2 context) {
        DayEndDialogPreference preference = (DayEndDialogPreference) J5();
        View view = super.d6(context);
        RadioButton midnightButton = (RadioButton) view.findViewById(R.id.midnightButton);
        RadioButton nextDayButton = (RadioButton) view.findViewById(R.id.nextDayButton);
        View midnightLayout = (LinearLayout) view.findViewById(R.id.midnightLayout);
        View nextDayLayout = (LinearLayout) view.findViewById(R.id.nextDayLayout);
        ((TextView) view.findViewById(R.id.nextDayText)).setText(TextFormatter.format(context.getString(R.string.pref_day_end_2am_hint)));
        midnightButton.setOnClickListener(new MidnightClickListener(this, nextDayButton));
        midnightLayout.setOnClickListener(new MidnightLayoutClickListener(this, midnightButton, nextDayButton));
        nextDayButton.setOnClickListener(new NextDayClickListener(this, midnightButton));
        nextDayLayout.setOnClickListener(new NextDayLayoutClickListener(this, nextDayButton, midnightButton));
        // Any stored value other than 0 checks the next-day button; for example, 2 does.
        if (preference.mode == 0) {
            midnightButton.setChecked(true);
        } else {
            nextDayButton.setChecked(true);
        }
        ((Button) view.findViewById(android.R.id.button1)).setOnClickListener(new ConfirmClickListener(this));
        return view;
    }

    @Override
    public final void v6(boolean positiveResult) {
        // positiveResult is ignored, so only changed decides whether anything is saved.
        if (this.changed) {
            DayEndDialogPreference preference = (DayEndDialogPreference) J5();
            preference.mode = this.selectedMode;
            preference.save();
            // The summary is rebuilt from the mode just saved, so it matches the stored value.
            preference.updateSummary(preference.mode);
        }
    }
}
