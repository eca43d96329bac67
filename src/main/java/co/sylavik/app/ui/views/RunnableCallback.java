/*
 * Button visibility listener that runs the wrapped Runnable on onShown, the only callback it
 * overrides.
 */
package co.sylavik.app.ui.views;

public final class RunnableCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onShown() {
        this.runnable.run();
    }
}
