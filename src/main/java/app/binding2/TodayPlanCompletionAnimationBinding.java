package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Data binding of the included layout layout_today_plan_completion_animation: the completion animation of a today plan card, with the views its users reach. */
public class TodayPlanCompletionAnimationBinding extends ViewDataBinding {

    public TodayPlanCompletionAnimationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
