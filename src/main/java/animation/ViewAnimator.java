package animation;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/** Animates a layout's changes: its own children, its parent's, and up the parent hierarchy. */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    /**
     * animateChanges: the view, a ViewGroup, animates its children appearing, leaving and changing
     * size; animateParent: its parent does so; animateParentHierarchy: those transitions also
     * animate the layouts above.
     */
    public static void apply(View view, boolean animateChanges, boolean animateParent, boolean animateParentHierarchy) {
        if (animateChanges && view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutTransition(transition(animateParentHierarchy));
        }
        if (animateParent && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setLayoutTransition(transition(animateParentHierarchy));
        }
    }

    public static void animate(View view, boolean animateChanges, boolean animateParent, boolean animateParentHierarchy) {
        apply(view, animateChanges, animateParent, animateParentHierarchy);
    }

    private static LayoutTransition transition(boolean animateParentHierarchy) {
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setAnimateParentHierarchy(animateParentHierarchy);
        return transition;
    }
}
