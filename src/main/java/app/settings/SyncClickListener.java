package app.settings;

import androidx.preference.Preference;

/**
 * Click on the advanced settings' sync row: the presenter syncs the user's data.
 */
public final class SyncClickListener implements Preference.OnPreferenceClickListener {
    public final AdvancedSettingsFragment fragment;

    public SyncClickListener(AdvancedSettingsFragment advancedSettingsFragment) {
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.presenter.syncSettings();
        return true;
    }
}
