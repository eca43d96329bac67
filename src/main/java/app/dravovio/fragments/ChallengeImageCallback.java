package app.dravovio.fragments;

import android.view.View;
import com.squareup.picasso.Callback;

/**
 * Shows the image overlay of {@link ChallengeCompletedFragment} once the challenge image has been loaded.
 */
public final class ChallengeImageCallback implements Callback {

    public final ChallengeCompletedFragment fragment;

    public ChallengeImageCallback(ChallengeCompletedFragment fragment) { this.fragment = fragment; }

    /**
     * A failed load leaves the overlay as it was.
     */
    @Override
    public final void onError(final Exception e) {
    }

    @Override
    public final void onSuccess() {
        // The overlay appears only after a successful load.
        fragment.binding.imageOverlay.setVisibility(View.VISIBLE);
    }
}
