package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import todayplan.TodayPlanEntry;

/**
 * Binding of layout layout_today_plan_completed_view, a completed plan card: its title and subtitle. The item variable is only held; the
 * holder writes the texts.
 */
public class LayoutTodayPlanCompletedViewBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public TodayPlanEntry item;

    public LayoutTodayPlanCompletedViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
    }

    public TodayPlanEntry getItem() {
        return item;
    }

    public void setItem(TodayPlanEntry item) {
        this.item = item;
    }
}
