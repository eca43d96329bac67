package co.sylavik.app.ui.screen.spherebenefits;

import android.view.View;

/**
 * Watches the upgrade card's reveal layout (SphereBenefitsFragment.updateMembershipCard): once
 * the layout leaves the window, the pulse loop stops, so PulseAnimatorListener posts no further
 * pulse for a card that is gone.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final SphereBenefitsActivity.SphereBenefitsFragment fragment;

    public AttachStateListener(SphereBenefitsActivity.SphereBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        fragment.isLoopingEnabled = false;
    }
}
