/*
 * Handles the two outcomes of the ringtone chooser for the ritual being edited. A selection shows
 * the chosen name in the alarm styles block, stores the file name on the fragment's ritual and
 * asks the presenter to refresh it. A cancel instead records an analytics event and opens the
 * subscription dialog. Once a purchase succeeds, the image dialog is refreshed, the chooser's
 * premium ringtones are unlocked and the ritual listener is told of the purchase.
 */
package co.sylavik.app.ui.screen.editritual;

import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.shared.data.Ritual;

import app.clicks.RingtoneChooserDialog;

import app.routine.RoutineSyncBase;

import app.async.DefaultDialogCallback;

public final class RitualRingtoneCallback implements RingtoneChooserDialog.RingtoneChooserListener {
    public final EditRitualFragment fragment;

    public RitualRingtoneCallback(EditRitualFragment editRitualFragment) {
        this.fragment = editRitualFragment;
    }

    @Override
    public final void onRingtoneSelected(String str, String str2) {
        EditRitualFragment editRitualFragment = this.fragment;
        editRitualFragment.alarmStylesBlock.setRingtone(str2);
        RoutineSyncBase routineSyncBase = editRitualFragment.ritualPresenter;
        Ritual ritual = editRitualFragment.ritual;
        // The file name is stored before refreshRoutine so the refresh works on the updated
        // ritual.
        ritual.set(Ritual.ALARM_FILE_NAME, str);
        routineSyncBase.refreshRoutine(ritual);
    }

    @Override
    public final void onCancelled() {
        final EditRitualFragment editRitualFragment = this.fragment;
        editRitualFragment.analyticsTracker.trackSphereSubscribe("EditRitualFragment", "onPremiumRingtoneSet");
        editRitualFragment.purchaseManager.showSubscribeDialog(editRitualFragment.getParentFragmentManager(), "ritual_ringtone", new DefaultDialogCallback() {
            @Override
            public final void onSuccess(String str, boolean z) {
                // Fragment fields are read when the purchase succeeds, and each may be null if
                // that dialog or listener is absent, hence the checks.
                EditRitualFragment currentFragment = RitualRingtoneCallback.this.fragment;
                RitualImageDialog ritualImageDialog = currentFragment.imageDialog;
                if (ritualImageDialog != null) {
                    ritualImageDialog.refresh();
                }
                RingtoneChooserDialog ringtoneChooserDialog = currentFragment.backgroundController;
                if (ringtoneChooserDialog != null) {
                    ringtoneChooserDialog.ringtoneList.unlockPremium();
                }
                FragmentAttachListener fragmentAttachListener = currentFragment.ritualListener;
                if (fragmentAttachListener != null) {
                    fragmentAttachListener.onPremiumPurchased();
                }
            }
        });
    }
}
