package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_full_image_card, a full-image editorial footer: its footer
 * text and image. It has no variables; its holder and binder set the views.
 */
public class EditorialFullImageCardBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView footerTxt;

    public EditorialFullImageCardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.footerTxt = root.findViewById(R.id.footerTxt);
    }
}
