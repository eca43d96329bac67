/*
 * Abstract holder for the five views of the onboarding loading screen: the animated logo, the
 * container, the error text, the progress bar and the retry button. A subclass finds the views and
 * passes them in, and this constructor only stores them in public final fields after calling the
 * superclass. It has no variables or logic of its own, so showing the loading or error state is
 * left to its users.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base of layout fragment_onboarding_loading: the views it binds. LoadingErrorBindingImpl fills them.
 */
public abstract class LoadingErrorBinding extends ViewDataBinding {

    public final LottieAnimationView animatedLogo;
    public final ConstraintLayout container;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final Button retryButton;

    /**
     * The views are matched by position, and each parameter here has a distinct type, so a swapped
     * argument fails to compile instead of wiring the wrong view.
     */
    protected LoadingErrorBinding(Object bindingComponent, View root, LottieAnimationView animatedLogo, ConstraintLayout container, TextView errorText, ProgressBar progressBar, Button retryButton) {
        super(bindingComponent, root, 0);
        this.animatedLogo = animatedLogo;
        this.container = container;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }
}
