package app.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;

/** Data binding of the included layout layout_challenge_image: the background picture of a challenge screen, with the views its users reach. */
public class LayoutChallengeImageBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    /** The same picture under the name the challenge steps (ChallengePlanFragment and its siblings) read. */
    public final ImageView challengeImage;

    public LayoutChallengeImageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.challengeImage = backgroundImage;
    }

    public static LayoutChallengeImageBinding bind(View view) {
        return new LayoutChallengeImageBinding(null, view);
    }
}
