/*
 * Holds the coaching screen's views as the subclass passes them in, plus one state variable. The
 * views include a Compose host, a web view, a lockable scroll view and a nested toolbar binding.
 * State arrives through the abstract setViewState, and the subclass's implementation decides how
 * it reaches these views.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.coaching.CoachingState;
import co.sylavik.app.ui.screen.coaching.audio.views.CoachingHeaderView;
import co.sylavik.app.ui.views.LockableScrollView;

/**
 * Data-binding base of layout activity_coaching: the views it binds. CoachingBinding fills them.
 */
public abstract class CoachingBindingBase extends ViewDataBinding {

    public final FrameLayout autoPlayBackground;
    public final ComposeView autoPlayView;
    public final FrameLayout actionBackgroundView;
    public final FrameLayout actionContainer;
    /**
     * A custom header view type, used as given.
     */
    public final CoachingHeaderView header;
    public final Button floatingButton;
    public final FrameLayout floatingContainer;
    public final ConstraintLayout contentLayout;
    public final LockableScrollView scrollView;
    /**
     * A nested binding for the included toolbar layout, not a view.
     */
    public final ToolbarActionbarBinding toolbar;
    public final FrameLayout subtitleView;
    public final WebView webView;
    /** The bound view state (variable id 72). */
    public CoachingState coachingState;

    protected CoachingBindingBase(Object bindingComponent, View root, FrameLayout autoPlayBackground, ComposeView autoPlayView, FrameLayout actionBackgroundView, FrameLayout actionContainer, CoachingHeaderView header, Button floatingButton, FrameLayout floatingContainer, ConstraintLayout contentLayout, LockableScrollView scrollView, ToolbarActionbarBinding toolbar, FrameLayout subtitleView, WebView webView) {
        // The 3 reserves three observable local field slots, which the subclass can use for change
        // callbacks.
        super(bindingComponent, root, 3);
        this.autoPlayBackground = autoPlayBackground;
        this.autoPlayView = autoPlayView;
        this.actionBackgroundView = actionBackgroundView;
        this.actionContainer = actionContainer;
        this.header = header;
        this.floatingButton = floatingButton;
        this.floatingContainer = floatingContainer;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.webView = webView;
    }

    /**
     * The setter's name differs from the coachingState field. The subclass implements it and
     * decides what it stores and rebinds.
     */
    public abstract void setViewState(CoachingState viewState);
}
