package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_missed: the views it binds. StreakBinding fills them.
 */
public abstract class StreakBase extends ViewDataBinding {

    public final FrameLayout streakViewContainer;

    protected StreakBase(Object bindingComponent, View root, FrameLayout streakViewContainer) {
        super(bindingComponent, root, 0);
        this.streakViewContainer = streakViewContainer;
    }
}
