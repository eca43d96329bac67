/*
 * Finds the challenge-plan screen's views once in the constructor. It keeps the challenge picture
 * directly, and wraps the background, toolbar and call-to-action includes each in its own binding
 * around the view found by its id. It then registers itself on the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_challenge_plan (ChallengePlanFragment), as
 * co.sylavik.app.DataBinderMapperImpl builds it: the background picture, the challenge picture,
 * the toolbar and the call to action.
 */
public class FragmentChallengePlanBinding extends ViewDataBinding {

    public final ImageView challengeImage;
    public final LayoutChallengeImageBinding challengeImageLayout;
    public final LayoutToolbarBinding toolbarLayout;
    public final LayoutAlnoTraCtaBinding buttonContainer;

    public FragmentChallengePlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.challengeImage = root.findViewById(R.id.challengeImage);
        this.challengeImageLayout = new LayoutChallengeImageBinding(bindingComponent, root.findViewById(R.id.challengeImageLayout));
        this.toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.buttonContainer = new LayoutAlnoTraCtaBinding(bindingComponent, root.findViewById(R.id.buttonContainer));
        // Stores this binding on the root under the data-binding tag id.
        setRootTag(root);
    }
}
