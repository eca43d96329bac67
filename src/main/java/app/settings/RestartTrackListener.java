package app.settings;

import android.content.DialogInterface;

/**
 * The restart button of the advanced settings' restart-journey dialog: the presenter resets the
 * current journey and starts it again (syncSettings runs that reset in the background).
 */
public final class RestartTrackListener implements DialogInterface.OnClickListener {
    public final AdvancedSettingsFragment fragment;

    public RestartTrackListener(AdvancedSettingsFragment advancedSettingsFragment) {
        this.fragment = advancedSettingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.presenter.syncSettings();
    }
}
