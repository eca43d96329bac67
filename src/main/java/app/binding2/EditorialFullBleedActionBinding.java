package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout layout_editorial_full_bleed_card_action_below, a full-bleed editorial card
 * with its call to action below: its image, label, title, subtitle, button and live challenge
 * badge. It has no variables; its holder and binder set the views.
 */
public class EditorialFullBleedActionBinding extends ViewDataBinding {

    public final RoundedImageView image;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;
    public final MaterialButton button;
    public final EditorialSolneZoBadgeBinding solneZoBadge;

    public EditorialFullBleedActionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.label = root.findViewById(R.id.label);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.button = root.findViewById(R.id.button);
        this.solneZoBadge = new EditorialSolneZoBadgeBinding(bindingComponent, root.findViewById(R.id.solneZoBadge));
    }
}
