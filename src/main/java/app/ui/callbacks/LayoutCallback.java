package app.ui.callbacks;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageButton;

import app.sphere.dialog.FullSphereDialogFragment;
import app.ui.shared.DisplayUtils;

/**
 * Runs once a view is laid out (LayoutUtils.runOnLayout). Kind 5 is FullSphereDialogFragment's
 * close button: once its size is known, its touch area on the parent grows to at least 48dp on
 * each axis, so the small icon is easy to hit.
 */
public final class LayoutCallback implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FullSphereDialogFragment fragment = (FullSphereDialogFragment) this.target;
        ImageButton closeButton = fragment.binding.closeButton;
        if (!(closeButton.getParent() instanceof View)) {
            return;
        }
        int minSize = DisplayUtils.dpToPx(48);
        Rect rect = new Rect();
        closeButton.getHitRect(rect);
        int growX = Math.max(0, (minSize - rect.width()) / 2);
        int growY = Math.max(0, (minSize - rect.height()) / 2);
        rect.inset(-growX, -growY);
        ((View) closeButton.getParent()).setTouchDelegate(new TouchDelegate(rect, closeButton));
    }
}
