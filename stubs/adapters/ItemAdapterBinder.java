// Stand-in for the obfuscated library call that starts a delayed transition on a scene root:
// the next layout change under sceneRoot is animated with the given ItemAdapter, minus its
// excluded views (called members only).
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class ItemAdapterBinder {
    private ItemAdapterBinder() {
    }

    public static void bind(ViewGroup sceneRoot, ItemAdapter transition) {
        if (transition.excludedTargets != null) {
            for (View view : transition.excludedTargets) {
                transition.excludeTarget(view, true);
            }
        }
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
