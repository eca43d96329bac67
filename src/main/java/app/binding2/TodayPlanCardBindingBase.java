/*
 * Exposes the in-progress today plan card's title, subtitle and content row, plus the included
 * completion animation's binding. It also holds the plan entry that the subclass binds through
 * setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import todayplan.TodayPlanEntry;

/**
 * Data-binding base of layout layout_today_plan_in_progress_view: the views it binds and its variables. TodayPlanCardBinding fills them.
 */
public abstract class TodayPlanCardBindingBase extends ViewDataBinding {

    /**
     * Through this binding the reveal background, icon and content text of the animation layout
     * are reached.
     */
    public final TodayPlanCompletionAnimationBinding completionAnimation;
    public final LinearLayout inProgressCardContent;
    public final TextView subtitle;
    public final TextView title;
    /**
     * The base constructor never sets item, so it is null until setItem runs.
     */
    protected TodayPlanEntry item;

    protected TodayPlanCardBindingBase(Object bindingComponent, View root, TodayPlanCompletionAnimationBinding completionAnimation, LinearLayout inProgressCardContent, TextView subtitle, TextView title) {
        super(bindingComponent, root, 0);
        this.completionAnimation = completionAnimation;
        this.inProgressCardContent = inProgressCardContent;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * This is the only setter declared here, and no code in this base writes item.
     */
    public abstract void setItem(TodayPlanEntry item);
}
