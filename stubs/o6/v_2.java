// Stand-in for a shipped-build (obfuscated) name of androidx transition's TransitionManager: a
// animates the next layout change under a scene root (beginDelayedTransition; a null transition
// means the default one), handed on to Android's own TransitionManager.
package o6;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class v_2 {
    private v_2() {
    }

    public static void a(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }
}
