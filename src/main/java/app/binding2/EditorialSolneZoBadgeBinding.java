package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/**
 * Data binding of the included layout layout_editorial_live_challenge_badge: the badge of a live
 * challenge (its coloured background, state text, icon and countdown), with the views its users
 * reach.
 */
public class EditorialSolneZoBadgeBinding extends ViewDataBinding {

    public final View background;
    public final TextView state;
    public final ImageView icon;
    public final TextView countdown;

    public EditorialSolneZoBadgeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.background = root.findViewById(R.id.badgeBackground);
        this.state = root.findViewById(R.id.badgeState);
        this.icon = root.findViewById(R.id.badgeIcon);
        this.countdown = root.findViewById(R.id.badgeCountdown);
    }
}
