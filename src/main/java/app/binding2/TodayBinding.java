package app.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;

/**
 * Data-binding base of layout fragment_today: the Today list under its top image, and the compose
 * header over it. FragmentTodayBinding fills them.
 */
public abstract class TodayBinding extends ViewDataBinding {

    public final ComposeView composeView;
    public final TopImageRecyclerViewWrapper topImageRecyclerViewWrapper;
    /** The same list wrapper, under the name the refresh handlers use. */
    public final TopImageRecyclerViewWrapper wrapper;

    protected TodayBinding(Object bindingComponent, View root, ComposeView composeView,
            TopImageRecyclerViewWrapper topImageRecyclerViewWrapper) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.topImageRecyclerViewWrapper = topImageRecyclerViewWrapper;
        this.wrapper = topImageRecyclerViewWrapper;
    }
}
