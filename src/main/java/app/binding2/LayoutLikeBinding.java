/*
 * Looks up the two icons once by id when built; with no variables and no executeBindings, which
 * icon shows is left to the code holding the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_like, as co.sylavik.app.DataBinderMapperImpl builds it: LikeView's liked and
 * unliked icons.
 */
public class LayoutLikeBinding extends ViewDataBinding {
    public final ImageView likedIcon;
    public final ImageView unlikedIcon;

    public LayoutLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.likedIcon = root.findViewById(R.id.likedIcon);
        this.unlikedIcon = root.findViewById(R.id.unlikedIcon);
    }
}
