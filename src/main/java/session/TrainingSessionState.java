package session;

/**
 * The state of a training session screen: the session it shows, if any.
 */
public abstract class TrainingSessionState {
    public abstract Object getSession();
}
