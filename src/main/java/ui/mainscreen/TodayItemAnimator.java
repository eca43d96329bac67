package ui.mainscreen;

import android.view.View;

/**
 * Click listeners of the main screen picked by kind. kind 1 is the ritual bubble's launch button:
 * it opens the bubble's ritual (the bubble body's own click goes to the presenter's onTap).
 */
public final class TodayItemAnimator implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TodayItemAnimator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((MainFabController) target).openRitual();
                break;
            default:
                throw new IllegalStateException("Unknown click listener kind " + kind);
        }
    }
}
