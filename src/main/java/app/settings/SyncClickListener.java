package app.settings;

import androidx.preference.Preference;

/**
 * Click on the advanced settings' sync row: the presenter loads the settings and syncs them
 * (loadSettings; a failed sync is logged and shown).
 */
public final class SyncClickListener implements Preference.OnPreferenceClickListener {
    public final AdvancedSettingsFragment fragment;

    public SyncClickListener(AdvancedSettingsFragment advancedSettingsFragment) {
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.presenter.loadSettings();
        return true;
    }
}
