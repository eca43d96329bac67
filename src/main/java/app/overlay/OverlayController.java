package app.overlay;

import android.view.View;

/**
 * An overlay shown over a screen with one action behind its click: ViewClickHandler 6 performs the
 * action, then closes the overlay. close hides the overlay's view, fading it out when animated.
 */
public class OverlayController {

    /** What a click on the overlay does. */
    public interface ClickAction {
        void perform();
    }

    public final View overlay;
    public final ClickAction clickAction;

    public OverlayController(View overlay, ClickAction clickAction) {
        this.overlay = overlay;
        this.clickAction = clickAction;
    }

    public void close(boolean animated) {
        if (animated) {
            overlay.animate().alpha(0f).withEndAction(() -> overlay.setVisibility(View.GONE)).start();
        } else {
            overlay.setVisibility(View.GONE);
        }
    }
}
