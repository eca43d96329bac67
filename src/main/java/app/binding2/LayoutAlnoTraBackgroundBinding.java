package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of the included background of the new-habit wizard's steps: its picture. */
public class LayoutAlnoTraBackgroundBinding extends ViewDataBinding {

    public final ImageView backgroundImageView;

    public LayoutAlnoTraBackgroundBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundImageView = root.findViewById(R.id.backgroundImageView);
    }
}
