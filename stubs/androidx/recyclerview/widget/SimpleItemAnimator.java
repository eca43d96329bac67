// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator: an ItemAnimator whose change
// animations can be switched off.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    /** Whether change animations run (the shipped build's shrunk name g). */
    public boolean g = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.g = supportsChangeAnimations;
    }

    public boolean getSupportsChangeAnimations() {
        return g;
    }
}
