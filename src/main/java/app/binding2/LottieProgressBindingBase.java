/*
 * Abstract holder for the nine views of the onboarding download screen: background image,
 * containers, scrim, a Lottie animation with its own layout and spinner, the main horizontal
 * progress bar and the title. A subclass resolves the views and hands them to the constructor,
 * which only stores them in public final fields. Nothing here reacts to data, so progress and
 * texts are set by the code that uses the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.AnimateHorizontalProgressBar;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base of layout fragment_onboarding_download: the views it binds. LottieProgressBinding fills them.
 */
public abstract class LottieProgressBindingBase extends ViewDataBinding {

    public final ImageView background;
    public final FrameLayout containerProgress;
    public final ConstraintLayout container;
    public final View darkScrim;
    public final LottieAnimationView lottie;
    public final FrameLayout lottieLayout;
    public final ProgressBar lottieProgress;
    /**
     * The custom AnimateHorizontalProgressBar is the screen's main progress bar, separate from
     * lottieProgress, which is a plain ProgressBar under the animation.
     */
    public final AnimateHorizontalProgressBar mainProgress;
    public final TextView title;

    /**
     * The arguments are matched by position, and containerProgress and lottieLayout are both
     * FrameLayout, so passing those two in swapped order compiles and silently crosses the fields.
     */
    protected LottieProgressBindingBase(Object bindingComponent, View root, ImageView background, FrameLayout containerProgress, ConstraintLayout container, View darkScrim, LottieAnimationView lottie, FrameLayout lottieLayout, ProgressBar lottieProgress, AnimateHorizontalProgressBar mainProgress, TextView title) {
        super(bindingComponent, root, 0);
        this.background = background;
        this.containerProgress = containerProgress;
        this.container = container;
        this.darkScrim = darkScrim;
        this.lottie = lottie;
        this.lottieLayout = lottieLayout;
        this.lottieProgress = lottieProgress;
        this.mainProgress = mainProgress;
        this.title = title;
    }
}
