// Stand-in for a shipped-build (obfuscated) name of androidx transition's TransitionManager: a
// animates the next layout change under a scene root (beginDelayedTransition; a null transition
// means the default one), handed on to Android's own TransitionManager; b() the transitions last
// begun under each scene root (getRunningTransitions), c the scene roots whose transition waits to
// start (the platform manager keeps its own, so callers only take roots out of it).
package o6;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class v_2 {
    public static final ArrayList<ViewGroup> c = new ArrayList<>();
    private static final Map<ViewGroup, ArrayList<r_2>> running = new WeakHashMap<>();

    private v_2() {
    }

    public static Map<ViewGroup, ArrayList<r_2>> b() {
        return running;
    }

    public static void a(ViewGroup sceneRoot, Object transition) {
        if (transition instanceof androidx.transition.Transition) {
            androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, (androidx.transition.Transition) transition);
            ArrayList<r_2> begun = new ArrayList<>();
            begun.add((r_2) transition);
            running.put(sceneRoot, begun);
        } else {
            TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
        }
    }
}
