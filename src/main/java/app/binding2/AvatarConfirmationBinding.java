/*
 * Holds, as final fields, the six views of a confirmation screen: two avatar rows of different
 * size and three texts around a middle container. A subclass passes the views in, and the
 * constructor stores each under its own name without checks, so a null view stays null in its
 * field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import co.sylavik.app.ui.views.avatars.ScalableHorizontalAvatarsView;

/**
 * Data-binding base of layout fragment_scene_daily_pledge_confirm: the views it binds. AvatarConfirmationBindingImpl fills them.
 */
public abstract class AvatarConfirmationBinding extends ViewDataBinding {

    public final ScalableHorizontalAvatarsView bigAvatarContainer;
    public final EmojiTextView bottomText;
    public final EmojiTextView confirmationText;
    public final LinearLayout middleContainer;
    public final ScalableHorizontalAvatarsView smallAvatarContainer;
    public final EmojiTextView topText;

    protected AvatarConfirmationBinding(Object bindingComponent, View root, ScalableHorizontalAvatarsView bigAvatarContainer, EmojiTextView bottomText, EmojiTextView confirmationText, LinearLayout middleContainer, ScalableHorizontalAvatarsView smallAvatarContainer, EmojiTextView topText) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so no observed change
        // will redraw these views.
        super(bindingComponent, root, 0);
        this.bigAvatarContainer = bigAvatarContainer;
        this.bottomText = bottomText;
        this.confirmationText = confirmationText;
        this.middleContainer = middleContainer;
        this.smallAvatarContainer = smallAvatarContainer;
        this.topText = topText;
    }
}
