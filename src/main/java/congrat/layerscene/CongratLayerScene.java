package congrat.layerscene;

import android.view.View;

/**
 * A congrat scene with one view that grows in: AnimationUpdateHandler (kind 2) sets the scale of
 * binding.scaledView on both axes to each animated value.
 */
public final class CongratLayerScene {
    public final Binding binding;

    public CongratLayerScene(Binding binding) {
        this.binding = binding;
    }

    /** The scene's views. */
    public static final class Binding {
        public final View scaledView;

        public Binding(View scaledView) {
            this.scaledView = scaledView;
        }
    }
}
