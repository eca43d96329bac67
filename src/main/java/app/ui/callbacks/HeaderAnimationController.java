package app.ui.callbacks;

import android.view.View;

/**
 * A header whose top margin is animated: AnimationUpdateHandler (kind 1) sets the top margin of
 * binding.animatedView, a child of a LinearLayout, to each animated value.
 */
public final class HeaderAnimationController {
    public final Binding binding;

    public HeaderAnimationController(Binding binding) {
        this.binding = binding;
    }

    /** The header's views. */
    public static final class Binding {
        public final View animatedView;

        public Binding(View animatedView) {
            this.animatedView = animatedView;
        }
    }
}
