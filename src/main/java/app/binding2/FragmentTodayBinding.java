/*
 * Builds the today screen's binding in two steps: the public constructor has
 * ViewDataBinding.mapBindings walk the root and fill a three-slot array, placing each view whose
 * id is in VIEWS_WITH_IDS at its slot, and the private constructor casts slots 1 and 2 into the
 * fields TodayBinding keeps.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;

/** Binds fragment_today: slot 0 is the root, 1 the compose header, 2 the list wrapper. */
public final class FragmentTodayBinding extends TodayBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.composeView, 1);
        VIEWS_WITH_IDS.put(R.id.topImageRecyclerViewWrapper, 2);
    }

    public FragmentTodayBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slot 0 and the two mapped slots; an id absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentTodayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1], (TopImageRecyclerViewWrapper) bindings[2]);
        root.setTag(null);
        // The old tag is cleared first, then this binding is stored on the root under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
    }
}
