/*
 * Abstract holder for the two Lottie views of the pledge celebration confetti layout. A subclass
 * finds them and passes them in, and this class only stores them.
 */
package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base of layout layout_daily_pledge_celebration_confetti: the views it binds. LottieAnimationsBinding fills them.
 */
public abstract class LottieAnimationsBindingBase extends ViewDataBinding {

    public final LottieAnimationView firstAnimationView;
    public final LottieAnimationView secondAnimationView;

    /**
     * Both parameters share one type, so a subclass that passes them in reverse order still
     * compiles and silently swaps which animation each field points at.
     */
    protected LottieAnimationsBindingBase(Object bindingComponent, View root, LottieAnimationView firstAnimationView, LottieAnimationView secondAnimationView) {
        super(bindingComponent, root, 0);
        this.firstAnimationView = firstAnimationView;
        this.secondAnimationView = secondAnimationView;
    }
}
