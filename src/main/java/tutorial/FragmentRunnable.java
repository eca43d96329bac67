package tutorial;

import animation.ListScroller;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

/**
 * The ritual player's deferred list steps, by kind: 0 (resumed, list laid out) shows the page the
 * list was on again; 1 (a new habit bound, list laid out) brings its first page in; 2 (a second
 * after a habit is bound) moves on to the habit's next step.
 */
public final class FragmentRunnable implements Runnable {
    public final LorviTroFragment fragment;
    public final int kind;

    public FragmentRunnable(LorviTroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.binding.list.setSelection(fragment.savedPosition);
                return;
            case 1:
                fragment.savedPosition = 0;
                ListScroller.scrollToPosition(fragment.scroller, 0, 0, 0);
                return;
            case 2:
                fragment.showNextStep();
                return;
            default:
                throw new IllegalStateException("Unknown FragmentRunnable kind " + kind);
        }
    }
}
