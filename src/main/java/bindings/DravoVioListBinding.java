package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data-binding base of layout fragment_dravovio_list: the track list and the scroll-down hint over
 * it, with the list's adapter as its variable. FragmentDravovioListBinding fills them.
 */
public abstract class DravoVioListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LottieAnimationView scrollHint;
    protected RecyclerView.Adapter mAdapter;

    protected DravoVioListBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            LottieAnimationView scrollHint) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.scrollHint = scrollHint;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
