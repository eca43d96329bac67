package premium;

/**
 * The premium screen's model; it leaves the screen when its session is no longer active.
 */
public final class PremiumViewModel {
    public final Session session;

    public PremiumViewModel(Session session) {
        this.session = session;
    }

    /** The screen's purchase session. */
    public interface Session {
        boolean isActive();
    }
}
