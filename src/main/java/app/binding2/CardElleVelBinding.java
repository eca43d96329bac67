/*
 * Looks up the eleven views of a live challenge stats card once, in the constructor, and exposes
 * them as final fields. It holds no variables and binds no data itself, so any text, image or
 * avatar must be set on these fields directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView;

/**
 * Binding of layout card_live_challenge_stats, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * live challenge stats card's views that app.postlist.ElleVelViewHolder fills.
 */
public class CardElleVelBinding extends ViewDataBinding {
    public final View backgroundView;
    public final ImageView challengeImage;
    public final View gradientView;
    public final TextView challengeTitle;
    public final TextView dayNumberText;
    public final ImageView statsIcon;
    public final TextView completedMembersText;
    public final TextView inProgressMembersText;
    public final ImageView membersIcon;
    public final HorizontalAvatarsView membersView;
    public final View actionButton;

    public CardElleVelBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that no observed field will redraw these views on its own.
        super(bindingComponent, root, 0);
        // Each lookup searches the root's tree by id; a view missing from the layout leaves its
        // field null for good, since the fields are final.
        this.backgroundView = root.findViewById(R.id.backgroundView);
        this.challengeImage = root.findViewById(R.id.challengeImage);
        this.gradientView = root.findViewById(R.id.gradientView);
        this.challengeTitle = root.findViewById(R.id.challengeTitle);
        this.dayNumberText = root.findViewById(R.id.dayNumberText);
        this.statsIcon = root.findViewById(R.id.statsIcon);
        this.completedMembersText = root.findViewById(R.id.completedMembersText);
        this.inProgressMembersText = root.findViewById(R.id.inProgressMembersText);
        this.membersIcon = root.findViewById(R.id.membersIcon);
        // The generic findViewById casts to HorizontalAvatarsView at this assignment, so a view of
        // another type under that id fails with ClassCastException here, during construction.
        this.membersView = root.findViewById(R.id.membersView);
        this.actionButton = root.findViewById(R.id.actionButton);
    }
}
