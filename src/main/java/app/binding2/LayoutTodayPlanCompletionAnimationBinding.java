package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_today_plan_completion_animation, as co.sylavik.app.DataBinderMapperImpl builds it. The views are
 * the ones TodayPlanCompletionAnimationBinding, the type TodayPlanCardBinding casts the included binding to, looks up.
 */
public class LayoutTodayPlanCompletionAnimationBinding extends TodayPlanCompletionAnimationBinding {
    public LayoutTodayPlanCompletionAnimationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
