/*
 * Handles the image dialog's callbacks for EditRitualFragment. A premium tap opens the subscribe
 * dialog and, after a successful purchase, refreshes whichever premium-dependent parts exist.
 * Picking an image different from the current one shows it at once and sends the ritual, changed
 * in place, to the presenter.
 */
package co.sylavik.app.ui.screen.editritual;

import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.shared.data.Ritual;

import com.squareup.picasso.o_2;

import app.async.DefaultDialogCallback;

import app.clicks.RingtoneChooserDialog;

import app.routine.RoutineSyncBase;

public final class ImageDialogListener implements RitualImageDialog.Listener {
    public final EditRitualFragment fragment;

    public ImageDialogListener(EditRitualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPremiumImageClicked() {
        fragment.analyticsTracker.trackSphereSubscribe(EditRitualFragment.TAG, "onImagePremiumClicked");
        // After a success, each target is refreshed only if it exists. The image-dialog and
        // ringtone-dialog fields stay null until those dialogs are first opened, and the attach
        // listener stays null unless the host implements it.
        fragment.purchaseManager.showSubscribeDialog(fragment.getParentFragmentManager(), "ritual_background", new DefaultDialogCallback() {
            @Override
            public void onSuccess(String premiumEntryPoint, boolean isPurchase) {
                RitualImageDialog imageDialog = fragment.imageDialog;
                if (imageDialog != null) {
                    imageDialog.refreshPremiumImages();
                }

                RingtoneChooserDialog backgroundController = fragment.backgroundController;
                if (backgroundController != null) {
                    backgroundController.ringtoneList.unlockPremium();
                }

                FragmentAttachListener ritualListener = fragment.ritualListener;
                if (ritualListener != null) {
                    ritualListener.markPremium();
                }
            }
        });
	}
	
    @Override
	public void onImageSelected(String imageUrl) {
		// Picking the image that is already set does nothing. The ritual must already be loaded.
		if(!imageUrl.equals(fragment.ritual.getImage())) {
		    o_2 request = fragment.picasso.i(imageUrl);
		    request.d = true;
		    request.a();
		    request.j(fragment.ritualImageView, null);
		    RoutineSyncBase ritualPresenter = fragment.ritualPresenter;
		    Ritual ritual = fragment.ritual;
		    ritual.set(Ritual.IMAGE, imageUrl);
		    ritualPresenter.refreshRoutine(ritual);
		}
	}
}
