package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;

/**
 * Data-binding base of the main screen's layout: its app bar and toolbar on top, the bottom
 * navigation and the overlay over the content.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View appBar;
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavigationView;
    /** The same bottom navigation, under the name the top bar presenter uses. */
    public final BottomNavigationView bottomNavigation;
    public final View overlayView;
    /** The frame the selected tab's view is shown in. */
    public final FrameLayout content;

    protected BottomNavigationBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, View appBar,
            Toolbar toolbar, BottomNavigationView bottomNavigationView, View overlayView, FrameLayout content) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomNavigation = bottomNavigationView;
        this.overlayView = overlayView;
        this.content = content;
    }
}
