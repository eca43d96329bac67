package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_hosted_challenge_created (HostedChallengeCreatedFragment), as
 * co.sylavik.app.DataBinderMapperImpl builds it: the background picture, the toolbar, the progress
 * shown while the share options load, the container the share options are composed into, and the
 * call to action.
 */
public class FragmentHostedChallengeCreatedBinding extends ViewDataBinding {

    public final LayoutChallengeImageBinding challengeImageLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final ProgressBar progress;
    public final ComposeView topContainer;
    public final LayoutAlnoTraCtaBinding buttonContainer;

    public FragmentHostedChallengeCreatedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.challengeImageLayout = new LayoutChallengeImageBinding(bindingComponent, root.findViewById(R.id.challengeImageLayout));
        this.toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.progress = root.findViewById(R.id.progress);
        this.topContainer = root.findViewById(R.id.topContainer);
        this.buttonContainer = new LayoutAlnoTraCtaBinding(bindingComponent, root.findViewById(R.id.buttonContainer));
        setRootTag(root);
    }
}
