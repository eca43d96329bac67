/*
 * Builds the streak scene binding: mapBindings walks the inflated tree once and fills seven slots
 * by view id, and the six view slots are passed, in order, to StreakSceneBinding's constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds fragment_scene_streak: slot 0 is the root, 1 the title, 2 the subtitle, 3 the streak count,
 * 4 its background, 5 the record badge, 6 the record label.
 */
public final class FragmentSceneStreakBinding extends StreakSceneBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.subtitle, 2);
        VIEWS_WITH_IDS.put(R.id.streakProgress, 3);
        VIEWS_WITH_IDS.put(R.id.streakProgressBackground, 4);
        VIEWS_WITH_IDS.put(R.id.recordBadge, 5);
        VIEWS_WITH_IDS.put(R.id.recordLabel, 6);
    }

    public FragmentSceneStreakBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six ids above; it must stay one more than the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private FragmentSceneStreakBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match StreakSceneBinding's parameters; a slot cast to the wrong
        // type throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6]);
        // The root's plain tag is cleared, then the root is tagged with this binding so the
        // binding can be found from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
