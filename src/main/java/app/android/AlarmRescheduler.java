package app.android;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class AlarmRescheduler {
    private final Object application;

    public AlarmRescheduler(Object application) {
        this.application = application;
    }
}

