package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_skill: the views it binds. SkillListBinding fills them.
 */
public abstract class SkillListBase extends ViewDataBinding {

    public final FrameLayout skillListImageViewContainer;

    protected SkillListBase(Object bindingComponent, View root, FrameLayout skillListImageViewContainer) {
        super(bindingComponent, root, 0);
        this.skillListImageViewContainer = skillListImageViewContainer;
    }
}
