package actions;

import co.sylavik.shared.util.Callbacks;

import onboarding.OnboardingFragmentListener;

/**
 * Callback that runs one action, selected by {@code kind}, on the onboarding host it receives
 * (15: the download step's progress is complete, so the host moves on past the step, the way
 * OnboardingListener.onContinue does).
 */
public final class ListenerAction implements Callbacks.Callback<OnboardingFragmentListener> {
    public final int kind;

    public ListenerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(OnboardingFragmentListener listener) {
        switch (kind) {
            case 15:
                listener.onFragmentFinished(null);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind: " + kind);
        }
    }
}
