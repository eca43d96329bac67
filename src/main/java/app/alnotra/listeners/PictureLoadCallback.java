package app.alnotra.listeners;

import app.binding2.FragmentChallengePlanBinding;

/**
 * Fades in ChallengePlanFragment's challenge picture, which starts fully transparent, once Picasso
 * has loaded it (over 300 ms). A failed load leaves the picture hidden.
 */
public final class PictureLoadCallback extends xc0.b_2.a_2 {

    public final FragmentChallengePlanBinding binding;

    public PictureLoadCallback(final FragmentChallengePlanBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onSuccess() {
        binding.challengeImage.animate().alpha(1f).setDuration(300L);
    }
}
