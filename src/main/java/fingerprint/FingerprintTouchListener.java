package fingerprint;

import android.view.MotionEvent;
import android.view.View;

import app.alnotra.listeners.FingerprintAnimator;

import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;

/**
 * Press and hold on the daily pledge's fingerprint (DailyPledgeActivity's inner circle, kind 0):
 * a press grows the fill towards the completed pledge, a let-go shrinks it back to rest. The
 * activity's isDirty records the press, so a stray up or cancel does nothing.
 */
public final class FingerprintTouchListener implements View.OnTouchListener {
    public final DailyPledgeActivity activity;
    public final int kind;

    public FingerprintTouchListener(DailyPledgeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                FingerprintAnimator animator = activity.getFingerprintAnimator();
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    // Returning true keeps the following move and up events coming to this view.
                    activity.setDirty(true);
                    animator.animate(2, 1500, 0, animator.pressTarget, new FingerprintPressCallback(animator));
                    return true;
                }
                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    if (activity.isDirty()) {
                        activity.setDirty(false);
                        animator.animate(0, 300, 0, animator.releaseTarget, new FingerprintReleaseCallback(animator));
                    }
                    return false;
                }
                return true;
            }
            default:
                throw new IllegalArgumentException("Unknown touch kind " + this.kind);
        }
    }
}
