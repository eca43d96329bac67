/*
 * Builds the journey list item binding: ViewDataBinding.mapBindings walks the root once and puts
 * each view with a listed id into a six-slot array, and slots 1 to 5 then go to the
 * JourneyItemBinding constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.JourneyItemBinding;
import co.sylavik.app.R;

/**
 * Binding of layout layout_skill_track_list_skill_track, as co.sylavik.app.DataBinderMapperImpl
 * builds it: slot 0 is the root, 1 the info block, 2 and 3 its title and subtitle, 4 the reveal
 * layout and 5 its description.
 */
public class LayoutDravoVioListDravoVioBinding extends JourneyItemBinding {

    /**
     * Each slot number here must stay below the 6 passed to mapBindings, or the write into the
     * array would fail.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.journeyInfo, 1);
        VIEWS_WITH_IDS.put(R.id.trackTitle, 2);
        VIEWS_WITH_IDS.put(R.id.trackSubtitle, 3);
        VIEWS_WITH_IDS.put(R.id.revealLayout, 4);
        VIEWS_WITH_IDS.put(R.id.journeyDescription, 5);
    }

    public LayoutDravoVioListDravoVioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private LayoutDravoVioListDravoVioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (FrameLayout) bindings[4], (TextView) bindings[5]);
        // Clears the root's plain tag first, then stores this binding under R.id.dataBinding so a
        // lookup from the root view finds it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
