// Stand-in for a shipped-build (obfuscated) name of androidx transition's TransitionSet, as the
// app calls it: N(listener) adds a listener. The androidx.transition.TransitionSet stand-in
// implements it.
package o6;

import androidx.transition.Transition;

public interface w_2 {
    Transition N(Transition.TransitionListener listener);
}
