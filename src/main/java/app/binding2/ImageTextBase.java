package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import circles.InviteOption;
import app.viewmodels.ImageTextViewModel;

/**
 * Data-binding base of layout layout_circle_invite_option_item: the views it binds and its variables. ImageTextBinding fills them.
 */
public abstract class ImageTextBase extends ViewDataBinding {

    protected ImageTextViewModel viewModel;
    protected InviteOption image;

    protected ImageTextBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
