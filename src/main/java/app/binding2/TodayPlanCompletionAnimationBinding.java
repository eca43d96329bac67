package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of the included layout layout_today_plan_completion_animation: the completion animation of a today plan card, with the views its users reach. */
public class TodayPlanCompletionAnimationBinding extends ViewDataBinding {

    /** The background the completion reveal grows over. */
    public final View revealCongrat;
    public final ImageView icon;
    public final TextView content;

    public TodayPlanCompletionAnimationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.revealCongrat = root.findViewById(R.id.revealCongrat);
        this.icon = root.findViewById(R.id.icon);
        this.content = root.findViewById(R.id.content);
    }
}
