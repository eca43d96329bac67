// Stand-in for androidx.transition.ChangeTransform.
package androidx.transition;

public class ChangeTransform extends Transition {
    public ChangeTransform() {
        super(new android.transition.ChangeTransform());
    }
}
