package tasks;

import android.view.View;

/**
 * A delayed step on a view. Kind 1 releases the pressed look that ViewUtils.pressAndClick gave
 * the view.
 */
public final class ViewTask implements Runnable {

    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.setPressed(false);
        }
    }
}
