/*
 * Builds the goal progress scene binding: mapBindings walks the inflated tree once and fills slots
 * by view id, and the title and subtitle slots are passed to CongratsSceneBinding, the same parent
 * and layout shape as the congrats scene.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds fragment_scene_goal_progress, as co.sylavik.app.DataBinderMapperImpl builds it: slot 0 is
 * the root, 1 the title, 2 the subtitle.
 */
public class FragmentSceneGoalProgressBinding extends CongratsSceneBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.subtitle, 2);
    }

    public FragmentSceneGoalProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, title and subtitle. Adding an id to VIEWS_WITH_IDS means raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentSceneGoalProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        // The root's plain tag is cleared, then the root is tagged with this binding so the
        // binding can be found from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
