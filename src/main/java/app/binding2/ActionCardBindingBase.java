/*
 * Holds the member row's button, image and title, which the subclass finds and passes in. It also
 * stores the listener and member item for the subclass's bindings, and looks up no view itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.circle.members.MemberListListener;
import app.members.ItemModel;

/**
 * Data-binding base of layout layout_circle_member_on_member_list: the views it binds and its variables. ActionCardBinding fills them.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {

    public final ImageButton actionButton;
    public final ImageView image;
    public final TextView titleText;
    protected MemberListListener memberListListener;
    protected ItemModel memberItemModel;

    protected ActionCardBindingBase(Object bindingComponent, View root, ImageButton actionButton, ImageView image, TextView titleText) {
        // The 0 is the number of observable fields the binding watches, so no observable change
        // triggers a rebind.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.image = image;
        this.titleText = titleText;
    }
}
