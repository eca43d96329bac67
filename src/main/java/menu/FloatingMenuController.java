package menu;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import co.sylavik.app.ui.views.FloatingActionMenu;

/**
 * Drives a floating action menu: the host hears that it opened, the menu icon animates between
 * its open and closed drawables, and the two action buttons show only while it is open.
 */
public class FloatingMenuController {

    /** The screen that hosts the menu. */
    public interface Host {
        void onMenuOpened();
    }

    public final Host host;
    public final FloatingActionMenu floatingMenu;
    public final AnimatedVectorDrawable openAnimation;
    public final AnimatedVectorDrawable closeAnimation;
    public final View primaryButton;
    public final View secondaryButton;

    public FloatingMenuController(Host host, FloatingActionMenu floatingMenu, AnimatedVectorDrawable openAnimation,
            AnimatedVectorDrawable closeAnimation, View primaryButton, View secondaryButton) {
        this.host = host;
        this.floatingMenu = floatingMenu;
        this.openAnimation = openAnimation;
        this.closeAnimation = closeAnimation;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /** Shows or hides one action button; a missing button is skipped. */
    public void setButtonShown(View button, boolean shown) {
        if (button != null) {
            button.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
