package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.SwitchingCallback;
import app.circle2.CircleConfig;
import app.circles.CirclesSection;
import app.circles.items.CircleItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of layout layout_circles_my_circles_top_bar, as co.sylavik.app.DataBinderMapperImpl builds it: the aggregated
 * feed's "my circles" section (72), a circle tile for each of its circles, bound by the section's SwitchingCallback 13
 * (layout_circle_tile, a tap going to the section's item listener).
 */
public class LayoutCirclesMyCirclesTopBarBinding extends ViewDataBinding {
    public final RecyclerView tiles;
    public CirclesSection section;

    public LayoutCirclesMyCirclesTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tiles = (RecyclerView) root;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 72) {
            return false;
        }
        section = (CirclesSection) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        List<CircleItemViewModel> circles = new ArrayList<>();
        for (CircleConfig circle : section.getCircles()) {
            circles.add(new CircleItemViewModel(circle.getId(), circle.getName(), false, false));
        }
        ei0.c_2<CircleItemViewModel> adapter = new ei0.c_2<>();
        adapter.setItemBinding(new ei0.e_2<>(new SwitchingCallback(section, 13)));
        adapter.setItems(circles);
        tiles.setAdapter(adapter);
    }
}
