package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_numbered_card, a numbered editorial card: its image, number,
 * label, title and subtitle. It has no variables; its holder and binder set the views.
 */
public class EditorialNumberedCardBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView indexText;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;

    public EditorialNumberedCardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.indexText = root.findViewById(R.id.indexText);
        this.label = root.findViewById(R.id.label);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
    }
}
