package app.circles.actions;

/**
 * The click action of the circle tile's tip: hands the click on to the circles section's tip
 * listener, when there is one.
 */
public final class CircleTipAction implements Runnable {
    public final Runnable listener;

    public CircleTipAction(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.run();
        }
    }
}
