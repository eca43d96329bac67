/*
 * Click handler tied to CreateMedFragment whose action depends on kind. Kind 0 opens an
 * hours-minutes-seconds picker for the habit's duration, and any other kind toggles the afternoon
 * ritual checkbox. The picker reports back to the fragment, whose onTimeSet stores the chosen
 * duration. The dialog reads the fragment's habit when clicked, so showHabit must have delivered
 * one before this button is used.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.view.View;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.pickers.hmspicker.HmsPicker;

import picker.HmsPickerDialog;

public final class DurationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final CreateMedFragment fragment;

    public DurationClickListener(CreateMedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateMedFragment f = this.fragment;
                // The title resource and the subtitle are both chosen by the same b2_2.v0 test on
                // the habit name. When that test is true, the generic title is shown and the
                // subtitle stays null.
                String dialogTitle = !b2_2.v0(f.habit.getName()) ? f.getActivity().getString(R.string.create_habit_hms_picker_title_with_habit_name) : f.getActivity().getString(R.string.create_habit_hms_picker_title_without_habit_name);
                String subtitle = !b2_2.v0(f.habit.getName()) ? f.habit.getName() : null;
                FragmentActivity activity = f.getActivity();
                HmsPickerDialog pickerDialog = new HmsPickerDialog(activity);
                pickerDialog.setTitle(dialogTitle);
                pickerDialog.subtitle = subtitle;
                HmsPicker hmsPicker = pickerDialog.picker;
                // The subtitle is copied onto the picker only if the dialog has already created
                // it. Otherwise only the dialog's own subtitle field carries it.
                if (hmsPicker != null) {
                    hmsPicker.setSubtitle(subtitle);
                }
                // No preselected value, and the fragment itself is registered as the
                // OnHmsSetListener for the result.
                pickerDialog.selectedValue = null;
                pickerDialog.listener = f;
                pickerDialog.show();
                return;
            default:
                this.fragment.afternoonRitualCheckbox.toggle();
                return;
        }
    }
}
