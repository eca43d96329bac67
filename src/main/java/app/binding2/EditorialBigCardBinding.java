package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_big_card, a big card of an editorial collection: its colour
 * background, image, gradient overlay, label, title and live challenge badge. It has no variables;
 * EditorialBigCardAdapter sets the views. LayoutEditorialBigCardBinding is the class
 * co.sylavik.app.DataBinderMapperImpl builds for it.
 */
public class EditorialBigCardBinding extends ViewDataBinding {

    public final View colorBackground;
    public final ImageView image;
    public final View gradientOverlay;
    public final TextView label;
    public final TextView title;
    public final EditorialSolneZoBadgeBinding solneZoBadge;

    public EditorialBigCardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.colorBackground = root.findViewById(R.id.colorBackground);
        this.image = root.findViewById(R.id.image);
        this.gradientOverlay = root.findViewById(R.id.gradientOverlay);
        this.label = root.findViewById(R.id.label);
        this.title = root.findViewById(R.id.title);
        this.solneZoBadge = new EditorialSolneZoBadgeBinding(bindingComponent, root.findViewById(R.id.solneZoBadge));
    }
}
