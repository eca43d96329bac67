package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_today_plan_champion_section_view, a Today plan champion section
 * header: its title. It has no variables; the holder sets the title.
 */
public class LayoutTodayPlanChampionSectionViewBinding extends ViewDataBinding {

    public final TextView title;

    public LayoutTodayPlanChampionSectionViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
    }
}
