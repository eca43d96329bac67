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

    public final LayoutChallengeImageBinding challengeImageInc;
    public final ImageView community;
    public final TextView content;
    public final MaterialButton setupUserAccount;
    public final TextView title;
    public final LayoutToolbarBinding toolbarInc;

    protected CommunityBase(Object bindingComponent, View root, LayoutChallengeImageBinding challengeImageInc, ImageView community, TextView content, MaterialButton setupUserAccount, TextView title, LayoutToolbarBinding toolbarInc) {
        super(bindingComponent, root, 0);
        this.challengeImageInc = challengeImageInc;
        this.community = community;
        this.content = content;
        this.setupUserAccount = setupUserAccount;
        this.title = title;
        this.toolbarInc = toolbarInc;
    }
}
