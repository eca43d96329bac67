package tasks;

import migration.AffectedUsersMigration;

import onboarding.OnboardingVideoFragment;

/**
 * A step posted 5 seconds after the system bars of a full-screen video changed. Kind 1
 * (SystemUiVisibilityListener, OnboardingVideoFragment): bars that were shown are hidden again, as
 * the fragment does on resume; bars that were hidden bring the views back in place.
 */
public final class VisibilityRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean systemUiVisible;

    public VisibilityRunnable(int kind, Object target, boolean systemUiVisible) {
        this.kind = kind;
        this.target = target;
        this.systemUiVisible = systemUiVisible;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                OnboardingVideoFragment fragment = (OnboardingVideoFragment) target;
                if (systemUiVisible) {
                    AffectedUsersMigration.applyFullscreen(fragment.requireActivity());
                } else {
                    fragment.resetTranslations();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
