package app.circles.actions;

/**
 * The click action of the circle top bar's notification tip: hands the click on to the feed's
 * notification-tip listener, when there is one.
 */
public final class CircleNotificationAction implements Runnable {
    public final Runnable listener;

    public CircleNotificationAction(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.run();
        }
    }
}
