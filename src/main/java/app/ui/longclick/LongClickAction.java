/*
 * Runs the captured action on a long press.
 */
package app.ui.longclick;

import android.view.View;

import app.action.Action;
import app.headpet.HeadPetContainer;

public final class LongClickAction implements View.OnLongClickListener {
    public final Action action;

    public LongClickAction(HeadPetContainer headPetContainer) {
        this.action = headPetContainer;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.action.invoke();
        // Returning true marks the long click as consumed, so no ordinary click follows it.
        return true;
    }
}
