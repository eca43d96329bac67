/*
 * Handles the ringtone chooser for the new ritual. A selection shows its path in the alarm style
 * block and stores its file name on the ritual. Cancelling tracks the event and opens the
 * subscribe dialog for ringtones. A successful purchase refreshes the image picker if one is open
 * and tells the host activity that premium is unlocked.
 */
package co.sylavik.app.ui.screen.createritual;

import co.sylavik.shared.data.Ritual;

import app.clicks.RingtoneChooserDialog;
import app.async.DefaultDialogCallback;

public final class RitualRingtoneListener implements RingtoneChooserDialog.RingtoneChooserListener {

    public final CreateRitualFragment fragment;

    public RitualRingtoneListener(CreateRitualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRingtoneSelected(String ritualFileName, String ringtonePath) {
        // The path is used only for display, while only the file name is saved to the ritual.
        fragment.alarmStylesBlock.setRingtone(ringtonePath);
        fragment.ritual.set(Ritual.ALARM_FILE_NAME, ritualFileName);
    }

    @Override
    public void onCancelled() {
        fragment.analyticsTracker.trackSphereSubscribe(CreateRitualFragment.TAG, "onPremiumRingtoneSet");
        fragment.purchaseManager.showSubscribeDialog(fragment.getParentFragmentManager(), "ritual_ringtone", new DefaultDialogCallback() {
            @Override
            public void onSuccess(String productId, boolean isAppResumed) {
                final CreateRitualFragment fragment = RitualRingtoneListener.this.fragment;
                if (fragment.imageDialog != null) {
                    fragment.imageDialog.refresh();
                }
                if (fragment.activityListener != null) {
                    fragment.activityListener.onPremiumUnlocked();
                }
            }
        });
    }
}
