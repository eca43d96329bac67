// Stand-in for androidx.transition.AutoTransition: fade out, move and resize, then fade in.
package androidx.transition;

public class AutoTransition extends TransitionSet {
    public AutoTransition() {
        super(new android.transition.AutoTransition());
    }
}
