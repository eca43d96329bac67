/*
 * Touch listener whose behaviour depends on kind, and owner must be the matching fragment type or
 * the cast throws ClassCastException. Kind 0 expects a CreateHabitFragment and drops the name
 * field's focus and keyboard. Any other kind expects the onboarding contract fragment and drives
 * its fingerprint press-and-release animation. fingerprintPressed is the state shared across
 * events so that a release animation runs only after a press.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.view.MotionEvent;
import android.view.View;

import co.sylavik.app.ui.screen.BaseFragment;

import app.alnotra.listeners.FingerprintAnimator;
import fingerprint.FingerprintPressCallback;
import fingerprint.FingerprintReleaseCallback;

import checks.NullChecks;

import onboarding.OnboardingStepSignContractFragment;

import app.ui.shared.KeyboardUtils;

// Touch handling shared by several screens; the owner's kind picks the behaviour
public final class ScreenTouchListener  implements android.view.View.OnTouchListener {
    public final int kind;
    public final BaseFragment owner;

    public ScreenTouchListener(BaseFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                CreateHabitFragment fragment = (CreateHabitFragment) this.owner;
                if (fragment.habitNameEditText.hasFocus()) {
                    fragment.habitNameEditText.clearFocus();
                    KeyboardUtils.hideKeyboard(fragment.getActivity());
                }
                // Returning false leaves the touch to the view's own handling.
                return false;
            default:
                OnboardingStepSignContractFragment contractFragment = (OnboardingStepSignContractFragment) this.owner;
                int flag = OnboardingStepSignContractFragment.FLAG_NONE;
                NullChecks.checkNotNullParameter(contractFragment, "this$0");
                int actionMasked = motionEvent.getActionMasked();
                // Only DOWN, UP and CANCEL act. Other actions such as MOVE fall through to return
                // true, keeping the gesture claimed.
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                        // The release animation runs only for a press this listener started, so a
                        // stray UP or CANCEL does nothing.
                        if (contractFragment.fingerprintPressed) {
                            contractFragment.fingerprintPressed = false;
                            FingerprintAnimator animator = contractFragment.fingerprintAnimator;
                            if (animator == null) {
                                // An unset animator throws instead of being skipped.
                                NullChecks.throwUninitialized("fingerprintAnimator");
                                throw null;
                            }
                            animator.animate(0, 300, 0, animator.releaseTarget, new FingerprintReleaseCallback(animator));
                        }
                        // The gesture is handed back once it ends.
                        return false;
                    }
                } else {
                    // Consuming DOWN with true is what makes Android deliver the later MOVE, UP
                    // and CANCEL events of the gesture to this listener.
                    contractFragment.fingerprintPressed = true;
                    FingerprintAnimator animator = contractFragment.fingerprintAnimator;
                    if (animator == null) {
                        NullChecks.throwUninitialized("fingerprintAnimator");
                        throw null;
                    }
                    animator.animate(2, 1500, 0, animator.pressTarget, new FingerprintPressCallback(animator));
                }
                return true;
        }
    }
}
