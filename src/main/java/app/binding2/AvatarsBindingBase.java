/*
 * Keeps an avatar container and its button as final fields, and leaves it to each subclass how the
 * avatars listener reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.avatars.AvatarContainerLayout;
import co.sylavik.app.ui.views.avatars.HorizontalAvatarsView;

/**
 * Data-binding base of layout layout_avatars: the views it binds and its variables. AvatarsBinding fills them.
 */
public abstract class AvatarsBindingBase extends ViewDataBinding {

    public final AvatarContainerLayout avatarContainer;
    public final Button avatarsButton;
    /**
     * Written only by subclasses through setAvatarsListener; nothing in this base reads it.
     */
    protected HorizontalAvatarsView.AvatarsListener avatarsListener;

    protected AvatarsBindingBase(Object bindingComponent, View root, AvatarContainerLayout avatarContainer, Button avatarsButton) {
        super(bindingComponent, root, 0);
        this.avatarContainer = avatarContainer;
        this.avatarsButton = avatarsButton;
    }

    /**
     * Abstract, so each subclass decides what setting the listener does.
     */
    public abstract void setAvatarsListener(HorizontalAvatarsView.AvatarsListener avatarsListener);
}
