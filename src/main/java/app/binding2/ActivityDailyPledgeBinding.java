/*
 * Looks up every view of the daily pledge screen by id in the constructor and keeps it in a final
 * field, and inflate builds the view tree and passes its root in. Both the pledge image and the
 * fingerprint circles are bound, so whatever uses the binding can show either.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView;

/**
 * Binding of layout activity_daily_pledge, the daily pledge screen: background, close button,
 * title and text, the pledge image or fingerprint circles, and the footer with the members who
 * pledged today. There are no variables, so rebinding changes no view.
 */
public class ActivityDailyPledgeBinding extends ViewDataBinding {

    public final View backgroundView;
    public final Button closeButton;
    public final TextView titleView;
    public final TextView contentView;
    public final FrameLayout imageContainer;
    public final ImageView pledgeImage;
    public final View outerCircle;
    public final View innerCircle;
    public final ImageView fingerprint;
    public final LinearLayout footer;
    public final HorizontalAvatarsView avatarStack;
    public final TextView pledgedCount;

    /**
     * Each lookup searches the whole tree from the root, and an id the inflated layout lacks
     * leaves its field null rather than failing here. Nothing here tags the root with this
     * binding.
     */
    public ActivityDailyPledgeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundView = root.findViewById(R.id.backgroundView);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.titleView = root.findViewById(R.id.titleView);
        this.contentView = root.findViewById(R.id.contentView);
        this.imageContainer = root.findViewById(R.id.imageContainer);
        this.pledgeImage = root.findViewById(R.id.pledgeImage);
        this.outerCircle = root.findViewById(R.id.outerCircle);
        this.innerCircle = root.findViewById(R.id.innerCircle);
        this.fingerprint = root.findViewById(R.id.fingerprint);
        this.footer = root.findViewById(R.id.footer);
        this.avatarStack = root.findViewById(R.id.avatarStack);
        this.pledgedCount = root.findViewById(R.id.pledgedCount);
    }

    /**
     * Inflating with no parent and attachToRoot false returns the layout's own root, detached, so
     * the caller must attach it, for example with setContentView. Without a parent the root's XML
     * layout parameters are not resolved at this point, and the binding component is null.
     */
    public static ActivityDailyPledgeBinding inflate(LayoutInflater inflater) {
        return new ActivityDailyPledgeBinding(null, inflater.inflate(R.layout.activity_daily_pledge, null, false));
    }
}
