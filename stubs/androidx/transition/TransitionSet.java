// Stand-in for androidx.transition.TransitionSet: several transitions run together or in sequence.
package androidx.transition;

public class TransitionSet extends Transition implements o6.w_2 {
    public static final int ORDERING_TOGETHER = 0;
    public static final int ORDERING_SEQUENTIAL = 1;

    public TransitionSet() {
        super(new android.transition.TransitionSet());
    }

    TransitionSet(android.transition.TransitionSet platform) {
        super(platform);
    }

    public TransitionSet setOrdering(int ordering) {
        ((android.transition.TransitionSet) platform).setOrdering(ordering);
        return this;
    }

    public int getOrdering() {
        return ((android.transition.TransitionSet) platform).getOrdering();
    }

    public TransitionSet addTransition(Transition transition) {
        ((android.transition.TransitionSet) platform).addTransition(transition.platform);
        return this;
    }

    @Override
    public Transition N(TransitionListener listener) {
        return addListener(listener);
    }
}
