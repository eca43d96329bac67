package app.messages;

/**
 * The screens that host the app's in-app messages besides the main screen: when one of them
 * resumes, app.dailycheck.ActivityTracker attaches the message handler to it.
 */
public final class MessageHost {
    private MessageHost() {
    }

    /** Implemented by an activity that shows the in-app messages while it is in the foreground. */
    public interface Listener {
    }
}
