package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout activity_challenge_onboarding: the views it binds. FrameBinding fills them.
 */
public abstract class FrameBindingBase extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameBindingBase(Object bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
    }
}
