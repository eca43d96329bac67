package app.ui.clicks;

import android.animation.Animator;
import android.util.SparseArray;
import android.widget.AdapterView;

/**
 * The state of a list's row entrance animations, which the list's adapter reads and updates as it
 * binds rows: rows animate once, in order, each one a step after the previous one.
 */
public final class ListItemAnimator {

    /** The list whose rows animate. */
    public static final class ListViewWrapper {
        public final AdapterView adapterView;

        public ListViewWrapper(AdapterView adapterView) {
            this.adapterView = adapterView;
        }
    }

    public final ListViewWrapper listViewWrapper;
    /** Running animations by the hash code of their row's view. */
    public final SparseArray<Animator> animators = new SparseArray<>();
    public int initialDelayMillis = 150;
    public int animationDelayMillis = 100;
    public int animationDurationMillis = 300;
    /** When the first row started animating; -1 before. */
    public long animationStartMillis = -1L;
    public int firstAnimatedPosition = -1;
    public int lastAnimatedPosition = -1;
    public boolean shouldAnimate = true;

    public ListItemAnimator(AdapterView adapterView) {
        this.listViewWrapper = new ListViewWrapper(adapterView);
    }
}
