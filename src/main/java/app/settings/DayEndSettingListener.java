/*
 * Change callback for the day-end preference that forwards the preference's current value to the
 * fragment's presenter and flags the activity result.
 */
package app.settings;

import android.app.Activity;
import androidx.preference.Preference;

import java.io.Serializable;

public final class DayEndSettingListener implements Preference.d_2 {
    public final AdvancedSettingsFragment fragment;

    public DayEndSettingListener(AdvancedSettingsFragment advancedSettingsFragment) {
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final boolean y(Preference preference, Serializable serializable) {
        AdvancedSettingsFragment advancedSettingsFragment = this.fragment;
        // The Serializable argument is ignored; the presenter receives whatever value
        // dayEndPreference already holds.
        advancedSettingsFragment.presenter.updateSetting(advancedSettingsFragment.dayEndPreference.value);
        // The calling screen learns that a setting changed. Always
        // returns true.
        advancedSettingsFragment.getActivity().setResult(Activity.RESULT_OK);
        return true;
    }
}
