package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_section_footer, an editorial section footer: its footer link
 * text. It has no variables; its holder and binder set the views.
 */
public class ImageCardBinding extends ViewDataBinding {

    public final TextView footer;

    public ImageCardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.footer = root.findViewById(R.id.footer);
    }
}
