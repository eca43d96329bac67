package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/** Data binding of an included background picture holder: its image. */
public class LayoutBackgroundImageBinding extends ViewDataBinding {

    public final ImageView image;

    public LayoutBackgroundImageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
    }
}
