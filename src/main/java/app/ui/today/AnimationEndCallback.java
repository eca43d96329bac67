/*
 * Runs when a RecyclerView's item animations finish and reacts in one of two ways, chosen by type.
 * Type 0 schedules the Today fragment's settle step; any other type completes a captured
 * TaskCompletionSource2.
 */
package app.ui.today;

import androidx.recyclerview.widget.RecyclerView;

import app.functional.GarviDexModel;

import app.task.Task2;
import app.task.TaskCompletionSource2;

public final class AnimationEndCallback implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    /**
     * With 0, target is treated as a TodayFragment; with any other value, as a
     * TaskCompletionSource2. A target of the wrong kind throws ClassCastException.
     */
    public final int type;

    public final Object target;

    public AnimationEndCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemAnimatorFinishedListener
    public final void onAnimationsFinished() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                TodayFragment todayFragment = (TodayFragment) target;
                int requestCode = TodayFragment.DEFAULT_VALUE;
                todayFragment.getClass();
                // Waits 800 ms after the animations end before TodayLoadCallback type 1 settles
                // the items and clears loadScheduled.
                Task2.delay(800L).toTask().subscribe(new TodayLoadCallback(todayFragment, 1));
                return;
            default:
                TaskCompletionSource2 completionSource = (TaskCompletionSource2) target;
                int requestCode2 = TodayFragment.DEFAULT_VALUE;
                // Completes the waiting source with GarviDexModel.EMPTY as its result.
                completionSource.setResult(GarviDexModel.EMPTY);
                return;
        }
    }
}
