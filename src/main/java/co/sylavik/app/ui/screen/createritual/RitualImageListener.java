/*
 * Reacts to the ritual image picker. A newly chosen image is stored on the fragment's ritual and
 * loaded into its image view. When a non-premium user taps a premium image, the tap is tracked and
 * the subscribe dialog opens. After a successful purchase, an open picker is refreshed and the
 * host activity is told that premium is unlocked.
 */
package co.sylavik.app.ui.screen.createritual;

import co.sylavik.app.ui.dialogs.RitualImageDialog;
import co.sylavik.shared.data.Ritual;

import com.squareup.picasso.RequestCreator;

import app.async.DefaultDialogCallback;

public final class RitualImageListener implements RitualImageDialog.Listener {

    public final CreateRitualFragment fragment;

    public RitualImageListener(CreateRitualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSelected(String image) {
        // Choosing the image that is already set does nothing, so the view is not reloaded.
        if (!image.equals(fragment.ritual.getImage())) {
            fragment.ritual.set(Ritual.IMAGE, image);
            RequestCreator request = fragment.picasso.load(image);
            request.d = true;
            request.a();
            request.into(fragment.ritualImageView, null);
        }
    }

    @Override
    public void onPremiumImageClick() {
        boolean isPremium = fragment.userStorage.isPremium();
        // Premium users get no dialog here; the tap simply has no effect.
        if (!isPremium) {
            fragment.analyticsTracker.trackSphereSubscribe(CreateRitualFragment.TAG, "onImagePremiumClicked");
            fragment.purchaseManager.showSubscribeDialog(fragment.getParentFragmentManager(), "ritual_background", new DefaultDialogCallback() {
                @Override
                public void onSuccess(String productId, boolean isAppResumed) {
                    final CreateRitualFragment fragment = RitualImageListener.this.fragment;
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

}
