package app.ui.callbacks;

import android.view.View;

/**
 * A screen whose spacer views are animated: SizeAnimationListener (type 1) sets the height of
 * binding.animatedHeightView, and MarginAnimationListener (type 1) sets the top margin of
 * binding.animatedMarginView, a child of a LinearLayout, to each animated value.
 */
public final class UiCallbacks {
    public final Binding binding;

    public UiCallbacks(Binding binding) {
        this.binding = binding;
    }

    /** The screen's animated views. */
    public static final class Binding {
        public final View animatedHeightView;
        public final View animatedMarginView;

        public Binding(View animatedHeightView, View animatedMarginView) {
            this.animatedHeightView = animatedHeightView;
            this.animatedMarginView = animatedMarginView;
        }
    }
}
