// Stand-in for a shipped-build (obfuscated) name of androidx transition's Transition, as the app
// calls it: q(sceneRoot) ends the transitions still running under that scene root. The
// androidx.transition.Transition stand-in implements it.
package o6;

import android.view.ViewGroup;

public interface r_2 {
    void q(ViewGroup sceneRoot);
}
