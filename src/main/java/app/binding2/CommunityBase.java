package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout fragment_profile_setup: the views it binds. CommunityBinding fills them.
 * The fields carry the names ProfileSetupFragment reads (icon is the community image, description the
 * content text, setupButton the set-up-account button).
 */
public abstract class CommunityBase extends ViewDataBinding {

    public final LayoutChallengeImageBinding backgroundLayout;
    public final ImageView icon;
    public final TextView description;
    public final MaterialButton setupButton;
    public final TextView title;
    public final LayoutToolbarBinding toolbarLayout;

    protected CommunityBase(Object bindingComponent, View root, LayoutChallengeImageBinding backgroundLayout, ImageView icon, TextView description, MaterialButton setupButton, TextView title, LayoutToolbarBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.icon = icon;
        this.description = description;
        this.setupButton = setupButton;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }
}
