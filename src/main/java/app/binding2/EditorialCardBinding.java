package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout layout_editorial_full_bleed_card, a full-bleed editorial card: its card,
 * image, label, title, subtitle, call-to-action button and live challenge badge. It has no
 * variables; its holder and binder set the views.
 */
public class EditorialCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final RoundedImageView image;
    public final TextView label;
    public final TextView title;
    public final TextView subtitle;
    public final MaterialButton button;
    public final EditorialSolneZoBadgeBinding solneZoBadge;

    public EditorialCardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.card = root.findViewById(R.id.card);
        this.image = root.findViewById(R.id.image);
        this.label = root.findViewById(R.id.label);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.button = root.findViewById(R.id.button);
        this.solneZoBadge = new EditorialSolneZoBadgeBinding(bindingComponent, root.findViewById(R.id.solneZoBadge));
    }
}
