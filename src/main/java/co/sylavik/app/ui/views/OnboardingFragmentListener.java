package co.sylavik.app.ui.views;

/**
 * Runs once the grid has had its first layout pass: builds the grid's children from its adapter and
 * reports the cell count to the grid's after-layout listener, if any.
 */
public final class OnboardingFragmentListener implements Runnable {
    public final AdapterGridLayout layout;

    public OnboardingFragmentListener(AdapterGridLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refreshChildren();
        if (layout.afterLayoutListener != null) {
            layout.afterLayoutListener.onLayoutComplete(layout.getMaxChildCount());
        }
    }
}
