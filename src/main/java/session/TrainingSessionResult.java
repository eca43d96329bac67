package session;

/**
 * A training session screen's state holding the given session; null once the session is cleared.
 */
public final class TrainingSessionResult extends TrainingSessionState {
    public final Object session;

    public TrainingSessionResult(Object session) {
        this.session = session;
    }

    @Override
    public Object getSession() {
        return session;
    }
}
