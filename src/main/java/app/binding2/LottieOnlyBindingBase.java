package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base of layout layout_today_plan_champion_animation_view: the views it binds. LottieOnlyBinding fills them.
 */
public abstract class LottieOnlyBindingBase extends ViewDataBinding {

    public final LottieAnimationView lottieAnimationView;
    /** The same view, under the name the champion card holder uses. */
    public final LottieAnimationView animationView;

    protected LottieOnlyBindingBase(Object bindingComponent, View root, LottieAnimationView lottieAnimationView) {
        super(bindingComponent, root, 0);
        this.lottieAnimationView = lottieAnimationView;
        this.animationView = lottieAnimationView;
    }
}
