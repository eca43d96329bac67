package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout fragment_profile_setup: the views it binds. CommunityBinding fills them.
 */
public abstract class CommunityBase extends ViewDataBinding {

    public final LayoutChallengeImageBinding backgroundLayout;
    public final ImageView community;
    public final TextView content;
    public final MaterialButton setupUserAccount;
    public final TextView title;
    public final LayoutToolbarBinding toolbarLayout;

    protected CommunityBase(Object bindingComponent, View root, LayoutChallengeImageBinding backgroundLayout, ImageView community, TextView content, MaterialButton setupUserAccount, TextView title, LayoutToolbarBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.community = community;
        this.content = content;
        this.setupUserAccount = setupUserAccount;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
    }
}
