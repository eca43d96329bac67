package effects;

import android.view.View;

/**
 * Up to three views that fade together: AnimationUpdateHandler (its default kind) sets the alpha
 * of each view that is not null to the animated value.
 */
public final class FadeController {
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    public FadeController(View primaryView, View secondaryView, View tertiaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }
}
